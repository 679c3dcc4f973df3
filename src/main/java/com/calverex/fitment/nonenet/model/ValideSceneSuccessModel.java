/*
 * Empty class; an instance carries no data beyond its own type.
 */
package com.calverex.fitment.nonenet.model;

public class ValideSceneSuccessModel {
}
