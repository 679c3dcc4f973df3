/*
 * Handles confirmation of a rename dialog. A non-empty name goes to the fragment's presenter along
 * with the caller's callback and returns true; a null or empty name shows a toast and returns
 * false.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment

import com.calverex.fitment.activator.nonenet.R
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.global.model.ISuccessCallback

class LocalBindSuccessRenameListener(
    private val fragment: LocalBindSuccessFragment,
    private val deviceId: String,
    private val callback: ISuccessCallback
) : FamilyDialogUtils.InputDialogListener {
    override fun onConfirm(titleName: String?): Boolean {
        if (titleName != null && titleName.isNotEmpty()) {
            fragment.presenter?.renameDevice2(deviceId, titleName, callback)
            return true
        } else {
            ToastUtil.b(fragment.requireContext(), R.string.f)
            return false
        }
    }
}
