package com.calverex.smart.fitment.network.domain.service.interfaces

import com.calverex.smart.fitment.network.domain.service.IService

/**
 * 清单详情相关网络服务接口
 */
interface IFreeTaskDetailService : IService {
}
