/*
 * Builds a two-page home screen that opens on the page last picked by the user, and screens
 * incoming retained MQTT messages against the current home. initView runs from onCreateView. It
 * wires the pager and tab strip, looks up the family service and registers the MQTT listener, and
 * onDestroy passes that same listener field to unregister. initView and the tab click handler
 * share the "LAST_TASK_TYPE_KEY" preference: page 1 is stored as type 9 and any other page as type
 * 1. The privacy check runs in onCreate, before any view exists.
 */
package com.calverex.fitment.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.home.PushStatusUtil;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.adapter.TaskHomeBasePagerAdapter;
import com.calverex.fitment.home.utils.DeviceGroupNetworkInterceptor;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.api.loginapi.LoginPrivacyService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.uispecs.component.NoScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.fragment.BaseFragment;

@ThingRequireApi
public class TaskHomeBaseFragment extends BaseFragment {

    /**
     * Read from a boolean resource in initView and given to both the adapter and the tab strip, so
     * both get the same setting.
     */
    private boolean hasIndicator = false;

    private TaskHomeBasePagerAdapter pagerAdapter;
    private PagerTab pagerTab;
    private NoScrollViewPager viewPager;
    private boolean viewCreated;
    /**
     * Assigned in initView; the MQTT listener reads it on each message and skips the home check
     * while it is still null.
     */
    private AbsFamilyService familyService;

    private void initView(View rootView) {
        hasIndicator = getResources().getBoolean(R.bool.task_home_has_indicator);

        // Stored type 9 opens page 1; any other value, including the default 1 when nothing was
        // saved, opens page 0. Example: the user tapped tab 1, saveLastTaskType stored 9, and the
        // next launch starts on page 1.
        int lastTaskType = PreferencesUtil.getInt("LAST_TASK_TYPE_KEY", 1);
        int defaultIndex = lastTaskType == 9 ? 1 : 0;
        pagerTab = rootView.findViewById(R.id.home_pager_tab);
        viewPager = rootView.findViewById(R.id.home_view_pager);

        pagerAdapter = new TaskHomeBasePagerAdapter(getChildFragmentManager(), getContext(), hasIndicator);

        pagerTab.setHasIndicator(hasIndicator);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before the tab strip binds to the pager and before setCurrentItem, so
        // the pager already has its pages when defaultIndex is selected.
        pagerTab.setViewPager(viewPager);
        viewPager.setCurrentItem(defaultIndex);
        // Only tab clicks save the choice; the shown code saves it from nowhere else.
        pagerTab.setOnItemTabClickListener(position -> saveLastTaskType(position));

        // 初始化设备分组网络拦截器
        DeviceGroupNetworkInterceptor.init();
        // 获取家庭的微服务
        familyService = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsFamilyService.class.getName());

        // 注册 MQTT 拦截器
        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttInterceptListener);

        PushStatusUtil.reportPushStatus();
    }

    /**
     * When no LoginPrivacyService is registered, the lookup returns null and nothing happens.
     */
    private void checkPrivacy() {
        LoginPrivacyService privacyService = MicroServiceManager.getInstance()
                .findServiceByInterface(LoginPrivacyService.class.getName());
        if (privacyService != null) {
            privacyService.w1(getActivity());
        }
    }

    // 保存上次选择的类型
    private static void saveLastTaskType(int position) {
        // The reverse of the mapping in initView: position 1 gives 9 and every other position
        // gives 1, so the stored value is always 1 or 9.
        int lastTaskType = 1;
        if (position == 1) {
            lastTaskType = 9;
        }
        PreferencesUtil.set("LAST_TASK_TYPE_KEY", lastTaskType);
    }

    public static TaskHomeBaseFragment newInstance() {
        return new TaskHomeBaseFragment();
    }

    @Override
    protected String getFragmentTag() {
        return "TaskHomeBaseFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each creation of the fragment, before onCreateView builds the pager.
        checkPrivacy();
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_home_base, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The listener passed here is the same field instance that initView registered.
        super.onDestroy();

        // 取消注册 MQTT 拦截器
        ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttInterceptListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager can call setUserVisibleHint before this fragment's view exists; this flag keeps
        // the status bar colour change from running until then.
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated && isVisibleToUser) {
            // 修改状态栏背景色
            CommonUtil.k(getActivity(), getResources().getColor(R.color.task_home_status_bar_color), true, true);
        }
    }

    /**
     * Created by the field initializer at construction, so it already exists when initView
     * registers it.
     */
    private IThingMqttInterceptListener mqttInterceptListener = new IThingMqttInterceptListener() {
        @Override
        public boolean onMessageIntercept(MqttMessageBean bean) {
            // Logs protocol, dataId and the raw payload of every message, whether or not it is
            // later filtered.
            L.i(
                    "MQTT_MESSAGE",
                    "protocol:"
                            + bean.getProtocol()
                            + "\n"
                            + "dataId:"
                            + bean.getDataId()
                            + "\n"
                            + "jsonData:"
                            + String.valueOf(bean.getData())
            );

            // Only protocol 33 messages that carry a payload are checked, and only once
            // familyService has been found; all others fall through to return false.
            if (bean.getProtocol() == 33
                    && null != bean.getData()
                    && null != familyService) {
                JSONObject data = bean.getData().getJSONObject("data");

                if (null != data) {
                    String dgId = data.getString("dgId");
                    // A current home id of 0 counts as no home: gid stays null and the message is
                    // let through. Example: dgId "123" while home 456 is current gives gid "456"
                    // and returns true; while home 123 is current it returns false.
                    String gid = (familyService.getCurrentHomeId() != 0L)
                            ? String.valueOf(familyService.getCurrentHomeId())
                            : null;

                    // dgId 与当前家庭 id 都不为空且不相等时拦截
                    if (!TextUtils.isEmpty(dgId) && !TextUtils.isEmpty(gid)) {
                        if (!TextUtils.equals(dgId, gid)) {
                            return true;
                        }
                    }
                }
            }
            // Also reached when the nested "data" object is missing or dgId is empty.
            return false;
        }

        // Left empty; this listener acts only through onMessageIntercept.
        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {
        }
    };
}
