package com.zenlanex.smart.gzlminiapp.core.event;

import com.calverex.android.eventbus.ThingLiveData;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;

/** Sent when a mini-app is configured with its info. */
public interface UpdateMiniAppInfoEvent {
    ThingLiveData<MiniAppInfo> a();
}
