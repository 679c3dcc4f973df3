/*
 * Builds a local data-point control frame as JSON and sends it through the gateway as a
 * CONTROL_NEW frame. release does nothing.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.confusebean.SandO;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.LinkedHashMap;

public class ThingFitmentDevLocalControlImpl {
    public void release() {

    }

    private static final String TAG = "DevLocalControlImpl";

    public void sendControl(String mGwId, String cid, int ctype, LinkedHashMap<String, Object> data, SandO sando, IResultCallback resultCallback) {
        /**
         * 接口
         * 用于发送dp点信息
         * */

        JSONObject object = new JSONObject();
        // When cid equals the gateway id, the target is the gateway itself and the frame holds
        // only "dps". Otherwise cid and ctype tell the gateway which sub-device the frame is for.
        if (!TextUtils.equals(mGwId, cid)) {//网关不转发
            object.put("cid", cid);
            object.put("ctype", ctype);
        }
        object.put("dps", data);
        L.i(TAG, "send local control:" + object.toString());
        LanControlModel.sendDpControl(mGwId, object, sando, FrameTypeEnum.CONTROL_NEW, resultCallback);

    }
}
