/*
 * Serves a screen for one offline fitment task, keyed by the task id given at construction. It
 * reads houses, units and statuses from the fitment manager and turns houses into NoneNetTaskBean
 * rows kept in one shared taskList. Asynchronous outcomes reach the presenter as integer message
 * codes on the SafeHandler. Uploading house tasks runs in sequence: position tags for the houses
 * go first, and only a true result from that step lets the history upload run. Gateway log upload
 * fetches a storage signature per unit, sends the archive with an OkHttp PUT, then notifies the
 * server, and a latch gathers the per-unit results.
 */
package com.calverex.fitment.nonenet.task.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.event.UploadTaskSuccessModel;
import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.StorageUploadSign;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestCallBack;
import com.calverex.fitment.sdk.api.positiontag.IQueryResult;
import com.calverex.fitment.sdk.api.positiontag.PositionTagDao;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ThingRequireApi
public class NoneNetTaskModel extends BaseModel implements INonNetTaskModel {

    /**
     * Looked up once in the constructor and used by every method with no null check; if the
     * service lookup returns null, the constructor throws a NullPointerException.
     */
    private AbsNoneNetFitmentService fitmentService;

    /**
     * Overwritten by getStatusList only when the manager returns a non-null list; otherwise it
     * keeps its earlier value.
     */
    private List<StatusBean> statusList=new ArrayList<>();

    /**
     * Cleared and refilled in place by convertHousesToTasks, so the list returned by
     * convertToTasks and the list sent with message 203 are this same object and change on the
     * next conversion.
     */
    List<NoneNetTaskBean> taskList=new ArrayList<>();

    /**
     * Keys every manager lookup and both gateway log paths.
     */
    private String taskId;


    public NoneNetTaskModel(Context context, SafeHandler handler, String id){
        super(context, handler);
        taskId=id;
        fitmentService= ((AbsFitmentService)MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
    }


    @Override
    public List<NoneNetTaskBean> convertToTasks(List<StatusBean> statuses,String building,String unit) {
        List<UnitBean> units=new ArrayList<>();
        // A null building or unit throws here, because equals is called on the argument.
        if (!building.equals(mContext.getResources().getString(R.string.all))){
            UnitBean unitBean=new UnitBean();
            unitBean.setBuilding(building);
            List<String> unitNames=new ArrayList<>();
            if (!unit.equals(mContext.getResources().getString(R.string.all))){
                unitNames.add(unit);
            }
            unitBean.setUnits(unitNames);
            units.add(unitBean);
        }

        List<HouseBean> houseBeans = fitmentService.getFitmentManager().getHouseList(taskId,statuses,units,new ArrayList<>());
        convertHousesToTasks(houseBeans);
        return taskList;
    }

    @Override
    public List<UnitBean> getUnits() {
        List<UnitBean> units=new ArrayList<>();
        // The manager is queried twice, once for the null check and once for the copy.
        if (fitmentService.getFitmentManager().getUnitInfoListInTask(taskId)!=null){
            units.addAll(fitmentService.getFitmentManager().getUnitInfoListInTask(taskId));
        }
        if (!units.isEmpty()){
            for (UnitBean unitBean:units){
                // Inserts into the unit list held by each bean the manager returned, not into a
                // fresh list.
                unitBean.getUnits().add(0,mContext.getResources().getString(R.string.all));
            }
        }
        UnitBean everything=new UnitBean();
        everything.setBuilding(mContext.getResources().getString(R.string.all));
        List<String> u=new ArrayList<>();
        u.add(mContext.getResources().getString(R.string.all));
        everything.setUnits(u);
        units.add(0,everything);
        return units;
    }

    @Override
    public List<StatusBean> getStatusList() {
        if (fitmentService.getFitmentManager().getStatusListInTask(taskId)!=null){
            statusList=fitmentService.getFitmentManager().getStatusListInTask(taskId);
        }else {
            return null;
        }
        return statusList;
    }

    @Override
    public void refresh() {
        // Asynchronous. Failure posts 204 with no payload; success rebuilds taskList and posts 203
        // with it as obj.
        fitmentService.getFitmentManager().requestAllHouseList(taskId, new Business.ResultListener<List<HouseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, List<HouseBean> houseBeans, String s) {
                mHandler.sendEmptyMessage(204);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, List<HouseBean> houseBeans, String s) {
                convertHousesToTasks(houseBeans);
                Message msg=mHandler.obtainMessage();
                msg.what=203;
                msg.obj=taskList;
                mHandler.sendMessage(msg);
            }
        });
    }


    @SuppressLint("WrongConstant")
    private void convertHousesToTasks(List<HouseBean> houseBeans){
        taskList.clear();
        if (houseBeans!=null &&houseBeans.size()>0){
            for (HouseBean houseBean:houseBeans){
                NoneNetTaskBean taskBean=new NoneNetTaskBean();
                taskBean.setHouseId(houseBean.getHid());
                taskBean.setBuilding(houseBean.getBuilding());
                taskBean.setDoorModel(houseBean.getDoorModel());
                taskBean.setRoomName(houseBean.getRoomName());
                taskBean.setTaskStatus(houseBean.getTaskStatus());
                taskBean.setUnit(houseBean.getUnit());
                taskBean.setSyncStatus(houseBean.getSyncStatus());
                taskBean.setGmtModified(houseBean.getGmtModified());
                taskBean.setConfigId(houseBean.getConfigId());

                File fileDir=new File(FitmentUpgradeUtil.getGatewayLogDir(taskId,houseBean.getHid()));
                // Marks the row uploadable only when a gateway log directory exists for this task
                // and house.
                if (fileDir.exists()){
                    taskBean.setCanUploadGateWayLog(true);
                }
                taskList.add(taskBean);
            }
        }
    }


    /**
     * Builds the upload URL as the signature's end URI followed by its cloud key. Content-Type,
     * Authorization and Date headers are all taken from the signature's header map.
     */
    private void uploadFileToStorage(String building, String unit, File file,StorageUploadSign storageUploadSign,IResultCallback resultCallback){

        // The same Content-Type header value serves both as the body's media type and as the
        // explicit header.
        MediaType mediaType=MediaType.parse((String) storageUploadSign.getHeaders().get("Content-Type"));
        String url=storageUploadSign.getEndUri()+storageUploadSign.getCloudkey();
        L.i("NoneNetTaskModel","Upload file with url : "+url);

        Request request=new Request.Builder().url(url)
                .put(RequestBody.create(mediaType, file))
                .addHeader("Content-Type", (String) storageUploadSign.getHeaders().get("Content-Type"))
                .addHeader("Authorization", (String) storageUploadSign.getHeaders().get("Authorization"))
                .addHeader("Date", (String) storageUploadSign.getHeaders().get("Date"))
                .build();

        // Runs asynchronously, so both callbacks fire on an OkHttp thread, not the UI thread.
        ThingSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (resultCallback!=null){
                    resultCallback.onError("",e.getMessage());
                }
            }

            // Only after the storage request succeeds is the server told about the log, and the
            // caller's result comes from that notification.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first releases the body. Status code and message stay readable because
                // they come from the status line, not the body.
                response.close();
                if (!response.isSuccessful()){
                    if (resultCallback!=null){
                        resultCallback.onError(String.valueOf(response.code()),response.message());
                    }
                    return;
                }
                // 通知服务器
                fitmentService.getFitmentManager().uploadGateWayLog(building, unit, storageUploadSign, new IRequestCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (resultCallback!=null){
                            resultCallback.onSuccess();
                        }

                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        if (resultCallback!=null){
                            resultCallback.onError(errorCode,message);
                        }

                    }
                });
            }
        });
    }


    /**
     * Passes the params and callback straight to the manager.
     */
    private void uploadHistory(List<HouseTaskUploadParam> params, IResultCallback callback){
        fitmentService.getFitmentManager().uploadHistory(params, callback);
    }



    /**
     * Requests a signature for the given remote file name, then uploads the local log archive for
     * this task, building and unit. The callback is invoked without a null check, so it must be
     * non-null.
     */
    private void uploadFileWithSign(String building, String unit, String fileName, IResultCallback callback) {
        // 获取上传签名
        fitmentService.getFitmentManager().getStorageUploadSign(fileName, new IRequestCallBack<StorageUploadSign>() {
            @Override
            public void onSuccess(StorageUploadSign storageUploadSign) {
                // 获取签名成功，获取文件并上传
                File file = new File(FitmentUpgradeUtil.getGatewayLogFilePath(taskId,building,unit));
                // A missing local archive is reported as an error with empty code and message, and
                // no storage request is made.
                if (file.exists()) {
                    uploadFileToStorage(building, unit, file, storageUploadSign,callback);
                }else {
                    callback.onError("","");
                }
            }
            @Override
            public void onError(String code, String error) {
                // 获取上传签名时错误
                callback.onError(code, error);
            }
        });
    }

    /**
     * Carries whether the following upload step should run.
     */
    private interface ActionNext{
        void onResult(Boolean success);
    }

    @Override
    public void uploadLogs(String building, List<String> unit) {
        // An empty unit list gives a zero count, so the await below returns at once and 206 is
        // sent.
        CountDownLatch countDownLatch=new CountDownLatch(unit.size());
        AtomicBoolean success=new AtomicBoolean(false);
        for (String u:unit){
        uploadFileWithSign(building, u, taskId+"_"+building+"_"+u+"_"+System.currentTimeMillis()+".tar.gz", new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                countDownLatch.countDown();
            }

            @Override
            public void onSuccess() {
                success.set(true);
                countDownLatch.countDown();
            }
        });
        }
        // Waits off the UI thread for at most 10 seconds. On timeout it reports whatever success
        // holds so far, so later completions can no longer change the message.
        ThreadEnv.io().execute(()->{
            try {
                countDownLatch.await(10000,TimeUnit.MILLISECONDS);
                // Hops to the UI thread so 205 (any unit succeeded) or 206 (none succeeded) is
                // sent from there.
                ThreadEnv.ui().execute(()->{
                    if (success.get()){
                        mHandler.sendEmptyMessage(205);
                    }else {
                        mHandler.sendEmptyMessage(206);
                    }
                });
            } catch (InterruptedException e) {
                // If the wait is interrupted, neither 205 nor 206 is sent.
                e.printStackTrace();
            }
        });
    }


    private void queryPositionTags(List<HouseTaskUploadParam> params,IQueryResult<List<PositionTag>> result){
        // Null or empty params skip the database query and report onError with an empty code.
        if (params!=null && !params.isEmpty()){
            List<String> hids=new ArrayList<>();
            for (HouseTaskUploadParam p:params){
                hids.add(p.getHid());
            }
            PositionTagDao.getInstance().queryByHids(hids, result);
        }else {
            result.onError("");
        }
    }


    private void uploadPositionTags(List<HouseTaskUploadParam> params,ActionNext actionNext){
        // A query error and an empty tag list both count as true, so the history upload still
        // proceeds. Only a server upload decides otherwise: its boolean is passed on, and its
        // error becomes false.
        queryPositionTags(params, new IQueryResult<List<PositionTag>>() {
            @Override
            public void onSuccess(List<PositionTag> tags) {
                if (!tags.isEmpty()){
                    fitmentService.getFitmentManager().uploadPositionTag(taskId, tags, new IRequestCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (actionNext!=null){
                                actionNext.onResult(aBoolean);
                            }
                        }
                        @Override
                        public void onError(String code, String error) {
                            // Reports the tag upload failure as 202 with the message in obj and
                            // the code under "errorCode". The same code and layout are used for a
                            // history upload failure.
                            Message msg=mHandler.obtainMessage();
                            msg.what=202;
                            msg.obj=error;
                            Bundle bundle=new Bundle();
                            bundle.putString("errorCode",code);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                            if (actionNext!=null){
                                actionNext.onResult(false);
                            }
                        }
                    });
                }else {
                    if (actionNext!=null){
                        actionNext.onResult(true);
                    }
                }
            }

            @Override
            public void onError(String errorCode) {
                if (actionNext!=null){
                    actionNext.onResult(true);
                }
            }
        });
    }


    private void uploadHistoryWhenReady(List<HouseTaskUploadParam> params,Boolean close){
        // A false result ends the chain silently, with no handler message.
        if (close){
            uploadHistory(params, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Success sends 201 and also posts UploadTaskSuccessModel on the SDK event bus
                    // for other listeners.
                    mHandler.sendEmptyMessage(201);
                    ThingSmartSdk.getEventBus().post(new UploadTaskSuccessModel());
                }

                @Override
                public void onError(String code, String error) {
                    Message msg=mHandler.obtainMessage();
                    msg.what=202;
                    msg.obj=error;
                    Bundle bundle=new Bundle();
                    bundle.putString("errorCode",code);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            });
        }
    }


    @Override
    public void uploadHouseTasks(List<HouseTaskUploadParam> params) {
        uploadPositionTags(params, new ActionNext() {
            @Override
            public void onResult(Boolean next) {
                uploadHistoryWhenReady(params,next);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Releases the fitment service obtained in the constructor.
        fitmentService.onDestroy();
    }

    @Override
    public String getCurrentHouseId() {
        FitmentTaskConfigBean configBean=fitmentService.getFitmentManager().getFitmentTaskConfigBean(taskId);
        if (configBean!=null){
            return configBean.getTemplateName();
        }else {
            return "";
        }
    }
}
