/*
 * Holds the state of a phone notification service package: expireDate, packageStatus and
 * remainingTimes, set and read with no validation. It has the same shape as SmsNotification but is
 * a separate type.
 */
package com.calverex.smart.login.base.bean;

public class PhoneNotifyServe {
    /**
     * A long that stays 0 until set.
     */
    private long expireDate;
    private int packageStatus;
    private int remainingTimes;

    public long getExpireDate() {
        return expireDate;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }
}
