/*
 * Converts server response beans for projects and their tasks into SDK beans. convertTaskList
 * copies one project record and builds its task list through convertTasks, which runs convertTask
 * on each entry, while convertProjectList maps a list response through convertProject. The
 * single-item converters return a fresh, unfilled bean for null input rather than null. Some
 * fields change type on the way: time strings become longs, the project task type becomes a string
 * and the check level string becomes an int.
 */
package com.calverex.fitment.sdk.core.util;

import com.calverex.fitment.interior.bean.ProjectListRespBean;
import com.calverex.fitment.interior.bean.ProjectRespBean;
import com.calverex.fitment.interior.bean.ProjectTaskListRespBean;
import com.calverex.fitment.interior.bean.ProjectTaskRespBean;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修交付实体转换
 */
public class ProjectBeanTransfer {

    /**
     * Start and end times arrive as strings and are parsed with Long.parseLong, so "12345" becomes
     * 12345L; a null or non-numeric value throws NumberFormatException and no bean is returned.
     */
    public static ThingFitmentProjectBean convertTaskList(ProjectTaskListRespBean bean) {
        ThingFitmentProjectBean mBean = new ThingFitmentProjectBean();
        if (bean != null) {
            mBean.setRecordId(bean.getRecordId());
            mBean.setProjectId(bean.getProjectId());
            mBean.setProjectName(bean.getProjectName());
            mBean.setStartTime(Long.parseLong(bean.getStartTime()));
            mBean.setEndTime(Long.parseLong(bean.getEndTime()));
            mBean.setStatus(bean.getStatus());
            mBean.setProjectAddress(bean.getProjectAddress());
            mBean.setRoomDone(bean.getRoomDone());
            mBean.setRoomTotal(bean.getRoomTotal());
            mBean.setRoomUnDone(bean.getRoomUnDone());
            mBean.setTaskType(bean.getTaskType());
            mBean.setRecordName(bean.getRecordName());
            mBean.setType(bean.getType());
            mBean.setCustomerAccount(bean.getCustomerAccount());
            mBean.setCustomerName(bean.getCustomerName());
            mBean.setTemplateId(bean.getTemplateId());
            mBean.setTemplateName(bean.getTemplateName());
            mBean.setCheckLevel(bean.getCheckLevel());
            // convertTasks reads the getTasks list of this same response bean, so a null or empty
            // task list gives an empty list here, never null.
            mBean.setTaskListModel(convertTasks(bean));
            mBean.setCommitType(bean.getCommitType());
        }
        return mBean;
    }

    /**
     * The response is dereferenced without a check, so it must not be null; null or empty data
     * yields an empty list, and a null entry becomes an empty bean.
     */
    public static List<ThingFitmentProjectBean> convertProjectList(ProjectListRespBean bean) {
        List<ThingFitmentProjectBean> mList = new ArrayList<>();
        List<ProjectRespBean> list = bean.getData();
        if (list != null && list.size() > 0) {
            for (ProjectRespBean item : list) {
                mList.add(convertProject(item));
            }
        }
        return mList;
    }

    /**
     * Copies fewer fields than convertTaskList: record name, customer, template, check level,
     * commit type and tasks stay unset, and the times are copied without parsing.
     */
    public static ThingFitmentProjectBean convertProject(ProjectRespBean bean) {
        ThingFitmentProjectBean mBean = new ThingFitmentProjectBean();
        if (bean != null) {
            mBean.setRecordId(bean.getRecordId());
            mBean.setProjectId(bean.getProjectId());
            mBean.setProjectName(bean.getProjectName());
            mBean.setStartTime(bean.getStartTime());
            mBean.setEndTime(bean.getEndTime());
            mBean.setStatus(bean.getStatus());
            mBean.setProjectAddress(bean.getProjectAddress());
            mBean.setRoomDone(bean.getRoomDone());
            mBean.setRoomTotal(bean.getRoomTotal());
            mBean.setRoomUnDone(bean.getRoomUnDone());
            // String.valueOf gives the text form, for example 9 becomes "9", matching the string
            // task type that convertTaskList copies directly.
            mBean.setTaskType(String.valueOf(bean.getTaskType()));
        }
        return mBean;
    }

    public static List<ThingFitmentTaskListBean> convertTasks(ProjectTaskListRespBean bean) {
        List<ThingFitmentTaskListBean> mList = new ArrayList<>();
        List<ProjectTaskRespBean> list = bean.getTasks();
        if (list != null && list.size() > 0) {
            for (ProjectTaskRespBean item : list) {
                mList.add(convertTask(item));
            }
        }
        return mList;
    }

    public static ThingFitmentTaskListBean convertTask(ProjectTaskRespBean bean) {
        ThingFitmentTaskListBean mBean = new ThingFitmentTaskListBean();
        if (bean != null) {
            // A positive dgId wins, otherwise groupId is used: dgId 0 with groupId 42 gives 42,
            // while dgId 7 gives 7 whatever groupId is.
            if (bean.getDgId() > 0) {
                mBean.setDgId(bean.getDgId());
            } else {
                mBean.setDgId(bean.getGroupId());
            }
            mBean.setTaskId(bean.getTaskId());
            mBean.setStatus(bean.getStatus());
            // The nested room object takes priority; only when it is null are the flat roomName
            // and roomId fields used.
            if (bean.getRoom() != null) {
                mBean.setRoomName(bean.getRoom().getRoom());
                mBean.setRoomId(bean.getRoom().getRoomId());
            } else {
                mBean.setRoomName(bean.getRoomName());
                mBean.setRoomId(bean.getRoomId());
            }
            mBean.setRecordId(bean.getRecordId());
            mBean.setTaskId(bean.getTaskId());
            mBean.setTemplateId(bean.getTemplateId());
            // The check level arrives as a string and is parsed, so "2" becomes 2; null or
            // non-numeric text throws NumberFormatException, which also aborts convertTasks for
            // the whole list.
            mBean.setCheckLevel(Integer.parseInt(bean.getCheckLevel()));
            mBean.setGmtCreate(bean.getGmtCreate());
            mBean.setGmtModified(bean.getGmtModified());
        }
        return mBean;
    }

}
