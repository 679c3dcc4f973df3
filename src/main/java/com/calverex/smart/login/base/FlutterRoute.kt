/*
 * Opens login and account pages by route name through UrlRouter. Each function fills a Bundle with
 * arguments such as account, countryCode and viewType. It then passes UrlRouter.makeBuilder, or
 * makeSimpleBuilder when there are no arguments, to UrlRouter.execute. The instance methods only
 * forward to the companion functions. INSTANCE is a shared instance that @JvmField exposes to Java
 * as a static field.
 */
package com.calverex.smart.login.base

import android.content.Context
import android.os.Bundle
import com.calverex.smart.api.router.UrlRouter

class FlutterRoute {

    /**
     * Opens the "login" route without arguments, unlike openLogin, which sends the account details
     * in a bundle.
     */
    fun gotoLogin(context: Context) {
        navigateLogin(context)
    }

    /**
     * The Flutter page that completes the user's information.
     */
    fun open(context: Context) {
        // Opens "completeInformation" with viewType 1 and no account.
        navigateCompleteInfoByPhone(context)
    }

    companion object {
        @JvmField
        val INSTANCE = FlutterRoute()

        /**
         * isMobile chooses the bundle key. A phone number goes under "mobile" and an email address
         * under "email", and viewType 3 is sent in both cases.
         */
        fun navigateCompleteInfoByAccount(context: Context, isMobile: Boolean, phoneOrEmail: String) {
            val bundle = Bundle()
            if (isMobile) {
                bundle.putString("mobile", phoneOrEmail)
            } else {
                bundle.putString("email", phoneOrEmail)
            }
            bundle.putInt("viewType", 3)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "completeInformation", bundle))
        }

        fun navigateCompleteInfoByPhone(context: Context) {
            val bundle = Bundle()
            bundle.putInt("viewType", 1)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "completeInformation", bundle))
        }

        fun navigateLogin(context: Context) {
            UrlRouter.execute(UrlRouter.makeSimpleBuilder(context, "login"))
        }

        /**
         * Unlike the complete-information routes, the caller supplies viewType here.
         */
        fun navigateModifyPasswordVerify(context: Context, countryCode: String, account: String, viewType: Int) {
            val bundle = Bundle()
            bundle.putString("countryCode", countryCode)
            bundle.putString("account", account)
            bundle.putInt("viewType", viewType)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "modifyPasswordVerify", bundle))
        }
            /**
         * The Flutter login page for an account, with the viewType it shows.
         */
        fun openLogin(context: Context, countryCode: String?, account: String?, viewType: Int) {
            val bundle = Bundle()
            // Nullable countryCode and account are put into the bundle as they are.
            bundle.putString("countryCode", countryCode)
            bundle.putString("account", account)
            bundle.putInt("viewType", viewType)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "login", bundle))
        }

        fun openRegisterPage(context: Context) {
            UrlRouter.execute(UrlRouter.makeSimpleBuilder(context, "register"))
        }

        /**
         * The Flutter page that changes the account's phone (changePhoneType) or e-mail.
         */
        fun openChangeAccount(context: Context, changePhoneType: Boolean, account: String?) {
            val bundle = Bundle()
            bundle.putBoolean("is_change_phone_type", changePhoneType)
            bundle.putString("account", account)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "changeAccount", bundle))
        }

        /**
         * The Flutter page of the experience (guest) mode.
         */
        fun route(context: Context) {
            UrlRouter.execute(UrlRouter.makeSimpleBuilder(context, "experienceInform"))
        }
    }
}
