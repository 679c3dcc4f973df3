package com.calverex.fitment.free.ui.base

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyViewT<T:BaseView>(private var view:T): InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        var any:Any? = null
        // While the view is detached the call is skipped and null is returned.
        if(view.isViewAttached() && null!=method){
            try {
                // A null args array means a call with no arguments.
                any = method.invoke(view,  *(args ?: arrayOf<Any>()))
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        return any
    }
}
