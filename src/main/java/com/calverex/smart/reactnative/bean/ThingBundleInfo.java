package com.calverex.smart.reactnative.bean;

/** An RN bundle: its name (the panel UI) and the JS file it loads. */
public class ThingBundleInfo {

    private String name;
    private String jsBundleFilePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJsBundleFilePath() {
        return jsBundleFilePath;
    }

    public void setJsBundleFilePath(String jsBundleFilePath) {
        this.jsBundleFilePath = jsBundleFilePath;
    }
}
