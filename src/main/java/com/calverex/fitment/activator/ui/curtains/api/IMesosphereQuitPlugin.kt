/*
 * Empty interface, so implementers gain only the type and no members.
 */
package com.calverex.fitment.activator.ui.curtains.api

interface IMesosphereQuitPlugin
