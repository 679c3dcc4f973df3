/*
 * Hosts a React Native panel inside a ThingPanelContainerFragment and passes activity results,
 * permission calls and back presses on to that fragment. On split or pad screens it sizes the
 * window from PanelProfileUtil and, on the main looper, sends the new display metrics to JS as a
 * "didUpdateDimensions" event. For device panels it asks PanelCommonService for a guide. The
 * guide, policy-agreement and child-certification callbacks run at once when the activity is
 * resumed; otherwise they are held in fields until onResume. currentPanelPolicyAuthorize keeps the
 * last authorization shown; once it is set, back presses finish the activity and onNeedCheckGuide
 * can re-check. A PageCloseEventModel on the SDK event bus closes the panel, and a safe-size
 * screen change routes to home.
 */
package com.calverex.smart.panel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.calverex.basic.ISafeSizeScreenOnChangeListener;
import com.calverex.basic.pad.ThingPadUtil;
import com.calverex.basic.split.LargeScreen;
import com.calverex.basic.split.ThingSplitController;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.base.utils.ThingBarUtils;
import com.calverex.smart.panel.base.api.IThingRCTSmartPanelExtra;
import com.calverex.smart.panel.common.api.PanelCommonService;
import com.calverex.smart.panel.common.api.PanelGuideSupport;
import com.calverex.smart.panel.react_native.R;
import com.calverex.smart.panel.react_native.ui.ThingPanelContainerFragment;
import com.calverex.smart.panel.react_native.utils.PanelProfileUtil;
import com.calverex.smart.reactnative.util.RNLog;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.bean.UiInfo;
import com.calverex.smart.uibizcomponents.pull.ui.LoftView;
import com.calverex.smart.uispecs.component.util.DisplayUtil;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.event.type.PageCloseEventModel;
import com.calverex.stencil.utils.Api35E2EUtil;

public class ThingRCTSmartPanelActivity extends BaseActivity implements PermissionAwareActivity,
        ISafeSizeScreenOnChangeListener, IThingRCTSmartPanelExtra, PanelGuideSupport, PanelCommonService.AuthorizeCallback {

    public static final String TAG = "ThingRCTSmartPanelActivity";

    /**
     * Created in onCreate and added under the tag "ThingReactFragment". Every method that
     * delegates to it null-checks it first.
     */
    protected ThingPanelContainerFragment mContainerFragment;

    /**
     * Main-looper handler used by didUpdateDimensions. onDestroy clears its pending runnables and
     * sets it to null.
     */
    private Handler mOriHandler;

    LoftView loftView;

    @Override
    protected boolean isUseCustomTheme() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        // Must exist before the didUpdateDimensions calls below, which post to it.
        mOriHandler = new Handler(Looper.getMainLooper());
        ThingSdk.getEventBus().register(this);

        // One bundle, with the large-screen size keys added, goes to both loftView and the
        // fragment.
        final Bundle extra = getExtra();
        loftView = (LoftView) findViewById(R.id.b);
        loftView.B(this, extra);

        ThingPanelContainerFragment.OnFragmentBackListener listener = new ThingPanelContainerFragment.OnFragmentBackListener() {
            @Override
            public void onBack(Activity context) {
                // Calls the base onBackPressed rather than this class's override, which would hand
                // the press back to the fragment again.
                ThingRCTSmartPanelActivity.super.onBackPressed();
            }
        };

        mContainerFragment = ThingPanelContainerFragment.newInstance(extra, listener);
        getSupportFragmentManager().beginTransaction().replace(R.id.l, mContainerFragment, "ThingReactFragment").commit();
        // Split mode uses the portrait branch and a pad uses the undefined-orientation branch.
        // Other devices keep their window and only log the width.
        if (ThingSplitController.isSplitMode(this)) {
            RNLog.d(TAG, "supportSplit");
            didUpdateDimensions(Configuration.ORIENTATION_PORTRAIT);
        }else {
            if (ThingPadUtil.isPad()) {
                RNLog.d(TAG, "isPad");
                didUpdateDimensions(Configuration.ORIENTATION_UNDEFINED);
            } else {
                RNLog.d(TAG, "onCreate width : "+ DisplayUtil.dpToPx(this, getResources().getConfiguration().screenWidthDp));
            }
        }
        LargeScreen.registerSafeSizeListener(this);
        checkPanelGuideIfNeeded();
    }

    /**
     * size[0] and size[1] come from PanelProfileUtil.getLargeScreenSize. When PanelProfileUtil.isSplitScreen is true they are
     * applied as given. Otherwise portrait swaps them: {1200, 800} becomes width 800 and height
     * 1200. Any other orientation leaves the window size and gravity unchanged.
     */
    private void didUpdateDimensions(int orientation) {
        int[] size = PanelProfileUtil.getLargeScreenSize(this);
        Window window = getWindow();
        // Without a window, neither the size change nor the JS event happens.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();

        if (PanelProfileUtil.isSplitScreen(this)){
            params.width = size[0];
            params.height = size[1];
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = size[1];
                params.height = size[0];
                params.gravity = Gravity.CENTER;
            } else if (orientation == Configuration.ORIENTATION_UNDEFINED) {
                params.width = size[0];
                params.height = size[1];
                params.gravity = Gravity.CENTER;
            }
        }

        RNLog.d("didUpdateDimensions", "width : "+params.width + " height: "+params.height);
        // The posted runnable captures window and params, so the attributes are applied later on
        // the main looper. If the fragment has no React context by then, the size is still applied
        // but no event is sent.
        mOriHandler.post(new Runnable() {
            @Override
            public void run() {
                window.setAttributes(params);
                if (mContainerFragment != null && mContainerFragment.getCurrentReactContext() != null) {
                    ReactContext reactContext = mContainerFragment.getCurrentReactContext();
                    if (reactContext != null) {
                        // The holder is filled before its metrics map is built for the event
                        // payload.
                        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(reactContext);
                        reactContext.getCatalystInstance()
                                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("didUpdateDimensions", DisplayMetricsHolder.getDisplayMetricsWritableMap(reactContext.getResources().getConfiguration().fontScale));
                    }
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    public ReactContext getReactContext() {
        return mContainerFragment != null ? mContainerFragment.getCurrentReactContext() : null;
    }

    /**
     * Built fresh on each call rather than cached. For example, on a large screen with size {1200,
     * 800}, screen_width and window_width become 1200, screen_height and window_height become 800,
     * and isPad is true.
     */
    protected Bundle getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        if (LargeScreen.isLargeScreen(this)) {
            int[] size = PanelProfileUtil.getLargeScreenSize(this);
            extras.putInt("screen_width", size[0]);
            extras.putInt("screen_height", size[1]);
            extras.putInt("window_width", size[0]);
            extras.putInt("window_height", size[1]);
            extras.putBoolean("isPad", true);
        }
        return extras;
    }

    @Override
    public void initSystemBarColor() {
        // The branch follows the application's edge-to-edge state as reported by Api35E2EUtil, not
        // a version check made here.
        if (isAboveAndroid15()) {
            ThingBarUtils.setStatusBarColor(this, getResources().getColor(R.color.b));
            ThingBarUtils.setNavigationBarColor(this, getResources().getColor(R.color.c));
        } else {
            CommonUtil.k(this, getResources().getColor(R.color.b), true, false);
        }
    }

    private boolean isAboveAndroid15() {
        return Api35E2EUtil.isEdgeToEdge(this.getApplication());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( mContainerFragment != null ) {
            mContainerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles the press first. The activity finishes here only after a policy or
        // certification authorization has become current; otherwise closing is left to the
        // fragment's back listener.
        if (mContainerFragment != null) {
            mContainerFragment.onBackPressed();
        }
        if (currentPanelPolicyAuthorize != null) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Parked requests run in the order guide, policy, certification, and each field is cleared
        // so it runs once. If both authorizations were parked, the certification one ends up as
        // current.
        if (panelGuider != null) {
            L.i(TAG, "startGuide");
            panelGuider.a(this);
            panelGuider = null;
        }

        if (panelPolicyAuthorize != null) {
            panelPolicyAuthorize.b(this);
            currentPanelPolicyAuthorize = panelPolicyAuthorize;
            panelPolicyAuthorize = null;
        }

        if (panelChildCertification != null) {
            panelChildCertification.a(this);
            currentPanelPolicyAuthorize = panelChildCertification;
            panelChildCertification = null;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        ThingSdk.getEventBus().unregister(this);
        if (mOriHandler != null) {
            // Drops any window update still pending, so it cannot run after the activity is
            // destroyed.
            mOriHandler.removeCallbacksAndMessages(null);
            mOriHandler = null;
        }
        LargeScreen.unregisterSafeSizeListener(this);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        if( mContainerFragment != null ) {
            mContainerFragment.requestPermissions(permissions, requestCode, listener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if( mContainerFragment != null ) {
            mContainerFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The event's contents are not checked, so any PageCloseEventModel posted on the bus finishes
     * this activity.
     */
    public void onEvent(PageCloseEventModel event) {
        finish();
    }

    @Override
    public void onSafeSizeScreenChange(@NonNull int[] oldWH, @NonNull int[] newWH) {
        // 全屏窗口改变时，直接回首页
        RNLog.d(TAG, "onSafeSizeScreenChange");
        // flag_clear_top is sent with the home route, and then this panel runs its own back
        // handling.
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag_clear_top", true);
        UrlRouter.openUrl(this, "thingSmart://home", bundle);
        onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        RNLog.d(TAG, "onTouchEvent " + event.getAction());
        // loftView sees each event first; when its call returns true the base handling is skipped
        // and the event counts as consumed.
        return loftView.P(event, 1) || super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RNLog.d(TAG, "dispatchTouchEvent " + ev.getAction());
        return loftView.P(ev, 1) || super.dispatchTouchEvent(ev);
    }

    /**
     * A guide that arrived while the activity was not resumed; onResume runs it and then clears
     * the field.
     */
    private PanelCommonService.PanelGuider panelGuider;

    private PanelCommonService.PanelPolicyAuthorize panelPolicyAuthorize;

    private PanelCommonService.PanelPolicyAuthorize panelChildCertification;

    /**
     * The authorization last shown. It lets back presses finish the activity and makes
     * onNeedCheckGuide act.
     */
    private PanelCommonService.PanelPolicyAuthorize currentPanelPolicyAuthorize;

    private void checkPanelGuideIfNeeded() {
        // Only device panels ask for a guide, and nothing happens if PanelCommonService is not
        // registered.
        if (isDevicePanel()) {
            PanelCommonService panelCommonService =
                    (PanelCommonService) MicroServiceManager.getInstance().findServiceByInterface(PanelCommonService.class.getName());
            if (panelCommonService != null) {
                panelCommonService.checkPanelGuide(this);
            }
        }
    }

    private boolean isDevicePanel() {
        String devId = getIntent().getStringExtra("devId");
        long groupId = getIntent().getLongExtra("extra_group_id", 0);

        // For example, devId "d1" with no group id gives true, while the same devId with
        // extra_group_id 5 gives false. A null or empty devId also gives false.
        return groupId == 0 && !TextUtils.isEmpty(devId);
    }

    @Override
    public void onPanelGuideAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelGuider panelGuider) {
        L.i(TAG, "onPanelGuideAvailable");
        // If the activity is not resumed, the guider is parked; a later callback before onResume
        // replaces an earlier parked one.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            panelGuider.a(this);
        } else {
            this.panelGuider = panelGuider;
        }
    }

    @Override
    public void onPanelPolicyAgreeAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelPolicyAuthorize currentPanelPolicyAuthorize) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Set as current before it is shown, so a back press during it finishes the activity.
            this.currentPanelPolicyAuthorize = currentPanelPolicyAuthorize;
            currentPanelPolicyAuthorize.b(this);
        } else {
            this.panelPolicyAuthorize = currentPanelPolicyAuthorize;
        }
    }

    @Override
    public void onPanelChildCertificationAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelPolicyAuthorize currentPanelPolicyAuthorize) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            this.currentPanelPolicyAuthorize = currentPanelPolicyAuthorize;
            currentPanelPolicyAuthorize.a(this);
        } else {
            this.panelChildCertification = currentPanelPolicyAuthorize;
        }
    }

    @Override
    public void onNeedCheckGuide() {
        // Does nothing until an authorization has been shown; the device and product ids come from
        // the intent and may be null.
        if (currentPanelPolicyAuthorize != null) {
            currentPanelPolicyAuthorize.c(provideDeviceId(),
                    provideProductId(), this);
        }
    }

    @Override
    @Nullable
    public String provideDeviceId() {
        return getIntent().getStringExtra("devId");
    }

    @Override
    @Nullable
    public String provideProductId() {
        return getIntent().getStringExtra("extra_panel_pid");
    }

    @Override
    public String getUi() {
        // Reads the UiInfo from a freshly built extras bundle and returns an empty string when the
        // extra is missing or is another type.
        Bundle bundle = getExtra();
        Object object = bundle.getSerializable("extra_panel_uiinfo");
        if (object instanceof UiInfo) {
            UiInfo uiInfo = (UiInfo) object;
            return uiInfo.getUi();
        } else {
            RNLog.c(TAG, "error:uiInfo is null");
            return "";
        }
    }
}
