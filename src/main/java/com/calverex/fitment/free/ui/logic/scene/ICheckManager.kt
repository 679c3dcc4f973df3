/*
 * Type that CheckManager implements; it declares no members.
 */
package com.calverex.fitment.free.ui.logic.scene

interface ICheckManager {


}
