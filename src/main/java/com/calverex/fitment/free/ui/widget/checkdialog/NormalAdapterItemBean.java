/*
 * Plain data holder for one list item: a name, an address, a status code and two project counts,
 * each with a getter and setter and no checks between them.
 */
package com.calverex.fitment.free.ui.widget.checkdialog;

public class NormalAdapterItemBean {
    private String name;
    private String address;
    private int status;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    // 项目总数
    private int projectNum;
    // 未完成项目数
    private int projectUnDoNum;

    /**
     * Nothing here ties projectUnDoNum to projectNum, so the undone count is never checked against
     * the total.
     */
    public int getProjectNum() {
        return projectNum;
    }

    public int getProjectUnDoNum() {
        return projectUnDoNum;
    }

    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectNum(int projectNum) {
        this.projectNum = projectNum;
    }

    public void setProjectUnDoNum(int projectUnDoNum) {
        this.projectUnDoNum = projectUnDoNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
