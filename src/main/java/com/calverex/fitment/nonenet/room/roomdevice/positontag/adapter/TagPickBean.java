package com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter;

/**
 * One tag template as the tag edit dialog lists it, with whether the device holds it.
 */
public class TagPickBean {
    private int tagKey;
    private String tagName;
    private boolean selected;

    public TagPickBean(int tagKey, String tagName, boolean selected) {
        this.tagKey = tagKey;
        this.tagName = tagName;
        this.selected = selected;
    }

    public int getTagKey() {
        return tagKey;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
