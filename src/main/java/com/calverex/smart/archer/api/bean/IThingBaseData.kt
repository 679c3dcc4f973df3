package com.calverex.smart.archer.api.bean

/**
 * What a cell of a cell page hands back after binding its view (the fitment cells hand nothing).
 */
interface IThingBaseData
