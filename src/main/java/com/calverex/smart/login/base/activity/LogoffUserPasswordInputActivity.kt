/*
 * Shows the account's avatar and mobile number and collects a password, which it passes to
 * LogoffUserPasswordInputPresenter when the login button is pressed. The presenter is created
 * first because the view setup reads headPic and user from it. It reports back through
 * ILogoffPasswordInputView: showError writes into the subtitle and openOtherUserPage starts
 * LogoffOtherUserActivity. Any result from that screen closes this one with RESULT_OK. A text
 * watcher, a check toggle and a clear icon keep the button, the icons and the masking in step with
 * the field.
 */
package com.calverex.smart.login.base.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.calverex.smart.login.R
import com.calverex.smart.login.base.presenter.LogoffUserPasswordInputPresenter
import com.calverex.smart.login.base.utils.KeyBoardUtils
import com.calverex.smart.login.base.view.ILogoffPasswordInputView
import com.calverex.smart.login.databinding.LoginActivityLogoffPasswordinputBinding
import com.calverex.smart.uispecs.component.util.ViewUtil
import com.calverex.smart.utils.DensityUtil
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.utils.ActivityUtils

/**
 * 用户输入密码的页面
 */
class LogoffUserPasswordInputActivity : BaseActivity(), View.OnClickListener, ILogoffPasswordInputView, CompoundButton.OnCheckedChangeListener {

    /**
     * Created only once by initPresenter and released in onDestroy; every use is null-safe, so
     * calls made before creation do nothing.
     */
    private var presenter: LogoffUserPasswordInputPresenter? = null

    private lateinit var binding: LoginActivityLogoffPasswordinputBinding

    /**
     * Drives the screen state from the field's content, so it also runs when onClick empties the
     * field with setText.
     */
    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Every edit first wipes the error. Non-empty text shows the visibility toggle and clear
        // icon and enables the button; empty text disables the button and makes the icons
        // INVISIBLE, which keeps their layout space.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            clearError()
            val isPasswordEmpty = TextUtils.isEmpty(charSequence)
            if (!isPasswordEmpty) {
                setToggleVisibility(View.VISIBLE)
                binding.loginButton.isEnabled = true
            } else {
                binding.loginButton.isEnabled = false
                setToggleVisibility(View.INVISIBLE)

            }

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityLogoffPasswordinputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        // Must run before initView, which reads headPic and user from the presenter; with no
        // presenter the default avatar is shown and the account text is set to null.
        initPresenter()
        initData()
        initView()
    }

    private fun initData() {

    }

    private fun initView() {
        binding.passwordEdit.addTextChangedListener(textWatcher)
        binding.visibilityToggle.setOnClickListener(this)
        binding.visibilityToggle.setOnCheckedChangeListener(this)
        binding.toggleIcon.setOnClickListener(this)

        ViewUtil.setClickListener(binding.loginButton) { view ->
            onSubmitClick(this, view)
        }

        val headPic = presenter?.headPic
        if (!headPic.isNullOrEmpty()) {
            setAvatar(Uri.parse(headPic))
        } else {
            setAvatar(buildResourceUri(this, R.drawable.personal_user_icon_default))
        }

        val user = presenter?.user
        binding.accountText.setText(user?.mobile)
    }

    private fun buildResourceUri(context: Context, resId: Int): Uri {
        val resources = context.resources
        val builder = StringBuilder()
        builder.append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://")
        builder.append(resources.getResourcePackageName(resId)).append("/")
        builder.append(resources.getResourceTypeName(resId)).append("/")
        builder.append(resources.getResourceEntryName(resId))
        return Uri.parse(builder.toString())
    }

    private fun setAvatar(loadUri: Uri) {

        val roundingParams: RoundingParams = RoundingParams()
        // The 160dp radius is converted to pixels for the current screen density.
        roundingParams.setCornersRadius(DensityUtil.dip2px(this, 160.0f).toFloat())
        val draweeHierarchy: GenericDraweeHierarchy =
            GenericDraweeHierarchyBuilder(resources).build()
        draweeHierarchy.setRoundingParams(roundingParams)

        binding.logoImage.setImageURI(loadUri)
        binding.logoImage.setHierarchy(draweeHierarchy)
    }

    private fun initPresenter() {
        if (presenter == null) {
            presenter = LogoffUserPasswordInputPresenter(this, this)
        }
    }

    private fun setToggleVisibility(visibility: Int) {
        binding.visibilityToggle.visibility = visibility
        binding.toggleIcon.visibility = visibility
    }

    override fun openOtherUserPage() {
        // Request code 0; whatever this screen returns is handled in onActivityResult.
        ActivityUtils.startActivityForResult(this, Intent(this, LogoffOtherUserActivity::class.java), 0, false)
    }

    override fun showError(code: String?, error: String?) {
        binding.subtitleText.setText(error)
    }

    fun clearError() {
        binding.subtitleText.setText("")
    }

    override fun getPageName(): String? {
        return null
    }

    private fun onSubmitClick(
        activity: LogoffUserPasswordInputActivity,
        view: View
    ) {
        KeyBoardUtils.hideKeyboard(activity)
        presenter?.submitPassword(getPassword())
    }

    /**
     * Returns the field text with characters at or below ' ' (spaces and control characters)
     * removed from both ends, and never returns null. For "  ab " the start moves from 0 to 2 and
     * the end moves from 4 to 3, giving "ab". Empty or all-blank text gives "".
     */
    fun getPassword(): String? {
        val text = binding.passwordEdit.text.toString()
        var first = 0
        var last = text.length - 1
        var isStart = false
        // Trims characters <= ' ' from both ends
        while (first <= last) {
            val c = text[if (isStart == false) first else last]
            if (c <= ' ') {
                if (isStart == true) {
                    last--;
                    continue;
                } else {
                    first++;
                }
            } else {
                if (isStart == true) {
                    break;
                }
                isStart = true;
            }
        }
        return text.substring(first, last + 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request and result codes are not checked, so any return from the started screen
        // finishes this one as successful.
        setResult(Activity.RESULT_OK)
        ActivityUtils.finishActivity(this, 1)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checked shows the password as plain text and unchecked masks it again; the field is then
        // focused with the caret placed at the trimmed length.
        if (buttonView != null && buttonView.id == R.id.visibility_toggle) {
            if (isChecked) {
                binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.passwordEdit.requestFocus()
            val password = getPassword()
            binding.passwordEdit.setSelection(password!!.length)
        }
    }

    override fun onClick(v: View?) {
        // Only the clear icon is handled here. Emptying the field also triggers the text watcher,
        // which hides the icons.
        if (v != null && v.id == R.id.toggle_icon) {
            clearError()
            binding.passwordEdit.setText("")
            binding.loginButton.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told to clean up after the base class has run its own teardown.
        presenter?.onDestroy()
    }
}
