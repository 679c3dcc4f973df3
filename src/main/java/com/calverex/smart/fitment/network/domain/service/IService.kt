package com.calverex.smart.fitment.network.domain.service

/**
 * 描述Service的功能
 */
interface IService
