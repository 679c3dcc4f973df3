package com.calverex.smart.login.base.bean;

/**
 * One row of the experience-mode feature list: a title and its text.
 */
public class ExperienceFeatureItemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
