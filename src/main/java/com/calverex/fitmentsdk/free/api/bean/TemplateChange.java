/*
 * Wraps one boolean flag behind an accessor pair.
 */
package com.calverex.fitmentsdk.free.api.bean;

public class TemplateChange {
    /**
     * The field is package-private, so code in the same package can bypass the accessors.
     */
    boolean dealMutlConsrStatus;

    public boolean isDealMutlConsrStatus() {
        return dealMutlConsrStatus;
    }

    public void setDealMutlConsrStatus(boolean dealMutlConsrStatus) {
        this.dealMutlConsrStatus = dealMutlConsrStatus;
    }
}
