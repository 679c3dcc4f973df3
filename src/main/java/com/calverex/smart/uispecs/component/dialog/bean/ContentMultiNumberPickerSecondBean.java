/*
 * Plain holder of a second-column entry's id and display name; both start null and neither setter
 * checks its input.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * An entry of a two-level picker's second column.
 */
public class ContentMultiNumberPickerSecondBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
