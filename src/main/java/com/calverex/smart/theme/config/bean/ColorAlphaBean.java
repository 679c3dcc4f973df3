/*
 * Holds nine alpha values for the theme. They are set together through the constructor and read
 * back through getters; with no setters, a filled instance does not change. The empty constructor
 * leaves every step at 0f.
 */
package com.calverex.smart.theme.config.bean;

/**
 * Theme alpha steps N1..N9.
 */
public class ColorAlphaBean {

    /**
     * Stored as given, with no check that a value lies between 0 and 1.
     */
    private float n1;
    private float n2;
    private float n3;
    private float n4;
    private float n5;
    private float n6;
    private float n7;
    private float n8;
    private float n9;

    public ColorAlphaBean() {
    }

    public ColorAlphaBean(float n1, float n2, float n3, float n4, float n5, float n6, float n7, float n8, float n9) {
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
    }

    public float getN1() {
        return n1;
    }

    public float getN2() {
        return n2;
    }

    public float getN3() {
        return n3;
    }

    public float getN4() {
        return n4;
    }

    public float getN5() {
        return n5;
    }

    public float getN6() {
        return n6;
    }

    public float getN7() {
        return n7;
    }

    public float getN8() {
        return n8;
    }

    public float getN9() {
        return n9;
    }
}
