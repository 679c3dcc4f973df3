/*
 * Declares a public class that holds only an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

public class NetworkConfigEnum {
    public companion object
}
