/*
 * Drives the device-transfer screen: each public action calls one method on
 * FreeFitmentManager.INSTANCE with a ResultCall, and the callback reports back to the
 * DeviceTransferView given at construction. submitTransfer, acceptTransfer and completeTransfer
 * first show a loading dialog, and their callbacks end it through view.hideLoading. Failures pass
 * through mapErrorMessage, which swaps known server codes for localized strings;
 * submitDeliveryStatus passes the raw message instead. queryTransferInfo and updateTaskStatus feed
 * fillCountry with a calling code, which shows the matching country name. Most callbacks check the
 * view for null before using it.
 */
package com.calverex.smart.fitment.network.deliver.transfer.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo;
import com.calverex.fitmentsdk.free.api.bean.TransferInfo;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager;
import com.calverex.smart.android.base.bean.CountryBean;
import com.calverex.smart.android.common.utils.ThingCommonUtil;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.fitment.network.deliver.R;
import com.calverex.smart.fitment.network.deliver.util.CheckUtils;
import com.calverex.smart.fitment.network.deliver.view.DeviceTransferView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceTransferPresenter extends BasePresenter {

    /**
     * The Activity passed in at construction, used to show the loading dialog and to resolve
     * string resources inside callbacks.
     */
    private Context context;
    private DeviceTransferView view;

    public DeviceTransferPresenter(Activity activity, DeviceTransferView view) {
        this.view = view;
        this.context = activity;
    }

    /**
     * Builds the receiving account and asks receiveTask to hand the task named name to it.
     * Example: account "12345" with phoneCode "86" becomes "86-12345". An account that
     * ValidatorUtil accepts as email is sent as is. Any other account, or a number with an empty
     * phoneCode, leaves receiveAccount as "", and that empty string is still submitted.
     */
    public void submitTransfer(String name, String account, String phoneCode) {
        // The dialog stays up until hideLoading runs in whichever callback fires.
        ProgressUtils.showLoadingDialog(context, context.getResources().getString(R.string.progress_loading));
        // 优先按邮箱转移；非邮箱时按手机号+所选区号拼接
        String receiveAccount = "";
        if (ValidatorUtil.isEmail(account)) {
            receiveAccount = account;
        } else if (CheckUtils.isInteger(account) && !TextUtils.isEmpty(phoneCode)) {
            receiveAccount = String.format("%s-%s", phoneCode, account);
        }
        FreeFitmentManager.INSTANCE.receiveTask(name, receiveAccount, new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (view != null) {
                    view.hideLoading();
                    // Reports the account as the caller typed it, not the composed "code-number"
                    // form.
                    view.onTransferSubmitted(account, success);
                }
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorMessage(mapErrorMessage(message, code));
                }
            }
        });
    }

    /**
     * Calls shareTask with the task number and name. On success the returned string is ignored,
     * and the view gets a localized acceptance text with the literal status 32.
     */
    public void acceptTransfer(String taskNo, String name) {
        ProgressUtils.showLoadingDialog(context, context.getResources().getString(R.string.progress_loading));
        FreeFitmentManager.INSTANCE.shareTask(taskNo, name, new ResultCall<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.hideLoading();
                    view.onOperationSuccess(context.getResources().getString(R.string.transfer_accept_success), 32);
                }
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorMessage(mapErrorMessage(message, code));
                }
            }
        });
    }


    /**
     * Splits a stored receive account into its calling-code part or its number part, reversing the
     * "code-number" form built by submitTransfer. "86-12345" gives "86" when isPhoneCode is true
     * and "12345" otherwise. Only the first two pieces count: "1-2-3" yields "1" or "2". "86-"
     * splits to a single piece, so the number part is "". An email gives the whole address, or
     * with isPhoneCode the user's own code, falling back to "86". Null info, an empty account, or
     * a dash-free non-email gives "".
     */
    public String getReceiveAccountPart(TransferInfo transferInfo, boolean isPhoneCode) {
        if (transferInfo == null || TextUtils.isEmpty(transferInfo.getReceiveAccount())) return "";
        if (transferInfo.getReceiveAccount().contains("-") && !ValidatorUtil.isEmail(transferInfo.getReceiveAccount())) {
            String[] parts = transferInfo.getReceiveAccount().split("-");
            return isPhoneCode ? parts[0] : (parts.length > 1 ? parts[1] : "");
        }
        if (ValidatorUtil.isEmail(transferInfo.getReceiveAccount())) {
            return isPhoneCode ? (TextUtils.isEmpty(getUserPhoneCode())? "86":getUserPhoneCode()) : transferInfo.getReceiveAccount();
        }
        return "";
    }

    /**
     * Builds a fresh TransferInfo holding only the status and app name. It looks up the country
     * for the user's calling code, or "86" when the user has none, and then shows the info.
     * Because fillCountry runs first, any showCountry call reaches the view before
     * showTransferInfo.
     */
    public void updateTaskStatus(int taskStatus, String appName) {
        TransferInfo transferInfo = new TransferInfo();
        transferInfo.setTaskStatus(taskStatus);
        transferInfo.setAppName(appName);
        String phoneCode = getUserPhoneCode();
        if (TextUtils.isEmpty(phoneCode)) {
            phoneCode = "86";
        }
        if (!TextUtils.isEmpty(phoneCode)) {
            fillCountry(phoneCode);
        }
        view.showTransferInfo(transferInfo);
    }

    /**
     * Returns "" when the SDK has no signed-in user. Callers treat an empty result as missing and
     * substitute "86".
     */
    public String getUserPhoneCode() {
        User user = ThingHomeSdk.getUserInstance().getUser();
        return user == null ? "" : user.getPhoneCode();
    }

    /**
     * Fetches the app info for a task. Only a non-null result with a non-empty app name is
     * forwarded, together with taskStatus, to updateTaskStatus; otherwise success leaves the view
     * untouched. No loading dialog is shown for this call.
     */
    public void queryDeliveryAppInfo(String taskNo, final int taskStatus) {
        FreeFitmentManager.INSTANCE.getDeliveryAppInfo(taskNo, new ResultCall<DeliveryAppInfo>() {
            @Override
            public void onSuccess(DeliveryAppInfo data) {
                if (data != null && !TextUtils.isEmpty(data.getAppName())) {
                    updateTaskStatus(taskStatus, data.getAppName());
                }
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.showErrorMessage(mapErrorMessage(message, code));
                }
            }
        });
    }

    public void queryTransferInfo(String taskNo) {
        FreeFitmentManager.INSTANCE.getTransferInfo(taskNo, new ResultCall<TransferInfo>() {
            @Override
            public void onSuccess(TransferInfo info) {
                if (view != null) {
                    view.showTransferInfo(info);
                }
                // This runs even when the view or info is null. getReceiveAccountPart returns ""
                // for null info, and fillCountry calls nothing for an empty region. For an email
                // account, the looked-up code is the user's own.
                fillCountry(getReceiveAccountPart(info, true));
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.showErrorMessage(mapErrorMessage(message, code));
                }
            }
        });
    }

    /**
     * Deletes the task through deleteTask. On success the view gets a localized completion text
     * with the literal status 3, and it receives it before the loading dialog is hidden.
     */
    public void completeTransfer(String taskNo) {
        ProgressUtils.showLoadingDialog(context, context.getResources().getString(R.string.progress_loading));
        FreeFitmentManager.INSTANCE.deleteTask(taskNo, new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (view != null) {
                    view.onOperationSuccess(context.getResources().getString(R.string.transfer_complete_success), 3);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorMessage(mapErrorMessage(message, code));
                }
            }
        });
    }

    /**
     * Scans the full country list for beans whose getCode() equals region and shows the first
     * match. The Chinese name is used when ThingCommonUtil.isZh holds for the application, and the
     * English name otherwise. An empty region, an empty list or no match leaves the view uncalled.
     * Example: region "44" calls showCountry(name, "44") only if some bean's code is exactly "44".
     */
    public void fillCountry(String region) {
        List<CountryBean> data = CountryUtils.getCountryList(MicroContext.getApplication());
        List<CountryBean> list = new ArrayList<>();
        if (!data.isEmpty() && !TextUtils.isEmpty(region)) {
            for (CountryBean country : data) {
                if (region.equals(country.getCode())) {
                    list.add(country);
                }
            }
        }
        if (list.size() > 0 && list.get(0) != null) {
            CountryBean country = list.get(0);
            String countryName ;
            if (ThingCommonUtil.isZh(ThingSdk.getApplication())){
                countryName = country.getChinese();
            }else {
                countryName = country.getEnglish();
            }
            view.showCountry(countryName, region);
        }
    }

    /**
     * Sends changeTaskStatus with name, taskStatus and a fixed third argument of 3, and reports
     * that same 3 to the view on success. No loading dialog is shown.
     */
    public void submitDeliveryStatus(String name, int taskStatus) {
        FreeFitmentManager.INSTANCE.changeTaskStatus(name, taskStatus, 3, new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (view != null) {
                    view.onDeliveryStatusSubmitted(3);
                }
            }

            @Override
            public void onError(String message, String code) {
                if (view != null) {
                    view.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Maps each of the eight listed server codes to the string resource named after it; for
     * example, code "10640177" yields the text of R.string.fitment_error_10640177 whatever message
     * said. An empty code, or any code not listed, returns the server message unchanged.
     */
    private String mapErrorMessage(String message, String code) {
        if (TextUtils.isEmpty(code)) return message;
        switch (code) {
            case "10640099":
                return context.getResources().getString(R.string.fitment_error_10640099);
            case "10640195":
                return context.getResources().getString(R.string.fitment_error_10640195);
            case "10640189":
                return context.getResources().getString(R.string.fitment_error_10640189);
            case "10640193":
                return context.getResources().getString(R.string.fitment_error_10640193);
            case "10640177":
                return context.getResources().getString(R.string.fitment_error_10640177);
            case "10640176":
                return context.getResources().getString(R.string.fitment_error_10640176);
            case "10640175":
                return context.getResources().getString(R.string.fitment_error_10640175);
            case "10640174":
                return context.getResources().getString(R.string.fitment_error_10640174);
            default:
                return message;
        }
    }
}
