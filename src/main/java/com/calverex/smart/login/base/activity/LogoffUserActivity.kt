/*
 * Asks the user to confirm the log-off of their account before a verification code is sent.
 * initData reads isPhoneType, username and countryCode from the intent. It fills the message,
 * wires the confirm button to the presenter's requestVerifyCode and loads a rounded default
 * avatar. The presenter reads these values back through the ILogoffUserView getters, so they must
 * be set before the user taps confirm.
 */
package com.calverex.smart.login.base.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.calverex.smart.login.R
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter
import com.calverex.smart.login.base.presenter.LogoffUserPresenter
import com.calverex.smart.login.base.utils.CheckUtils
import com.calverex.smart.login.base.view.ILogoffUserView
import com.calverex.smart.login.databinding.LoginActivityUserLogoffBinding
import com.calverex.smart.uispecs.component.util.ViewUtil
import com.calverex.smart.utils.DensityUtil
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.base.activity.PadStyleAdapter

class LogoffUserActivity : BaseActivity(), ILogoffUserView {
    private lateinit var binding: LoginActivityUserLogoffBinding
    private var countryCode: String? = null
    private var isPhoneType = true
    private var presenter: LogoffUserPresenter? = null
    private var username: String? = null

    // Builds an android.resource:// uri for a local resource
    private fun getResourceUri(context: Context, id: Int): Uri {
        val resources = context.resources
        return Uri.parse("android.resource://" + resources.getResourcePackageName(id) + "/" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
    }

    private fun loadAvatar(uri: Uri) {
        // A radius of 160dp is converted to pixels for the current screen density.
        val roundingParams = RoundingParams.fromCornersRadius(DensityUtil.dip2px(this, 160.0f).toFloat())
        val hierarchy = GenericDraweeHierarchyBuilder(resources).build()
        hierarchy.setRoundingParams(roundingParams)
        binding.avatarImage.setImageURI(uri)
        binding.avatarImage.setHierarchy(hierarchy)
    }

    private fun initData() {
        // When the extra is missing the value is false, which overrides the field's initial true.
        this.isPhoneType = intent.getBooleanExtra("isPhoneType", false)
        this.username = intent.getStringExtra("username")
        this.countryCode = intent.getStringExtra("countryCode")
        var message = resources.getString(R.string.thing_logoff_getcode)
        if (this.isPhoneType) {
            // The formatted phone replaces the username, so getUserName returns the formatted form
            // to the presenter.
            this.username = CheckUtils.formatPhone(this.username)
            // The format string takes two arguments: the account kind label, then the username.
            message = String.format(message, getString(R.string.phone_number), this.username)
        } else {
            message = String.format(message, getString(R.string.email), this.username)
        }
        binding.messageText.setText(message)
        ViewUtil.setClickListener(binding.confirmButton) {
            // Does nothing while the presenter is null.
            presenter?.requestVerifyCode()
        }
        loadAvatar(getResourceUri(this, R.drawable.personal_user_icon_default))
    }

    private fun initPresenter() {
        this.presenter = LogoffUserPresenter(this, this)
    }

    private fun initView() {
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter(R.color.pad_background)
    }

    override fun getPageName(): String? {
        return null
    }

    override fun getCountryCode(): String? {
        return this.countryCode
    }

    override fun getCodeType(): Int {
        // A constant code type that the presenter reads through the view interface.
        return 8
    }

    override fun isPhoneType(): Boolean {
        return this.isPhoneType
    }

    override fun getUserName(): String? {
        return this.username
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflate = LoginActivityUserLogoffBinding.inflate(layoutInflater)
        this.binding = inflate
        setContentView(inflate.root)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        // The presenter is created before initData wires the confirm button that calls it.
        initPresenter()
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources after the activity is torn down.
        val logoffUserPresenter = this.presenter
        logoffUserPresenter?.onDestroy()
    }
}
