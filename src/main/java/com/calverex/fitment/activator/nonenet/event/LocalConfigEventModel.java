/*
 * Carries a single int value that is set once in the constructor and never changed.
 */
package com.calverex.fitment.activator.nonenet.event;

public class LocalConfigEventModel {

    private int value;

    public LocalConfigEventModel(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
