/*
 * Abstract presenter for a group panel that keeps the group id, a device id, a group bean read at
 * construction and an RNPanelBusiness used for property reads and writes. Property reads and
 * writes choose their request keys by the runtime type. An RNMeshGroupPanelPresenter is keyed by
 * its device id, and any other subclass by the group id, with the fixed first argument 1. Business
 * results are turned into the panel's callback types, and a null callback is skipped. A
 * group-removal event sends the user to the home route with a dialog request, unless this panel
 * caused the removal (a SelfRemove event) or the activity is finishing. Subclasses decide through
 * isCurrentGroup which group ids belong to this panel.
 */
package com.calverex.smart.panel.base.presenter.v2.group;

import android.app.Activity;
import android.app.Dialog;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.rnplugin.trctpanelmanager.R;
import com.calverex.smart.rnplugin.trctpanelmanager.business.RNPanelBusiness;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.stencil.event.GroupNameEditEvent;
import com.calverex.stencil.event.type.GroupNameEditEventModel;

import java.util.Map;

public abstract class BaseGroupPanelPresenter extends RNPanelPresenter implements IGroupListener, GroupNameEditEvent {
    /**
     * Set only by onEvent(SelfRemove) and never reset here; once true, onGroupRemoved no longer
     * navigates home.
     */
    protected boolean selfRemoved;
    protected IThingGroup thingGroup;
    /**
     * Snapshot taken in the constructor; getTitle does not use it and reads the group again each
     * time.
     */
    protected GroupBean groupBean;
    protected final RNPanelBusiness business;
    private Dialog dialog = null;
    protected final long groupId;
    protected String devId;
    public BaseGroupPanelPresenter(Activity activity, long groupId, String devId) {
        super(activity);
        this.groupId = groupId;
        this.devId = devId;
        this.groupBean = InnerDeviceCoreProxy.getGroupBean(groupId);
        this.business = new RNPanelBusiness();
    }

    /**
     * With fromMesh true, both id arguments are the device id; otherwise the arguments are 1 and
     * the group id as decimal text, e.g. groupId 42 gives "42". The devId parameter hides the
     * field of the same name.
     */
    private void fetchDeviceProperty(String devId, boolean fromMesh, final Business.ResultListener<Map> listener) {
        if (fromMesh) {
            business.getDeviceProperty(devId, devId, listener);
        } else {
            business.getDeviceProperty(1, groupId + "", listener);
        }
    }

    /**
     * Same key choice as fetchDeviceProperty but for writes; the caller passes the mesh flag
     * instead of it being derived here.
     */
    public void saveGroupProperty(String devId, String property, String value, boolean isMeshGroup, final Business.ResultListener<Boolean> resultListener) {
        if (isMeshGroup) {
            business.saveDeviceProperty(devId, devId, property, value, resultListener);
        } else {
            business.saveDeviceProperty(1, groupId + "", property, value, resultListener);
        }
    }

    @Override
    public void getDeviceProperty(final IPropertyCallback<Map> propertyCallback) {
        // The request is still sent when propertyCallback is null; only the result is dropped.
        Business.ResultListener listener = new Business.ResultListener<Map>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map map, String apiName) {
                if (propertyCallback != null) {
                    propertyCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map map, String apiName) {
                if (propertyCallback != null) {
                    propertyCallback.onSuccess(map);
                }
            }
        };
        // The branch is chosen by runtime type, so every subclass other than
        // RNMeshGroupPanelPresenter takes the group-id path.
        fetchDeviceProperty(devId, this instanceof RNMeshGroupPanelPresenter, listener);
    }

    @Override
    public void getDp(String dp, IResultCallback resultCallback) {
        L.e("RNPanelPresenter", "rn group getDp:" + dp);
    }

    @Override
    public String getTitle() {
        // A fresh lookup picks up the latest name after a rename; an unknown group yields an empty
        // title instead of null.
        GroupBean bean = InnerDeviceCoreProxy.getGroupBean(groupId);
        if (bean == null) {
            return "";
        }
        return bean.getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decides whether a removal reported to onGroupRemoved concerns this panel.
     */
    public abstract boolean isCurrentGroup(long whichGroupId);
    @Override
    public void sendByInternet(String dps, IResultCallback resultCallback) {

    }

    @Override
    public void sendByIntranet(String dps, IResultCallback resultCallback) {
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
    }

    @Override
    public void onGroupRemoved(long whichGroupRemove) {
        StringBuilder builder = new StringBuilder();
        builder.append("onRemoved").append(whichGroupRemove);
        // All three must hold: the removed group is this panel's, the removal did not come from
        // this panel, and the activity is not already finishing.
        if (isCurrentGroup(whichGroupRemove) && !selfRemoved && !mContext.isFinishing()) {
            Activity activity = ActivityStackUtil.l();
            // If ActivityStackUtil.l() returns null the method returns without navigating.
            if (activity == null) {
                return;
            }
            //跳转到主页面
            UrlBuilder homeBuilder = new UrlBuilder(mContext, "home");
            // The extras ask the home route to show the dialog with id devRemove and a text taken
            // from the app resources.
            homeBuilder.putString("event_type", "show_dialog");
            homeBuilder.putString("dialog_id", "devRemove");
            homeBuilder.putString("dialog_txt", mContext.getString(R.string.c));
            UrlRouter.execute(homeBuilder);
        }
    }

    @Override
    public void onDpCodeUpdate(long l, Map<String, Object> map) {
    }

    @Override
    public void onDpUpdate(long l, String s) {
    }

    @Override
    public void saveDeviceProperty(String property, String value, IResultCallback resultCallback) {
        // bizResult itself is not inspected; any onSuccess call is reported as success, even with
        // a false payload.
        Business.ResultListener listener = new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        };
        // Same runtime-type routing as getDeviceProperty, so reads and writes hit the same keys.
        saveGroupProperty(devId, property, value, this instanceof RNMeshGroupPanelPresenter, listener);
    }

    @Override
    public void onEvent(GroupNameEditEventModel event) {
        // The event's contents are unused; the manager is just told to refresh device info.
        mManager.onDevInfoUpdate();
    }


    /**
     * Not an interface override; this flag is what keeps onGroupRemoved from navigating when this
     * panel removed the group itself.
     */
    public void onEvent(SelfRemove selfRemove) {
        selfRemoved = true;
    }

}
