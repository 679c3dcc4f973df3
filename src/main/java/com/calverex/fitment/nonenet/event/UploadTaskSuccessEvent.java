/*
 * Declares a listener with a single method that receives an UploadTaskSuccessModel.
 */
package com.calverex.fitment.nonenet.event;

public interface UploadTaskSuccessEvent {

    void onEventMainThread(UploadTaskSuccessModel model);
}
