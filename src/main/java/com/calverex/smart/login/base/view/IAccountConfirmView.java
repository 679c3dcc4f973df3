package com.calverex.smart.login.base.view;

/**
 * 确认账号视图对外提供方法
 */
public interface IAccountConfirmView {

}
