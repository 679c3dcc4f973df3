/*
 * Declares what an experience-intro screen must do: list feature beans, show the agreement, start
 * an experience with credentials, hide loading and finish.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

public interface IExperienceInformView {
    void showFeatures(ArrayList<ExperienceFeatureItemBean> features);

    void showAgreement();

    void startExperience(String account, String password, String countryCode, boolean isEmail);

    void finishInform();

    void showFeatureList();
    void hideLoading();
}
