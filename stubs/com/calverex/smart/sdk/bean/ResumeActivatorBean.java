// Stand-in for the device SDK's ResumeActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ResumeActivatorBean {
    private int resumeType;
    private String uuid;
    private String ssid;
    private String password;

    public int getResumeType() {
        return resumeType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public static class Builder {
        private final ResumeActivatorBean bean = new ResumeActivatorBean();

        public Builder setResumeType(int resumeType) {
            bean.resumeType = resumeType;
            return this;
        }

        public Builder setUuid(String uuid) {
            bean.uuid = uuid;
            return this;
        }

        public Builder setSsid(String ssid) {
            bean.ssid = ssid;
            return this;
        }

        public Builder setPassword(String password) {
            bean.password = password;
            return this;
        }

        public ResumeActivatorBean build() {
            return bean;
        }
    }
}
