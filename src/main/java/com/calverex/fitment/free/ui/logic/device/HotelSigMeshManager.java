/*
 * Decides whether a hotel task still lacks a linked Bluetooth mesh gateway and, if so, shows a tip
 * before the caller goes on. refreshSigMeshState stores the given bean in a static field and
 * resets it to the initial state when some device is neither associated nor under a parent in the
 * task. showSigMeshTip later reads that same static bean, so it reports nothing until a refresh
 * has run. A true result tells the caller the action was handled here.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.bean.HotelSigMeshBean;
import com.calverex.fitment.free.ui.logic.position.PositionUtil;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.free.util.DoubleClick;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * 酒店项目未关联蓝牙网关管理类
 */
public class HotelSigMeshManager {
    /**
     * Mesh code that refreshSigMeshState writes into the bean; showSigMeshTip treats a bean with
     * this code and no mesh as the unlinked state.
     */
    public static String defaultMeshCode = "99999";

    /**
     * Shared by both methods. It is the caller's own object, so the setters in refreshSigMeshState
     * change that object too.
     */
    private static HotelSigMeshBean sigMeshBean;

    /**
     * Invoked when the user confirms the two-button dialog, so the caller can act on the
     * confirmation.
     */
    public interface IBindGatewayInterface {
        void onConfirmed();
    }

    private static volatile HotelSigMeshManager instance;

    private HotelSigMeshManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static HotelSigMeshManager getInstance() {
        if(instance==null){
            synchronized (HotelSigMeshManager.class){
                if(instance==null){
                    instance=new HotelSigMeshManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the caller should stop: on a detected double click, or after a dialog is
     * shown for the unlinked state. Returns false when no bean has been stored yet, or when the
     * bean has a mesh or a different code.
     */
    public boolean showSigMeshTip(Context context , String homeId, IBindGatewayInterface bindGatewayInterface) {
        if (DoubleClick.isDoubleClick()) {
            return true;
        }
        if(sigMeshBean==null){
            return false;
        }
        if(!sigMeshBean.isHasSigMesh() && TextUtils.equals(sigMeshBean.getMeshCode(), defaultMeshCode)){
            // When the template position cache is enabled for this home, only a plain tip is shown
            // and the callback is never invoked; otherwise a confirm/cancel dialog offers it.
            if (TemplatePositionCache.getInstance().getEnabled(homeId)) {
                FamilyDialogUtils.showTipDialog(context, sigMeshBean.getTipMsg(), "");
            } else {
                FamilyDialogUtils.showBooleanConfirmAndCancelDialog(context, sigMeshBean.getTipMsg(), "",
                        context.getResources().getString(R.string.C1),
                        context.getResources().getString(R.string.G2),
                        new BooleanConfirmAndCancelListener(){
                            @Override
                            public boolean onConfirm(Object o) {
                                if(bindGatewayInterface!=null){
                                    bindGatewayInterface.onConfirmed();
                                }
                                return true;
                            }
                            @Override
                            public boolean onCancel(Object o) {
                                return true;
                            }
                        });
            }
            return true;
        }
        return false;
    }

    public void refreshSigMeshState(String homeId, HotelSigMeshBean hotelSigMeshBean, List<DeviceBean> deviceBeanList, List<DeviceBean> associateDevices) {
        sigMeshBean = hotelSigMeshBean;
        // Each device that is neither in associateDevices nor under a parent in the task forces
        // the initial state. The values written are the same for every such device, so one hit
        // decides the outcome. If no device qualifies, the bean is kept as given.
        for (DeviceBean deviceBean : deviceBeanList) {
            boolean isParentInTask = PositionUtil.INSTANCE.isParentInTask(homeId,deviceBean);
            if (!associateDevices.contains(deviceBean) && !isParentInTask) {
                //存在未关联设备，则置为初始态
                sigMeshBean.setHasSigMesh(false);
                sigMeshBean.setMeshCode(defaultMeshCode);
                // The tip depends only on whether associateDevices is empty. For example, three
                // unassociated devices with zero associated ones give the P1 text, while the same
                // devices with one associated device give the Q1 text.
                if(associateDevices.isEmpty()) {
                    //任务中无已关联设备
                    sigMeshBean.setTipMsg(MicroContext.getApplication().getResources().getString(R.string.P1));
                }else{
                    sigMeshBean.setTipMsg(MicroContext.getApplication().getResources().getString(R.string.Q1));
                }
            }
        }
    }
}
