/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.calverex.fitment.nonenet.event;

public class UploadTaskSuccessModel {
}
