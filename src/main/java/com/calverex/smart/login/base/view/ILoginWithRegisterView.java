package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.view.IView;

/**
 * 注册流程的用的登录相关活动需要实现的方法
 */
public interface ILoginWithRegisterView extends IView {

}
