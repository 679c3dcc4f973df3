/*
 * Non-instantiable class with no members besides its private constructor.
 */
package com.calverex.fitment.free.util;

public final class KeyBoardUtils {
    private KeyBoardUtils() {

    }
}
