// Stand-in for the device SDK's group and gateway handles (IThingGroup, IThingGateway): a group's dps go to each of its
// devices through DeviceHost and come back to the group's listener; a gateway's listener hears its sub-devices' reports.
package com.calverex.standin;

import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GroupsAndGateways {

    public static IThingGroup group(long groupId) {
        return new IThingGroup() {
            private IGroupListener listener;

            @Override
            public void registerGroupListener(IGroupListener l) {
                listener = l;
            }

            @Override
            public void unRegisterGroupListener() {
                listener = null;
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                GroupBean bean = DeviceHost.get().getGroupBean(groupId);
                List<String> ids = bean == null || bean.getDevIds() == null ? Collections.emptyList() : bean.getDevIds();
                if (ids.isEmpty()) {
                    Main.post(() -> callback.onError(DeviceHost.DEVICE_NOT_FOUND, "group " + groupId));
                    return;
                }
                int[] left = {ids.size()};
                String[] error = {null};
                for (String devId : ids) {
                    DeviceHost.get().publish(devId, dps, new IResultCallback() {
                        @Override
                        public void onError(String code, String msg) {
                            error[0] = code;
                            done();
                        }

                        @Override
                        public void onSuccess() {
                            done();
                        }

                        private void done() {
                            if (--left[0] > 0) {
                                return;
                            }
                            if (error[0] != null) {
                                callback.onError(error[0], "group " + groupId);
                                return;
                            }
                            callback.onSuccess();
                            if (listener != null) {
                                listener.onDpUpdate(groupId, dps);
                            }
                        }
                    });
                }
            }

            @Override
            public void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback) {
                // The mode argument is ignored here, so every publish takes the same route through
                // DeviceHost, while the SDK's group handle uses the mode to choose how the dps are
                // sent.
                publishDps(dps, callback);
            }

            @Override
            public void publishDpCodes(Map<String, Object> dpCodes, IResultCallback callback) {
                publishDps(JSON.toJSONString(dpCodes), callback);
            }

            @Override
            public void onDestroy() {
                listener = null;
            }
        };
    }

    public static IThingGateway gateway(String gwId) {
        return new IThingGateway() {
            private final List<String> ids = new ArrayList<>();
            private IDevListener relay;

            @Override
            public void registerSubDevListener(ISubDevListener l) {
                unRegisterSubDevListener();
                relay = new IDevListener() {
                    @Override
                    public void onDpUpdate(String devId, String dpStr) {
                        l.onSubDevDpUpdate(devId, dpStr);
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {
                        List<String> one = Collections.singletonList(devId);
                        l.onSubDevStatusChanged(online ? one : Collections.emptyList(), online ? Collections.emptyList() : one);
                    }
                };
                for (DeviceBean sub : DeviceHost.get().getSubDevList(gwId)) {
                    ids.add(sub.getDevId());
                    DeviceHost.get().listen(sub.getDevId(), relay);
                }
            }

            @Override
            public void unRegisterSubDevListener() {
                for (String id : ids) {
                    DeviceHost.get().unlisten(id, relay);
                }
                ids.clear();
            }
        };
    }
}
