/*
 * Message shape whose data field is another MasterGwProtocolBean, so an outer instance can carry
 * reqType while a nested one carries state, a count, node list, key map and success and fail
 * lists. Nothing here enforces which fields are filled at which level.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import java.util.List;
import java.util.Map;

public class MasterGwProtocolBean {

    private String reqType;
    /**
     * Same class as its holder, so nesting can go to any depth; getData returns null when no
     * nested part is set.
     */
    private MasterGwProtocolBean data;


    private String state;
    /**
     * Primitive int, so an absent count reads as 0, unlike the list and map fields, which read
     * null.
     */
    private int num;
    private List<String> slaver_node;
    /**
     * String-to-string map stored by reference; it starts null.
     */
    private Map<String, String> keyMap;
    private List<String> fail;
    private List<String> success;

    public MasterGwProtocolBean getData() {
        return data;
    }

    public List<String> getFail() {
        return fail;
    }

    public Map<String, String> getKeyMap() {
        return keyMap;
    }

    public int getNum() {
        return num;
    }

    public String getReqType() {
        return reqType;
    }

    public List<String> getSlaver_node() {
        return slaver_node;
    }

    public String getState() {
        return state;
    }

    public List<String> getSuccess() {
        return success;
    }

    public void setData(MasterGwProtocolBean data) {
        this.data = data;
    }

    public void setFail(List<String> fail) {
        this.fail = fail;
    }

    public void setKeyMap(Map<String, String> keyMap) {
        this.keyMap = keyMap;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setSlaver_node(List<String> slaver_node) {
        this.slaver_node = slaver_node;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSuccess(List<String> success) {
        this.success = success;
    }
}
