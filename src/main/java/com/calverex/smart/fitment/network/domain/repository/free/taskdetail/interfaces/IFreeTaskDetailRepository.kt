package com.calverex.smart.fitment.network.domain.repository.free.taskdetail.interfaces

import com.calverex.smart.fitment.network.domain.repository.IRepository

/**
 * 清单详情界面数据仓库接口
 */
interface IFreeTaskDetailRepository : IRepository {
}
