package com.calverex.fitment.free.ui.model;

/**
 * 任务提交成功页面数据model
 */
public class TaskCommitSucModel {
}
