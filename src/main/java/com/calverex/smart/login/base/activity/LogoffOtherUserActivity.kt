/*
 * Cancels the signed-in account when the user confirms. The confirm button calls the user SDK's
 * cancelAccount. A failure shows a network error tip and leaves the screen open. On success, the
 * code logs out, clears the activity stack, notifies the login event service and resets the terms
 * flag. It then asks for an app restart and finishes this activity.
 */
package com.calverex.smart.login.base.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.login.R
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter
import com.calverex.smart.login.databinding.LoginActivityLogoffOtherUserBinding
import com.calverex.smart.network.error.api.NetworkErrorHandler
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.theme.util.AppUtil
import com.calverex.smart.uispecs.component.util.ViewUtil
import com.calverex.smart.utils.ActivityStackUtil
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.base.activity.PadStyleAdapter

class LogoffOtherUserActivity : BaseActivity() {
    private lateinit var binding: LoginActivityLogoffOtherUserBinding
    /**
     * Preference key that is set to false on logout.
     */
    private val userAgreeTermsKey = "user_agree_terms"

    private fun cancelAccount2() {
        ThingHomeSdk.getUserInstance().cancelAccount(object : IResultCallback {
            @SuppressLint("LongLogTag")
            override fun onError(code: String, error: String) {
                // Error codes and messages from the cancellation go to the shared error tip, and
                // no retry is made.
                NetworkErrorHandler.showErrorTip(this@LogoffOtherUserActivity, code, error)
            }

            override fun onSuccess() {
                logoutAndFinish()
            }
        })
    }

    /**
     * The logout itself is asynchronous, and LogoffOtherUserLogoutCallback shows its toast. The
     * steps after it run right away, without waiting for the callback. The cast assumes a
     * registered AbsLoginEventService, because a null lookup would throw at that line.
     */
    private fun logoutAndFinish() {
        ThingHomeSdk.getUserInstance().logout(LogoffOtherUserLogoutCallback())
        ActivityStackUtil.clearActivityStack()
        (MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService::class.java.name) as AbsLoginEventService)
            .onLogout(ThingSdk.getApplication())
        PreferencesUtil.set(this.userAgreeTermsKey, false)
        // Requests the restart with the arguments true and 500L before this activity finishes.
        AppUtil.restartApp(true, 500L)
        finish()
    }

    private fun initData() {
    }

    private fun initView() {
        binding.confirmButton.setText(getString(R.string.logoff_confirm))
        ViewUtil.setClickListener(binding.confirmButton) {
            cancelAccount2()
        }
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter(R.color.pad_background)
    }

    override fun getPageName(): String? {
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflate = LoginActivityLogoffOtherUserBinding.inflate(layoutInflater)
        this.binding = inflate
        setContentView(inflate.root)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        initData()
        initView()
    }
}
