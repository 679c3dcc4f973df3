/*
 * Startup pipeline step whose class loading initializes global preferences and installs an
 * AbsDataInstance subclass into SassActivator. Running the step then initializes Realm with the
 * application context. The static block runs once, when the class is first initialized, so both
 * setups happen before run() can execute.
 */
package com.calverex.fitment.home;

import com.calverex.fitment.sdk.base.utils.PreferencesGlobalUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.interior.config.bean.ConfigDevResp;
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.AIPadTokenBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceConfigResultBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceProductBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBeanNew;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance;

import io.realm.Realm;

import java.util.ArrayList;

public class HomeSyncPipeLine extends AbstractPipeLineRunnable {

    static {
        // Preferences must be initialized with the application before PreferencesGlobalUtil is
        // read, as in PushStatusUtil.
        PreferencesGlobalUtil.init(ThingSmartSdk.getApplication());
        // Every override only delegates to super with the same arguments, so the installed
        // instance behaves exactly as AbsDataInstance does.
        SassActivator.INSTANCE.setDataInstance(new AbsDataInstance() {

            @Override
            public Object getAiPadToken(String deviceId, String community, AbsDataCallBack<AIPadTokenBean> defaultOurFaceInfoCallBack) {
                return super.getAiPadToken(deviceId, community, defaultOurFaceInfoCallBack);
            }

            @Override
            public Object getConfigDevice(String s, String n, AbsDataCallBack<ConfigDevResp> d) {
                return super.getConfigDevice(s, n, d);
            }

            @Override
            public Object getVisibleEntranceProducts(String communityId, AbsDataCallBack<ArrayList<VisibleEntranceProductBean>> gatewayResultAbsDataCallBack) {
                return super.getVisibleEntranceProducts(communityId, gatewayResultAbsDataCallBack);
            }

            @Override
            public Object getVisibleEntranceToken(String s, String n,String g, AbsDataCallBack<VisibleEntranceTokenBean> d) {
                return super.getVisibleEntranceToken(s, n,g, d);
            }

            @Override
            public Object getVisibleEntranceTokenNew(String s, String n,String g, AbsDataCallBack<VisibleEntranceTokenBeanNew> d) {
                return super.getVisibleEntranceTokenNew(s, n,g, d);
            }

            @Override
            public Object getVisibleEntranceConfigResult(String s, String n, AbsDataCallBack<VisibleEntranceConfigResultBean> d) {
                return super.getVisibleEntranceConfigResult(s, n, d);
            }

        });
    }

    @Override
    public void run() {
        // Realm.init must run before any Realm.getInstance call, such as the ones in HomeApp's
        // database wipe.
        Realm.init(MicroContext.getApplication());
    }
}
