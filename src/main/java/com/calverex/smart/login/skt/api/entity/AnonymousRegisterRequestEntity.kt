/*
 * Open anonymous-registration request type with no properties; subclasses may add their own.
 */
package com.calverex.smart.login.skt.api.entity

open class AnonymousRegisterRequestEntity(

)
