package com.calverex.fitment.activator.ui.curtains.api

/**
 * 插件发现设备接口
 */
interface IThingDiscover
