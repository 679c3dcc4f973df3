/*
 * Shows a local scene panel for one device, named by the "devId" intent extra, and sends that
 * device's scene bindings to it. onCreate resolves the DeviceBean through FitmentManager and
 * creates a ThingFitmentLocalPanelImpl for it. The "more" view routes to "local_panel_more" with
 * the same devId. sendCommand finds the rule panel config for the device, sets a rule name on each
 * binding, serializes it as a ScenePanelCommandBean to JSON and sends it through the local panel.
 * The activity registers with the SDK event bus in onCreate and unregisters in onDestroy, where
 * the local panel is also destroyed.
 */
package com.calverex.smart.panel.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.ThingSceneManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentLocalPanelImpl;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.bean.ScenePanelCommandBean;
import com.calverex.smart.panel.react_native.R;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DialogUtil;
import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

public class LocalScenePanelActivity extends BaseActivity {

    private String devId;

    private DeviceBean deviceBean;

    private ThingFitmentLocalPanelImpl localScenePanel;

    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same view id is looked up in initView, where this listener is attached.
            if (v.getId() == R.id.a) {
                // goto more
                Bundle bundle = new Bundle();
                bundle.putString("devId", devId);
                UrlRouter.execute(UrlRouter.makeBuilder(LocalScenePanelActivity.this, "local_panel_more", bundle));
            }
        }
    };

    @Override
    protected String getPageName() {
        return "LocalScenePanelActivity";
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle(getString(R.string.e));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);

        // Later steps assume this lookup found a bean: initView reads its name, and sendCommand
        // reads its local key and node id.
        devId = getIntent().getStringExtra("devId");
        deviceBean = FitmentManager.getInstance().getDeviceBeanByRealDevId(devId);

        // initToolbar runs before initView, so the resource title it sets is then replaced by the
        // device name.
        initToolbar();
        initView();
        // Created after the views, so it is only needed once the user sends a command; onDestroy
        // null-checks it in case onCreate stopped before this line.
        localScenePanel = (ThingFitmentLocalPanelImpl) ThingSceneManager.getInstance().newThingLocalScenePanel(deviceBean);
        ThingSdk.getEventBus().register(this);
    }

    private void initView() {
        TextView more = (TextView) findViewById(R.id.a);
        more.setOnClickListener(moreClickListener);

        setTitle(deviceBean.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localScenePanel != null) {
            localScenePanel.onDestroy();
        }

        ThingSdk.getEventBus().unregister(this);
    }

    // send

    public RulePanelConfigBean findRulePanelBean() {
        // A bean matches when its devId equals this device's local key, not the devId extra; the
        // first match wins, and a null list gives null.
        List<RulePanelConfigBean> list = FitmentManager.getInstance().getCurrentRulePanelBeanList();
        if (list != null) {
            for (RulePanelConfigBean bean : list) {
                if (bean.getDevId().equals(deviceBean.getLocalKey())) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void sendCommand(View view) {
        RulePanelConfigBean bean = findRulePanelBean();
        if (bean != null) {
            // The rule names are set on the bindings before they are copied into the command, so
            // the JSON carries the new names.
            for (RuleBindConfigBean bind : bean.getBinds()) {
                bind.setRuleName(getResources().getString(R.string.d));
            }
        }

        // With no matching config nothing is sent and only the resource message is shown.
        if (bean != null) {
            ScenePanelCommandBean sceneSwitchBean = new ScenePanelCommandBean();
            // The command targets the device's node id as its cid, with the bindings of the
            // matched config.
            sceneSwitchBean.setCid(deviceBean.getNodeId());
            sceneSwitchBean.setBinds(bean.getBinds());
            String param = JSON.toJSONString(sceneSwitchBean);

            ProgressUtil.h(this, getResources().getString(R.string.m));

            new StringBuilder().append("send:").append(param);
            // Either callback ends the progress started above; on error the error text is appended
            // to the message.
            localScenePanel.sendPanelConfigLegacy(param, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    ProgressUtil.d();
                    DialogUtil.f(LocalScenePanelActivity.this, getResources().getString(R.string.b) + error, null);
                }

                @Override
                public void onSuccess() {
                    ProgressUtil.d();
                    DialogUtil.f(LocalScenePanelActivity.this, getResources().getString(R.string.h), null);
                }
            });
        } else {
            ToastUtil.c(LocalScenePanelActivity.this, getResources().getString(R.string.f));
        }
    }
}
