/*
 * A plain holder with getters and setters: level1Code and name start null and are set only through
 * their setters.
 */
package com.calverex.smart.activator.core.kit.bean;

/**
 * A top-level device category of the add-device page.
 */
public class CategoryLevelOneBean {
    private String level1Code;
    private String name;

    public String getLevel1Code() { return level1Code; }

    public void setLevel1Code(String level1Code) { this.level1Code = level1Code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
