package com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.base

import android.content.Context
import com.calverex.smart.android.mvp.presenter.BasePresenter

/**
 * 扫描二维码的抽象类
 */
abstract class BaseQRCodePresenter : BasePresenter() {


    /**
     * 开始激活设备
     */
    abstract fun startActivator()

    /**
     * 绑定上下文
     */
    abstract fun attachContext(context : Context?)
}
