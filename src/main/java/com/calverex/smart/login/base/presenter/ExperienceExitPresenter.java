/*
 * Backs leaving experience mode. exitAsGuest shows loading and asks the model to exit with
 * "guest_only". Results arrive through mHandler: 48 runs performLogout, 49 passes the error to
 * NetworkErrorHandler, 50 and 52 open the privacy or service URL from a CommonConfigBean, and 51
 * and 53 only hide loading. performLogout notifies the registered logout listeners and then the
 * login event service.
 */
package com.calverex.smart.login.base.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.interior.api.IThingUserListenerPlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.interior.callback.ILogoutSuccessListener;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.model.ExperienceExitMode;
import com.calverex.smart.login.base.view.IExperienctExitView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.stencil.app.Constant;

public class ExperienceExitPresenter extends BasePresenter {
    private IExperienctExitView view;
    private ExperienceExitMode model;
    private Context context;

    public ExperienceExitPresenter(Context context, IExperienctExitView view) {
        this.context = context;
        this.view = view;
        model = new ExperienceExitMode(context, mHandler);
    }

    /**
     * Each logout listener from the user plugin is called in list order, then the login event
     * service logs out with a null second argument. Either step is skipped when its service is not
     * found.
     */
    private void performLogout() {
        Constant.c();
        IThingUserListenerPlugin service = (IThingUserPlugin) PluginManager.service(IThingUserPlugin.class);
        if (service != null) {
            for (ILogoutSuccessListener listener : service.getLogoutSuccessListeners()) {
                listener.logoutSuccess();
            }
        }
        AbsLoginEventService defaultLoginService = (AbsLoginEventService) MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService.class.getName());
        if (defaultLoginService != null) {
            defaultLoginService.x1(context);
            defaultLoginService.logout(context, null);
        }

    }

    public void exitAsGuest() {
        view.showLoading();
        model.exitExperience("guest_only");
    }

    /**
     * The page gets the title and a Login flag of false in its bundle.
     */
    void openUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(context, url, bundle);
    }

    /**
     * Every handled code hides loading first. Cases 50 and 52 expect obj to be a Result wrapping a
     * CommonConfigBean.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 48:
                view.hideLoading();
                performLogout();
                break;

            case 49:
                view.hideLoading();
                Result result1 = (Result) msg.obj;
                NetworkErrorHandler.c(context, result1.errorCode, result1.error);
                break;

            case 50:
                view.hideLoading();
                CommonConfigBean commonConfigBean = (CommonConfigBean) ((Result) msg.obj).getObj();
                String privacyUrl = commonConfigBean.getPrivacy();
                openUrl(privacyUrl, context.getString(R.string.K));
                break;

            case 51:
                view.hideLoading();
                break;

            case 52:

                view.hideLoading();
                CommonConfigBean commonConfigBean2 = (CommonConfigBean) ((Result) msg.obj).getObj();
                String agreementUrl = commonConfigBean2.getService_url();
                openUrl(agreementUrl, context.getString(R.string.L));
                break;

            case 53:
                view.hideLoading();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * model is released after the base presenter's cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }
}
