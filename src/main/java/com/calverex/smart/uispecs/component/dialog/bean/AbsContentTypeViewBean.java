package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * A dialog content item: its position in the dialog and the value it holds now.
 */
public abstract class AbsContentTypeViewBean {

    private int position;
    private Object currentObject;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }
}
