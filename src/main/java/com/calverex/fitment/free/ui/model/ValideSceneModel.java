/*
 * Declares an empty class, the argument type of ValideSceneEvent's callback.
 */
package com.calverex.fitment.free.ui.model;

public class ValideSceneModel {
}
