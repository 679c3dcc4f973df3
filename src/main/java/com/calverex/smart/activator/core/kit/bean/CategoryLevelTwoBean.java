/*
 * A mutable holder like the level-one bean: level2Code, name and icon start null and change only
 * through their setters, and nothing checks or derives their values.
 */
package com.calverex.smart.activator.core.kit.bean;

/**
 * A second-level device category.
 */
public class CategoryLevelTwoBean {
    private String level2Code;
    private String name;
    private String icon;

    public String getLevel2Code() { return level2Code; }

    public void setLevel2Code(String level2Code) { this.level2Code = level2Code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }
}
