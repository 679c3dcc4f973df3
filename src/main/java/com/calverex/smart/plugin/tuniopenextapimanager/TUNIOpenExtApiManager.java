/*
 * Exposes a mini-app extension API service to the plugin channel, so callers can ask whether a
 * named API is available or invoke it with parameters. Each operation comes in two forms, one that
 * uses success/failure callbacks and one that returns the result synchronously. The service is
 * looked up once when the manager is created, and every entry point first checks it for null,
 * reporting MINIAPP_EXT_API_FAIL with code "-1" if it is absent. Both invoke paths translate
 * service results into plugin results the same way, and container lifecycle events are passed on
 * to the service.
 */
package com.calverex.smart.plugin.tuniopenextapimanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppExtApiService;
import com.zenlanex.smart.gzlminiapp.core.api.miniapp.ExtApiResult;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.CanIUseBean;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.ExtApiBean;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.InvokeResult;
import com.calverex.smart.plugin.tuniopenextapimanager.bean.SuccessResult;

public class TUNIOpenExtApiManager
extends ThingBaseUniPlugin
implements ITUNIOpenExtApiManagerSpec {
    /**
     * Resolved from MicroContext by class name at construction and never reassigned. It is null
     * when the lookup finds nothing, and then every call on this manager fails for its whole life.
     */
    private final AbsMiniAppExtApiService extApiService = (AbsMiniAppExtApiService)MicroContext.findService(AbsMiniAppExtApiService.class.getName());

    public TUNIOpenExtApiManager(TUNIContext context) {
        super(context);
    }

    public void extApiCanIUse(@NonNull CanIUseBean canIUseBean, ITUNIChannelCallback<ThingPluginResult<SuccessResult>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback) {
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            // The availability answer is wrapped in a SuccessResult, so a false answer is still a
            // successful call; only a missing service produces an error.
            boolean canUse = service.canIUse(canIUseBean.api);
            SuccessResult successResult = new SuccessResult();
            successResult.result = canUse;
            TUNIResultUtil.callbackSuccess(successCallback, successResult);
            return;
        }
        // "-1" is the error code used whenever the failure comes from this manager rather than
        // from the service.
        TUNIResultUtil.callbackErrorWithMessage(failureCallback, TUNIPluginError.MINIAPP_EXT_API_FAIL, "-1", "extApiService is null");
    }

    /**
     * Same check as extApiCanIUse, but the outcome is returned directly instead of being passed to
     * a callback.
     */
    @WorkerThread
    public ThingPluginResult extApiCanIUseSync(@NonNull CanIUseBean canIUseBean) {
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            boolean canUse = service.canIUse(canIUseBean.api);
            SuccessResult successResult = new SuccessResult();
            successResult.result = canUse;
            return TUNIResultUtil.successResult(successResult);
        }
        return TUNIResultUtil.errorResultWithMessage(TUNIPluginError.MINIAPP_EXT_API_FAIL, "-1", "extApiService is null");
    }

    public void extApiInvoke(@NonNull ExtApiBean extApiBean, ITUNIChannelCallback<ThingPluginResult<InvokeResult>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback) {
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            // The uni context is passed along with the API name and params. The outcome arrives
            // later in onResult, and this method returns without waiting for it.
            service.invoke(this.getUniContext(), extApiBean.api, extApiBean.params, new IGZLResultCallback<ExtApiResult>(){

                @Override
                public void onResult(@Nullable ExtApiResult extApiResult) {
                    // Results are translated in this order: success first, then the
                    // module-not-found code, then any other error. A null result counts as a
                    // failure with code "-1".
                    if (extApiResult != null) {
                        if (extApiResult.success) {
                            InvokeResult invokeResult = new InvokeResult();
                            invokeResult.data = extApiResult.data;
                            TUNIResultUtil.callbackSuccess(successCallback, invokeResult);
                            return;
                        }
                        // The module-not-found code maps to its own plugin error without the
                        // service's message, so callers can tell an absent API from one that
                        // failed. TextUtils.equals also copes with a null errorCode.
                        if (TextUtils.equals(extApiResult.errorCode, "tyMiniAppExtApiModuleNotFound")) {
                            TUNIResultUtil.callbackError(failureCallback, TUNIPluginError.MINIAPP_EXT_API_NOT_FOUND);
                            return;
                        }
                        TUNIResultUtil.callbackErrorWithMessage(failureCallback, TUNIPluginError.MINIAPP_EXT_API_FAIL, extApiResult.errorCode, extApiResult.errorMsg);
                        return;
                    }
                    TUNIResultUtil.callbackErrorWithMessage(failureCallback, TUNIPluginError.MINIAPP_EXT_API_FAIL, "-1", "ExtApiResult is null");
                }
            });
            return;
        }
        TUNIResultUtil.callbackErrorWithMessage(failureCallback, TUNIPluginError.MINIAPP_EXT_API_FAIL, "-1", "extApiService is null");
    }

    @WorkerThread
    public ThingPluginResult extApiInvokeSync(@NonNull ExtApiBean extApiBean) {
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            // invokeSync returns the result directly, so the translation below mirrors the
            // callback path in extApiInvoke.
            ExtApiResult extApiResult = service.invokeSync(this.getUniContext(), extApiBean.api, extApiBean.params);
            if (extApiResult.success) {
                InvokeResult invokeResult = new InvokeResult();
                invokeResult.data = extApiResult.data;
                return TUNIResultUtil.successResult(invokeResult);
            }
            if (TextUtils.equals(extApiResult.errorCode, "tyMiniAppExtApiModuleNotFound")) {
                return TUNIResultUtil.errorResult(TUNIPluginError.MINIAPP_EXT_API_NOT_FOUND);
            }
            return TUNIResultUtil.errorResultWithMessage(TUNIPluginError.MINIAPP_EXT_API_FAIL, extApiResult.errorCode, extApiResult.errorMsg);
        }
        return TUNIResultUtil.errorResultWithMessage(TUNIPluginError.MINIAPP_EXT_API_FAIL, "-1", "extApiService is null");
    }

    /**
     * Each lifecycle hook runs the base implementation first and then notifies the service if one
     * was found, so the service follows the mini-app's destroy, pause and resume.
     */
    @Override
    public void onContainerDestroy() {
        super.onContainerDestroy();
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            service.onMiniAppDestroy();
        }
    }

    @Override
    public void onContainerPause() {
        super.onContainerPause();
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            service.onMiniAppPause();
        }
    }

    @Override
    public void onContainerResume() {
        super.onContainerResume();
        AbsMiniAppExtApiService service = this.extApiService;
        if (service != null) {
            service.onMiniAppResume();
        }
    }

}
