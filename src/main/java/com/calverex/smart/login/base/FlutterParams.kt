/*
 * Declares an empty companion object and CountryModel, a serializable type with no members.
 */
package com.calverex.smart.login.base

import java.io.Serializable

class FlutterParams {

    companion object

    class CountryModel : Serializable
}
