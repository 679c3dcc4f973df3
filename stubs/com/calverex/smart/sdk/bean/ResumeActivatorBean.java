// Stand-in for the device SDK's ResumeActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ResumeActivatorBean {
    private String uuid;
    private String ssid;
    private String password;
    private int resumeType;

    public String getUuid() {
        return uuid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public int getResumeType() {
        return resumeType;
    }

    public static class Builder {
        private String uuid;
        private String ssid;
        private String password;
        private int resumeType;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setSsid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setResumeType(int resumeType) {
            this.resumeType = resumeType;
            return this;
        }

        public ResumeActivatorBean build() {
            ResumeActivatorBean bean = new ResumeActivatorBean();
            bean.uuid = uuid;
            bean.ssid = ssid;
            bean.password = password;
            bean.resumeType = resumeType;
            return bean;
        }
    }
}
