/*
 * Subclass of Business that adds nothing, so it only supplies a plain Business instance.
 */
package com.calverex.fitment.sdk.hasnet.manager.panel.deviceRemove;

import com.calverex.smart.android.network.Business;

public class DevRemoveBusiness extends Business {
}
