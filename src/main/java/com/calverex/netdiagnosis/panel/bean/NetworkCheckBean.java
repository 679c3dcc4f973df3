package com.calverex.netdiagnosis.panel.bean;

/**
 * One row of a network check: what was checked and whether it passed.
 */
public class NetworkCheckBean {
    private String name;
    private boolean passed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }
}
