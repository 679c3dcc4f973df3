/*
 * Password API contract with no members of its own; everything comes from IThingClearable.
 */
package com.calverex.smart.login.skt.api

import com.calverex.smart.login.skt.api.base.IThingClearable

interface IThingPasswordApi : IThingClearable {
}
