/*
 * Builds the tappable policy line shown at login and opens each linked policy page.
 * buildPrivacyText lays out an intro string, then the privacy policy and service agreement links,
 * then the optional children and third-party SDK links, with separators between them. Each link's
 * click reads that policy's URL from the global secure preferences. It then routes the URL to a
 * web page titled with the same resource string used as the link text.
 */
package com.calverex.saas.os.expand.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calverex.saas.os.expand.R
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.splash.util.PrivacyUtil
import com.calverex.smart.splash.util.TextParser

object LoginPrivacyUtil {

    private fun onPrivacyClick(context: Context, view: View) = openPrivacyPolicy(context)

    private fun onServiceAgreementClick(context: Context, view: View) {
        openServiceAgreement(context)
    }

    private fun onChildrenPolicyClick(context: Context, view: View) {
        openChildrenPolicy(context)
    }

    private fun onThirdSdkClick(context: Context, view: View) = openThirdSdkPolicy(context)

    /**
     * With showAndSplit the result is a space, the R.string.a text and a space; otherwise it is a
     * single space.
     */
    private fun buildSeparator(
        showAndSplit: Boolean,
    ): String {
        return if (showAndSplit) StringBuilder().append(" ").append(
            MicroContext.getApplication().getString(R.string.a)
        ).append(" ").toString() else " "
    }

    /**
     * The title and a false Login flag travel to UrlRouter in a Bundle alongside the URL.
     */
    private fun openWebPage(context: Context, url: String, linkTitle: String) {
        val bundle = Bundle()
        bundle.putString("Title", linkTitle)
        bundle.putBoolean("Login", false)
        UrlRouter.openUrl(context, url, bundle)
    }

    /**
     * A missing or empty stored URL returns silently, so a link that PrivacyUtil chose to show
     * still does nothing when tapped if no URL is stored. The other three open functions follow
     * the same pattern.
     */
    private fun openChildrenPolicy(context: Context) {
        val url = ThingSecurityPreferenceGlobalUtil.getString("common_config_children_privacy")
        if (TextUtils.isEmpty(url)) return
        openWebPage(context, url, context.getString(R.string.e))
    }

    private fun openPrivacyPolicy(context: Context) {
        val url = ThingSecurityPreferenceGlobalUtil.getString("common_config_privacy")
        if (TextUtils.isEmpty(url)) return
        openWebPage(context, url, context.getString(R.string.b))
    }

    private fun openServiceAgreement(context: Context) {
        val url = ThingSecurityPreferenceGlobalUtil.getString("common_config_serviceagreement")
        if (TextUtils.isEmpty(url)) return
        openWebPage(context, url, context.getString(R.string.c))
    }

    private fun openThirdSdkPolicy(context: Context) {
        val url = ThingSecurityPreferenceGlobalUtil.getString("common_config_third_sdk")
        if (TextUtils.isEmpty(url)) return
        openWebPage(context, url, context.getString(R.string.f))
    }

    /**
     * Only the separator before the last link uses the joined form. With neither optional link, it
     * sits before the service agreement. With both optional links, privacy, service and children
     * are split by single spaces and the joined form comes before the third-party SDK link.
     */
    fun buildPrivacyText(
        context: Context,
        normalTxtColor: Int,
        privacyTxtColor: Int,
        privacyTxtSize: Int,
    ): TextParser {
        val parser = TextParser()
        val showThirdSdk = PrivacyUtil.hasThirdSdkPolicy()
        val showChildrenPolicy = PrivacyUtil.hasChildrenPolicy()
        // Plain pieces use normalTxtColor and links use privacyTxtColor, all at privacyTxtSize;
        // each link carries its own click lambda.
        parser.a(context.resources.getString(R.string.d), privacyTxtSize, normalTxtColor)
        parser.b(
            MicroContext.getApplication().getString(R.string.b),
            privacyTxtSize,
            privacyTxtColor
        ) { view -> onPrivacyClick(context, view) }
        parser.a(buildSeparator(!showThirdSdk && !showChildrenPolicy), privacyTxtSize, normalTxtColor)
        parser.b(
            MicroContext.getApplication().getString(R.string.c),
            privacyTxtSize,
            privacyTxtColor
        ) { view -> onServiceAgreementClick(context, view) }

        if (showChildrenPolicy) {
            // The joined form is used here only when no third-party SDK link follows.
            parser.a(buildSeparator(!showThirdSdk), privacyTxtSize, normalTxtColor)
            parser.b(
                MicroContext.getApplication().getString(R.string.e),
                privacyTxtSize,
                privacyTxtColor
            ) { view -> onChildrenPolicyClick(context, view) }
        }

        if (showThirdSdk) {
            parser.a(buildSeparator(true), privacyTxtSize, normalTxtColor)
            parser.b(
                MicroContext.getApplication().getString(R.string.f),
                privacyTxtSize,
                privacyTxtColor
            ) { view -> onThirdSdkClick(context, view) }
        }
        return parser
    }
}
