package com.zenlanex.smart.gzlminiapp.core.bean;

/** The JS framework a mini-app runs on: its JS SDK version. */
public class MiniAppFrameworkInfo {
    private String jssdkVersion;

    public MiniAppFrameworkInfo(String jssdkVersion) { this.jssdkVersion = jssdkVersion; }
    public String getJssdkVersion() { return jssdkVersion; }
}
