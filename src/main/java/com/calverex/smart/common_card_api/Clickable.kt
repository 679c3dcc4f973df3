/*
 * Declares Clickable, an empty marker interface that requires no members from implementers.
 */
package com.calverex.smart.common_card_api

interface Clickable {
}
