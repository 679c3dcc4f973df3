package com.calverex.stencil.bean;

/**
 * A menu entry: its title and the switch mode it stands for.
 */
public class MenuBean {

    private String title;
    private int switchMode;

    public MenuBean() {
    }

    public MenuBean(String title, int switchMode) {
        this.title = title;
        this.switchMode = switchMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }
}
