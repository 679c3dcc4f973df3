/*
 * Marker interface with no members; VerifyCodeHandle implements it.
 */
package com.calverex.fitment.free.ui.logic.repair.verifycode

interface RepairCodeVerify {}
