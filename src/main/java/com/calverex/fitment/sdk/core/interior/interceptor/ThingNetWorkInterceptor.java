/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.calverex.fitment.sdk.core.interior.interceptor;

public class ThingNetWorkInterceptor {

}
