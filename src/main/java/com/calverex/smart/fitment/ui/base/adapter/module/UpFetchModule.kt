/*
 * Declares an empty marker interface with no members to implement.
 */
package com.calverex.smart.fitment.ui.base.adapter.module

interface UpFetchModule
