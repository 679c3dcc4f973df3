/*
 * Click listener that calls openServiceAgreement on the ExperienceExitActivity it holds.
 */
package com.calverex.smart.login.base.activity;

import android.view.View;

class ExperienceExitActivity$2
implements View.OnClickListener {
    ExperienceExitActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.openServiceAgreement();
    }
}
