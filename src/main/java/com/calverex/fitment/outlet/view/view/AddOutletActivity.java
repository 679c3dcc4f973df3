/*
 * Collects a new shop's name, area and address, then asks AddOutletViewModel to create it. The
 * area comes from a cached AreaDialogFragment, whose callback stores areaName and areaCode. The
 * address, latitude and longitude come back from a routed location page through onActivityResult
 * with request code 10001. Submitting checks that the three fields are filled, shows a confirm
 * dialog, and only on confirm sends these stored values to addOutlet. A non-empty success value
 * shows a toast, sends true on the "add_outlet" ThingLiveBus channel and closes the page. Error
 * strings are shown as toasts.
 */
package com.calverex.fitment.outlet.view.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.free.ui.widget.area.AreaDialogFragment;
import com.calverex.fitment.nonenet.utils.DoubleClick;
import com.calverex.fitment.nonenet.utils.DpUtils;
import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.viewmodel.AddOutletViewModel;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.permission.ui.ThingPermissionUI;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.smart.widget.ThingEditText;
import com.calverex.smart.widget.common.dialog.ThingCommonDialog;
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog;
import com.calverex.smart.widget.common.toast.ThingCommonToastManager;
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.utilscore.thingpermission.ThingPermission;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddOutletActivity extends BaseActivity {

    private Context context;
    private RelativeLayout areaLayout;
    private ThingEditText areaEdit;
    private RelativeLayout locationLayout;
    private ThingEditText nameEdit;
    private ThingEditText addressEdit;
    private AddOutletViewModel viewModel;
    /**
     * Filled only in onActivityResult. They stay 0.0 until a location result with data arrives.
     */
    private double longitude;
    private double latitude;
    private String areaName;
    /**
     * Set together with areaName by the area dialog callback and read when the confirm dialog's
     * positive action runs.
     */
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        CommonUtil.k(this, getResources().getColor(R.color.f), false, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;

        // initData must run before observeViewModel because the observers are attached to the
        // viewModel it creates.
        initData();
        initView();
        observeViewModel();
    }

    private void initData() {
        // The ViewModel is scoped to this activity, and the intent extras, which may be null, are
        // handed to it once here.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(AddOutletViewModel.class);
        viewModel.readArguments(getIntent().getExtras());
    }

    private void initView() {
        initToolbar();
        hideTitleBarLine();
        // mToolBar is only usable after initToolbar, so this recolouring depends on the two calls
        // above running first.
        ViewGroup toolBarContainer = (ViewGroup) mToolBar.getParent();
        toolBarContainer.setBackgroundColor(getResources().getColor(R.color.b));
        setToolBarColor(getResources().getColor(R.color.g));
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.fitment_toolbar_left);
        // The right-hand toolbar text is the submit button and routes taps to onSubmitClick.
        TextView rightText = setDisplayRightBlackText(this::onSubmitClick);
        rightText.setText(getResources().getString(R.string.c));
        rightText.setTextColor(getResources().getColor(R.color.g));
        rightText.setTextSize(14.0f);
        rightText.setPadding(DpUtils.dp2px(this, 16.0f), DpUtils.dp2px(this, 10.0f),
                DpUtils.dp2px(this, 16.0f), DpUtils.dp2px(this, 10.0f));
        setTitle(getResources().getString(R.string.r));
        nameEdit = findViewById(R.id.j);
        addressEdit = findViewById(R.id.W);
        // The address field cannot take focus from touch, so its text is set only from the
        // location result below.
        addressEdit.setFocusableInTouchMode(false);
        areaLayout = findViewById(R.id.t);
        areaEdit = findViewById(R.id.V);
        // The area field is likewise not focusable by touch, so its text comes only from the area
        // dialog callback.
        areaEdit.setFocusableInTouchMode(false);
        locationLayout = findViewById(R.id.u);
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择地区
                AddOutletActivity.this.showAreaDialog(new OnAreaSelectResult() {
                    @Override
                    public void onResult(String name, String code) {
                        // The display name and code are stored together, so the code sent on
                        // confirm matches the area shown in the field.
                        areaEdit.setText(name);
                        areaName = name;
                        areaCode = code;
                    }
                });
            }
        });
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择位置
                openLocationPicker();
            }
        });

    }


    private void onSubmitClick(View view) {
        // Drops a tap that DoubleClick reports as a rapid repeat, so one burst of taps opens at
        // most one confirm dialog.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        // All three fields are required. The area and address fields can only be filled by their
        // pickers, so an empty one means that picker has not returned a value yet.
        if (TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(areaEdit.getText().toString())
                || TextUtils.isEmpty(addressEdit.getText().toString())) {
            ToastUtil.c(context, getResources().getString(R.string.Q));
            return;
        }
        showConfirmDialog();
    }

    @SuppressLint("StringFormatInvalid")
    public void showConfirmDialog() {
        // The dialog message formats the entered shop name into the R.string.R text, and only the
        // positive button's callback starts the request.
        new ThingCommonDialog.Builder(context)
                .Q(String.format(getResources().getString(R.string.R), nameEdit.getText().toString()))
                .F(getResources().getString(R.string.S))
                .B(false)
                .N(getResources().getString(R.string.a), new IThingCommonDialog.OnClickListener() {
                    @Override
                    public void a(@NotNull IThingCommonDialog dialog, int which) {
                        // With areaCode "X" and areaName "Y", the request gets location id "CHN,X"
                        // and location name made of the R.string.l text, "/" and "Y". The
                        // coordinates are whatever onActivityResult last stored.
                        viewModel.addOutlet(nameEdit.getText().toString(),
                                //添加标识到地区编码
                                "CHN," + areaCode,
                                context.getString(R.string.l) + "/" + areaName,
                                addressEdit.getText().toString(), longitude, latitude);
                    }
                })
                .H(getResources().getString(R.string.b))
                .R();
    }

    private void observeViewModel() {
        viewModel.getSuccessLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Only a non-empty result counts as success. A null or empty value leaves the page
                // open with no message.
                if (!TextUtils.isEmpty(result)) {
                    ThingCommonToastManager.b(context)
                            .a(ThingCommonToastStyleEnum.SUCCESS)
                            .a(getResources().getString(R.string.e))
                            .show();
                    // The broadcast goes out before finish, so any observers of "add_outlet" are
                    // told of the new shop as this page closes.
                    ThingLiveBus.with("add_outlet").send(true);
                    finish();
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String err) {
                ToastUtil.c(context, err);
            }
        });
    }

    private void openLocationPicker() {
        // Both coarse and fine location are required. If either is missing, the permission UI is
        // shown instead of the location page.
        boolean hasPermission = ThingPermission.hasPermissions(context,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!hasPermission) {//权限未持有 弹出申请框
            new ThingPermissionUI.Builder(this)
                    .r(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .w(new PermissionUIListener() {
                        @Override
                        public void c(String[] permissionArr, int[] permissionGrantArr) {
                            //Nothing to do here.
                        }

                        @Override
                        public void a(List<String> permissions, boolean granted) {
                            // Opens the same location page as the else branch. Request code 10001
                            // lets onActivityResult recognise the reply.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_family_location", true);
                            UrlRouter.execute(UrlRouter.makeBuilder(context, "map_location_setting", bundle ,10001));
                        }

                        @Override
                        public void b(List<String> permissions) {
                            //Nothing to do here.
                        }
                    }).s().J();
        } else {//权限已持有 直接拉起位置设置页面
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_family_location", true);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "map_location_setting", bundle, 10001));
        }
    }

    @Override
    protected String getPageName() {
        return "AddOutletActivity";
    }

    private AreaDialogFragment areaDialog;

    interface OnAreaSelectResult {
        void onResult(String name, String code);
    }

    private void showAreaDialog(OnAreaSelectResult callBackResult) {
        if (areaDialog == null) {
            // The dialog is created once and then reused, so it keeps its own state across
            // openings.
            areaDialog = AreaDialogFragment.newInstance(3);
        }
        // The callback is replaced on every call, so the latest caller's callback receives the
        // selection. The lambda returns null because the callback type expects a return value.
        areaDialog.setAddressCallback((name, address) -> {
            if(callBackResult != null) {
                callBackResult.onResult(name, address);
            }
            return null;
        });
        // If the fragment is already added, it is not shown a second time, but the callback above
        // has still been updated.
        if(areaDialog.isAdded()) {
            return;
        }
        areaDialog.show(getSupportFragmentManager(), "Area_TAG");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as the request code is 10001 and data is present.
        // Missing "lat" or "lng" extras become 0.0.
        if (requestCode == 10001 && data != null) {
            this.latitude = data.getDoubleExtra("lat", 0);
            this.longitude = data.getDoubleExtra("lng", 0);
            String address = data.getStringExtra("address");
            // A missing address becomes an empty string, which clears the field and makes
            // onSubmitClick reject the form until a location is picked again.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            this.addressEdit.setText(address);
        }
    }
}
