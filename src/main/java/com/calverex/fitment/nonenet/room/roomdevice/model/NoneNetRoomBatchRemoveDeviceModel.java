/*
 * Backs the batch-remove screen by reading device lists from the non-net fitment manager and
 * turning unplaced entries into FDeviceBean objects. The constructor registers a listener for this
 * home and room that posts message 307 on any change. onDestroy must be called to unregister it
 * with the same ids and listener instance.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import android.content.Context;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

@ThingRequireApi
public class NoneNetRoomBatchRemoveDeviceModel extends BaseModel implements INoneNetRoomBatchRemoveDeviceModel{
    private String roomId;
    private String homeId;
    private AbsNoneNetFitmentService fitmentService;
    private IUnPlacedDeviceChangeListener unPlacedDeviceListener;

    public NoneNetRoomBatchRemoveDeviceModel(Context context, SafeHandler handler, String roomId, String homeId) {
        super(context, handler);
        this.roomId = roomId;
        this.homeId = homeId;
        // The looked-up service is dereferenced at once, so an AbsFitmentService must be
        // registered before this model is built or construction throws NullPointerException.
        AbsFitmentService service = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName());
        fitmentService = service.getNoneNetFitmentService();
        // The changed list is ignored and only message 307 is posted, so fresh data has to be read
        // through getUnPlacedDeviceList.
        unPlacedDeviceListener = new IUnPlacedDeviceChangeListener() {
            @Override
            public void OnUnPlacedDeviceChanged(List<UnPlacedDeviceBean> list) {
                mHandler.sendEmptyMessage(307);
            }
        };
        fitmentService.getFitmentManager().registerUnPlacedDeviceChangeListener(homeId, roomId, unPlacedDeviceListener);
    }

    @Override
    public void onDestroy() {
        // homeId, roomId and the listener are set only in the constructor, so removal always
        // matches the registration.
        fitmentService.getFitmentManager().unRegisterUnPlacedDeviceChangeListener(homeId, roomId, unPlacedDeviceListener);
    }

    /**
     * Builds a new FDeviceBean per unplaced entry and returns an empty list, never null, when the
     * manager has none. Only the inner DeviceBean gets an id here; the outer devId is not derived
     * from the local bean.
     */
    @Override
    public List<FDeviceBean> getUnPlacedDeviceList() {
        List<FDeviceBean> list = new ArrayList<>();
        List<UnPlacedDeviceBean> unPlacedDeviceBeans = fitmentService.getFitmentManager().getUnPlacedDevices();
        if(unPlacedDeviceBeans != null) {
            for(UnPlacedDeviceBean unPlacedDeviceBean : unPlacedDeviceBeans){
                FDeviceBean fDeviceBean = new FDeviceBean();
                ProductConfigBean configBean = unPlacedDeviceBean.getProductConfigBean();
                // Without a product config the name falls back to string resource D0 and no
                // product id is set; otherwise the config's category becomes the product id.
                if(configBean == null) {
                    fDeviceBean.setName(mContext.getResources().getString(R.string.D0));
                } else {
                    fDeviceBean.setName(configBean.getName());
                    fDeviceBean.setProductId(configBean.getCategory());
                }
                // The config is stored even when it is null.
                fDeviceBean.setProductConfigBean(configBean);
                fDeviceBean.setLocalBean(unPlacedDeviceBean.getDeviceLocalBean());
                DeviceBean deviceBean = new DeviceBean();
                deviceBean.setDevId(unPlacedDeviceBean.getDevId());
                fDeviceBean.setDeviceBean(deviceBean);
                list.add(fDeviceBean);
            }
            return list;
        }
        return list;
    }

    @Override
    public List<? extends FDeviceBean> getGateways() {
        return fitmentService.getFitmentManager().getAllGateways();
    }

    /**
     * Keeps devices flagged always-real that are not gateways, in manager order; the house info
     * and its device list must be non-null.
     */
    @Override
    public List<FDeviceBean> getRealDevices() {
        List<FDeviceBean> deviceBeans = fitmentService.getFitmentManager().getHouseInfoAndOperate(homeId, roomId).getDeviceBeanList();
        List<FDeviceBean> realDevices = new ArrayList<>();
        for (FDeviceBean deviceBean : deviceBeans) {
            boolean isReal = deviceBean.isAlwaysRealDevice();
            boolean isGateWay = deviceBean.isGateway();
            if(isReal && !isGateWay) {
                realDevices.add(deviceBean);
            }
        }
        return realDevices;
    }
}
