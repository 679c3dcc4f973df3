/*
 * Groups a phone notification service state and an SMS notification state. Each part is its own
 * bean with expiry, status and remaining-count fields, and either one stays null until set.
 */
package com.calverex.smart.login.base.bean;

public class NotifyInfoBean {
    private PhoneNotifyServe phone_notify_serve;
    private SmsNotification sms_notification;

    public PhoneNotifyServe getPhone_notify_serve() {
        return phone_notify_serve;
    }

    public SmsNotification getSms_notification() {
        return sms_notification;
    }

    public void setPhone_notify_serve(PhoneNotifyServe phone_notify_serve) {
        this.phone_notify_serve = phone_notify_serve;
    }

    public void setSms_notification(SmsNotification sms_notification) {
        this.sms_notification = sms_notification;
    }
}
