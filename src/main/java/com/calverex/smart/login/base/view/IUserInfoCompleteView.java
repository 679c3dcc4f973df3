/*
 * Declares a profile-completion screen that shows feature beans, shows the info form and hides
 * loading.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

/**
 * 完善个人信息需要实现的方法
 */
public interface IUserInfoCompleteView {

    void showFeatures(ArrayList<ExperienceFeatureItemBean> bundles);

    void showInfoForm();

    void hideLoading();
}
