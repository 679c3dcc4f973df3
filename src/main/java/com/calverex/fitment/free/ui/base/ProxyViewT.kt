/*
 * Invocation handler for a java.lang.reflect.Proxy over a BaseView. It forwards each call to the
 * wrapped view only while isViewAttached is true, and it prints an exception from the call instead
 * of rethrowing it.
 */
package com.calverex.fitment.free.ui.base

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyViewT<T:BaseView>(private var view:T): InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        var any:Any? = null
        // While the view is detached the call is skipped and null (or the primitive default) is returned.
        if(view.isViewAttached() && null!=method){
            try {
                // A proxy passes null args for a method with no parameters, so an empty array is
                // spread in its place.
                any = method.invoke(view,  *(args ?: arrayOf<Any>()))
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        // Any null result becomes the primitive default, for example 0 for an int return, because
        // a proxy cannot return null for a primitive type.
        return any ?: method?.returnType?.let { defaultFor(it) }
    }

    private fun defaultFor(type: Class<*>): Any? = when (type) {
        Boolean::class.javaPrimitiveType -> false
        Char::class.javaPrimitiveType -> '\u0000'
        Byte::class.javaPrimitiveType -> 0.toByte()
        Short::class.javaPrimitiveType -> 0.toShort()
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        else -> null
    }
}
