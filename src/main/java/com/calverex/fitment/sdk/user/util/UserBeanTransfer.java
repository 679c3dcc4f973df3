/*
 * Converts the platform User into the SDK's ThingFitmentUserBean by copying each listed property
 * through its getter and setter.
 */
package com.calverex.fitment.sdk.user.util;

import com.calverex.fitment.sdk.bean.ThingFitmentUserBean;
import com.calverex.smart.android.user.bean.User;

public class UserBeanTransfer {
    /**
     * Only the properties set below reach the bean. A field added to either class must be copied
     * here by hand, or it stays at the bean's default.
     */
    public static ThingFitmentUserBean transfer(User user) {
        // A missing user passes straight through as null, which ThingFitmentUser.getUser relies
        // on.
        if (null == user) {
            return null;
        }
        ThingFitmentUserBean userBean = new ThingFitmentUserBean();
        userBean.setRegFrom(user.getRegFrom());
        userBean.setUsername(user.getUsername());
        userBean.setSid(user.getSid());
        userBean.setUid(user.getUid());
        userBean.setService(user.getService());
        userBean.setEcode(user.getEcode());
        userBean.setNickName(user.getNickName());
        userBean.setPhoneCode(user.getPhoneCode());
        userBean.setPartnerIdentity(user.getPartnerIdentity());
        userBean.setMobile(user.getMobile());
        userBean.setUserType(user.getUserType());
        userBean.setProductCount(user.getProductCount());
        userBean.setEmail(user.getEmail());
        userBean.setDomain(user.getDomain());
        userBean.setHeadPic(user.getHeadPic());
        userBean.setTimezoneId(user.getTimezoneId());
        userBean.setDataVersion(user.getDataVersion());
        userBean.setTempUnit(user.getTempUnit());
        userBean.setNickName(user.getNickName());
        userBean.setExtras(user.getExtras());
        return userBean;
    }


}
