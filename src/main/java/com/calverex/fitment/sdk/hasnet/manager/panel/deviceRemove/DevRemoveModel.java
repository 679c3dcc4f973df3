/*
 * Creates and keeps one DevRemoveBusiness per model instance in a private field.
 */
package com.calverex.fitment.sdk.hasnet.manager.panel.deviceRemove;

public class DevRemoveModel {
    private DevRemoveBusiness mBusiness;

    public DevRemoveModel() {
        mBusiness = new DevRemoveBusiness();
    }
}
