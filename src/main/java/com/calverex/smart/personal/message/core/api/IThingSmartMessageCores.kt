/*
 * Declares two interfaces with no members, for the message push core and the message settings
 * core.
 */
package com.calverex.smart.personal.message.core.api

interface IThingSmartMessagePushCore

interface IThingSmartMessageSettingCore
