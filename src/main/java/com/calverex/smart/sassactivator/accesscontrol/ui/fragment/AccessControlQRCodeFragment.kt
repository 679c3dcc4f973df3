/*
 * Fetches a pairing token from the host's data instance, shows it as JSON content for the device
 * to scan, and nests a QrCodeActivatorFragment that follows the activation. readArguments reads
 * back the bundle that newInstance writes. initData then calls refresh, which picks one of three
 * token requests by type and apiVersion and sends the answer to showToken or showFailure. Tapping
 * the message line calls refresh again, which replaces both the shown content and the nested
 * fragment.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.api.bean.AIPadTokenBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBeanNew
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack
import com.calverex.smart.sassactivator.accesscontrol.data.QrCodeMaker
import com.calverex.smart.sassactivator.accesscontrol.manager.DataManager

/**
 * 二维码页面: asks the data instance for a pairing token (AI pad: by task and room; visible
 * entrance: by task, biz id and type on the old API, by project, product and namespace on the
 * new), shows the code for the device to scan and runs the activation below it.
 */
class AccessControlQRCodeFragment : HBaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(
            type: Int, bizId: String?, bizType: String?, taskId: String?, roomId: String?,
            apiVersion: String?, gid: Long, namespace: String?
        ): AccessControlQRCodeFragment {
            // These keys must match the ones readArguments reads; a key that is not written falls
            // back to that reader's default.
            val bundle = Bundle().apply {
                putInt("BUNDLE_KEY_TYPE", type)
                putString("BUNDLE_KEY_BIZ_ID", bizId)
                putString("BUNDLE_KEY_BIZ_TYPE", bizType)
                putString("BUNDLE_KEY_TASK_ID", taskId)
                putString("BUNDLE_KEY_ROOM_ID", roomId)
                putString("BUNDLE_KEY_API_VERSION", apiVersion)
                putLong("BUNDLE_KEY_GID", gid)
                putString("BUNDLE_KEY_NAMESPACE", namespace)
            }
            return AccessControlQRCodeFragment().apply { arguments = bundle }
        }
    }

    /**
     * 0 selects the AI pad token request; any other value selects a visible-entrance request.
     */
    private var type = 0
    private var bizId: String? = null
    private var bizType: String? = null
    private var taskId: String = ""
    private var roomId: String? = null
    private var apiVersion: String = ""
    /**
     * -1 stands for no gid, both here and when the bundle lacks the key.
     */
    private var gid = -1L
    private var namespace: String? = null

    override fun getLayoutResId(): Int = R.layout.sass_fragment_qrcode

    override fun readArguments(bundle: Bundle?) {
        type = bundle?.getInt("BUNDLE_KEY_TYPE") ?: 0
        bizId = bundle?.getString("BUNDLE_KEY_BIZ_ID")
        bizType = bundle?.getString("BUNDLE_KEY_BIZ_TYPE")
        taskId = bundle?.getString("BUNDLE_KEY_TASK_ID") ?: ""
        roomId = bundle?.getString("BUNDLE_KEY_ROOM_ID")
        apiVersion = bundle?.getString("BUNDLE_KEY_API_VERSION") ?: ""
        // The explicit -1 default keeps a missing gid apart from a real 0.
        gid = bundle?.getLong("BUNDLE_KEY_GID", -1L) ?: -1L
        namespace = bundle?.getString("BUNDLE_KEY_NAMESPACE")
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    /** Asks for a new token and shows its code again. */
    fun refresh() {
        // A callback or tap can arrive before the view exists or after it is gone; without a view
        // there is nowhere to show the result.
        if (view == null) return
        val instance = DataManager.getDataInstance()
        // With no data instance registered, no request is possible, so the failure text is shown
        // at once.
        if (instance == null) {
            showMessage(getString(R.string.sass_qrcode_token_failure))
            return
        }
        showMessage(getString(R.string.sass_qrcode_loading))
        if (type == 0) {
            instance.getAiPadToken(taskId, roomId, object : AbsDataCallBack<AIPadTokenBean>() {
                override fun onSuccess(data: AIPadTokenBean?) = showToken(data?.token, null)
                override fun onFailure(errorCode: String?, errorMsg: String?) = showFailure(errorMsg)
            })
        } else if (apiVersion == "OLD_API") {
            instance.getVisibleEntranceToken(taskId, bizId, bizType, object : AbsDataCallBack<VisibleEntranceTokenBean>() {
                override fun onSuccess(data: VisibleEntranceTokenBean?) = showToken(data?.token, data?.uuid)
                override fun onFailure(errorCode: String?, errorMsg: String?) = showFailure(errorMsg)
            })
        } else {
            // The gid is sent as text, so a missing gid is sent as "-1".
            instance.getVisibleEntranceTokenNew(gid.toString(), bizId, namespace, object : AbsDataCallBack<VisibleEntranceTokenBeanNew>() {
                override fun onSuccess(data: VisibleEntranceTokenBeanNew?) = showToken(data?.token, data?.uuid)
                override fun onFailure(errorCode: String?, errorMsg: String?) = showFailure(errorMsg)
            })
        }
    }

    private fun showToken(token: String?, uuid: String?) {
        // The answer can come after the fragment has been detached, when getString and
        // childFragmentManager would no longer work.
        if (!isAdded || view == null) return
        // A successful answer with a null or empty token is shown as a failure with the default
        // text.
        if (token.isNullOrEmpty()) {
            showFailure(null)
            return
        }
        // The AI pad token carries no uuid, so its content pairs the token with the task id
        // instead; for example token t with taskId 42 encodes t and 42.
        val content = JSON.toJSONString(QrCodeMaker(token, uuid ?: taskId))
        view?.findViewById<TextView>(R.id.sass_qrcode_content)?.text = content
        showMessage(getString(R.string.sass_qrcode_scan_tip))
        // Replacing, not adding, keeps one activator fragment per shown token even after repeated
        // refreshes.
        childFragmentManager.beginTransaction()
            .replace(R.id.sass_qrcode_activator_container,
                QrCodeActivatorFragment.newInstance(type, taskId, token, uuid, apiVersion))
            .commitAllowingStateLoss()
    }

    private fun showFailure(errorMsg: String?) {
        // After detaching, getString would fail, so late failures are dropped.
        if (!isAdded) return
        showMessage(errorMsg ?: getString(R.string.sass_qrcode_token_failure))
    }

    private fun showMessage(text: String) {
        view?.findViewById<TextView>(R.id.sass_qrcode_message)?.text = text
    }

    override fun initViews(contentView: View) {
        // The message line doubles as the retry control, whether it shows loading, a failure or
        // the scan tip.
        contentView.findViewById<View>(R.id.sass_qrcode_message).setOnClickListener { refresh() }
    }
}
