/*
 * Click handler that opens the privacy policy through the activity set in its field.
 */
package com.calverex.smart.login.base.activity;

import android.view.View;

class AccountInputActivity$3 implements View.OnClickListener {
    AccountInputActivity activity;
    @Override
    public void onClick(View v) {
        activity.openPrivacyPolicy();
    }
}
