/*
 * Open registration request type with no properties; subclasses may extend it.
 */
package com.calverex.smart.login.skt.api.entity

open class RegisterRequestEntity(

)
