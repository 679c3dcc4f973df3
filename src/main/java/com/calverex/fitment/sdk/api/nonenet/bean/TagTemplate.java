/*
 * Pairs an int tag key with a tag name, the same two values that PositionTag stores in its tagKey
 * and tagName fields.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

public class TagTemplate {
    private int tagKey;
    private String tagName;

    public TagTemplate() {
    }

    public TagTemplate(int tagKey,String tagName){
        this.tagKey = tagKey;
        this.tagName = tagName;
    }
    public int getTagKey() {
        return tagKey;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagKey(int tagKey) {
        this.tagKey = tagKey;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
