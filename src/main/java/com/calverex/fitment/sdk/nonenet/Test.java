/*
 * Contains only an empty static nested Person class, with no fields or methods of its own.
 */
package com.calverex.fitment.sdk.nonenet;

public class Test {
    static class Person {
    }
}
