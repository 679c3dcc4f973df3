package com.calverex.fitment.free.ui.logic.dp;

/**
 * 此类描述数据层接口
 *
 */
public interface IChangeDpName {

}
