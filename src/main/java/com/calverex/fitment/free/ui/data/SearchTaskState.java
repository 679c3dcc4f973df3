/*
 * Describes one selectable task state: a name, an integer value and a selection flag that can be
 * toggled.
 */
package com.calverex.fitment.free.ui.data;

import java.util.Objects;

public class SearchTaskState {
    /**状态名称*/
    private String stateName;
    /**状态值*/
    private int stateValue;
    /**是否选中*/
    private boolean isSelect;

    public SearchTaskState() {
    }

    /**
     * Equality uses only the value and the name, ignoring isSelect, so ("Done", 2, true) equals
     * ("Done", 2, false); a name that is null on both sides also matches.
     */
    @Override
    public boolean equals(Object obj){
        if (this == obj){
            return true;
        }

        if (!(obj instanceof SearchTaskState)){
            return false;
        }

        SearchTaskState searchTaskState = (SearchTaskState) obj;

        return this.getStateValue() == searchTaskState.getStateValue() && Objects.equals(this.getStateName(), searchTaskState.getStateName());
    }

    public String getStateName() {
        return stateName;
    }

    public int getStateValue() {
        return stateValue;
    }

    /**
     * Hashes the same two fields that equals compares, so equal states always share a hash code in
     * sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getStateName(),getStateValue());
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    public SearchTaskState(String stateName, int stateValue, boolean isSelect) {
        this.stateName = stateName;
        this.stateValue = stateValue;
        this.isSelect = isSelect;
    }
}
