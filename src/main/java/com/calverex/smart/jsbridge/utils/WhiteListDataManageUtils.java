package com.calverex.smart.jsbridge.utils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

/**
 * Keeps the white list of hosts (JSON under "web_white_list").
 */
public class WhiteListDataManageUtils {

    public static void saveWhiteList(WhiteListData data) {
        if (data != null) {
            PreferencesGlobalUtil.e("web_white_list", JSON.toJSONString(data));
        }
    }
}
