/*
 * Holds a room list and a family id in final fields, and derives two figures from the rooms: a
 * waiting count and whether the project can be submitted.
 */
package com.calverex.fitment.apartment.project.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProjectDetailBean {

    private final List<TaskRoomBean> data;
    private final String familyId;


    public ProjectDetailBean(List<TaskRoomBean> data,String familyId) {
        this.data = data;
        this.familyId = familyId;
    }

    public List<TaskRoomBean> getData() {
        return data;
    }

    public String getFamilyId() {
        return familyId;
    }

    /**
     * Counts rooms whose install status is 3. For example, statuses [3, 1, 3] give 2. A null list
     * throws here.
     */
    public int getWaitRecord(){
        int count = 0;
        for (TaskRoomBean item : data) {
            if (3 == item.getInstallStatus()){
                count++;
            }
        }
        return  count;
    }

    /**
     * Returns true only if every room has status 6, and stops at the first room that differs. An
     * empty list yields true.
     */
    public boolean isSubmittable(){
        boolean submittable = true;
        for (TaskRoomBean taskRoomBean : data) {
            if (taskRoomBean.getRoomStatus() != 6){
                submittable = false;
                break;
            }
        }
        return submittable;
    }

}
