/*
 * Fragment for QR code activation, with no title bar and no back button. It packs the type,
 * taskId, token, uuid and API version into its arguments, reads them back, and uses them to build
 * a SassQrCodeActivatorPresenter. It caches views looked up by id and empties that cache when the
 * view is destroyed. On an error it shows a confirm dialog, and confirming it finishes the host
 * activity.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.fragment

import android.os.Bundle
import android.view.View
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.SassQrCodeActivatorPresenter
import com.calverex.smart.sassactivator.accesscontrol.ui.fragment.base.BaseActivatorPageFragment
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

class QrCodeActivatorFragment : BaseActivatorPageFragment<SassQrCodeActivatorPresenter>() {


    companion object {
        fun newInstance(type : Int,
                        taskId : String,
                        token : String, uuid : String?,
                        apiVersion : String
        ) : QrCodeActivatorFragment
        {
            // These keys must match the ones read in readArguments; uuid may be null.
            val bundle = Bundle().apply {
                putInt("BUNDLE_KEY_TYPE", type)
                putString("taskId", taskId)
                putString("token", token)
                putString("uuid", uuid)
                putString("BUNDLE_KEY_API_VERSION", apiVersion)
            }
            return QrCodeActivatorFragment().apply {
                arguments = bundle
            }
        }
    }


    private var accessControlType : Int = 0
    private var uuid : String? = null
    private lateinit var taskId : String
    private lateinit var token : String
    private lateinit var apiVersion : String

    override fun isTitleBarShown(): Boolean {
        return false
    }

    override fun isBackButtonShown(): Boolean {
        return false
    }

    override fun findViewCached(id: Int): View? {
        // A cached view is returned without searching the layout again.
        viewCache[id]?.let { return it }
        // If there is no view yet or the id is not found, the result is null and nothing is
        // cached.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onActivatorSuccess() {
        super.onActivatorSuccess()
    }

    override fun createPresenter(): SassQrCodeActivatorPresenter? {
        // taskId, token and apiVersion are lateinit, so this may run only after readArguments has
        // set them.
        return SassQrCodeActivatorPresenter(requireContext(),
            this, accessControlType, taskId, token, uuid, apiVersion)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Every stage gets the same dialog, and stage is not used.
     */
    override fun showErrorDialog(stage: Int) {
        FamilyDialogUtils.showConfirmDialog(
            activity,
            getString(R.string.y),
            getString(R.string.k),
            {
                finishActivity(this)
            }
        )
    }

    private fun finishActivity(qrCodeActivatorFragment: QrCodeActivatorFragment) {
        qrCodeActivatorFragment.activity?.finish()
    }

    /**
     * 视图缓存
     */
    override val viewCache : MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache(){
        viewCache.clear()
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A missing bundle or key gives type 0, and missing strings become empty, so each lateinit
        // field is set once this method has run.
        accessControlType = bundle?.getInt("BUNDLE_KEY_TYPE") ?: 0
        uuid = bundle?.getString("uuid")
        taskId = bundle?.getString("taskId") ?: ""
        token = bundle?.getString("token") ?: ""
        apiVersion = bundle?.getString("BUNDLE_KEY_API_VERSION") ?: ""
    }

}
