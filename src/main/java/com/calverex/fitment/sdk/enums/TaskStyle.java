/*
 * String work-order type keys, kept as constants of a source-retained annotation. Values are
 * compared as exact strings: most are upper case, but CLIGHTING is lower case.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *工单类型定义
 */
@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskStyle {
    String APARTMENT = "APARTMENT";
    //灯光工单
    String CLIGHTING = "clighting";
    //酒店类工单
    String HOTEL = "NETWORK";
    String CONSTRUCTION = "CONSTRUCTION";
    //门口机、门禁 工单
    String ENTRANCE = "ENTRANCE";
    //局域网工单
    String LAN = "LAN";
    //保养工单
    String MAINTAIN = "MAINTAIN";
    //拆除工单
    String DISMANTLE = "DISMANTLE";
    String NETWORK_POINT = "NETWORK_POINT";
    String NETWORK_PID = "NETWORK_PID";
    String NET_TEMPLATE_WORK = "NET_TEMPLATE_WORK";
    String NET_TEMPLATE_REPAIR = "NET_REPAIR_WORK";
    String NT_DOC = "NT_DOC";
    String SP_SIMPLE_CONS = "SP_SIMPLE_CONS";
    String NET_FREE_WORK = "NET_FREE_WORK";
}
