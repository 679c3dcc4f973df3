package com.calverex.fitment.activator.nonenet.event;

/**
 * 页面关闭事件。
 */
public class PageCloseEventModel {
}
