package com.calverex.fitment.free.ui.logic.position;

/**
 * 位置异常母接口
 */
public interface IShiftPosition {
}
