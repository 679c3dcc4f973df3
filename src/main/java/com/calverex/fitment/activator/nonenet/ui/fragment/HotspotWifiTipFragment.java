/*
 * Guides the user to join a Wi-Fi network whose names are listed from an asset file or a theme
 * attribute, then reacts once the phone connects. When the view is created, the list and buttons
 * are set up first, and then location service and fine-location permission are checked. Pressing
 * the button opens Wi-Fi settings and sets wifiConfigured. From then on, onResume registers a
 * network-state receiver and onPause removes it. On each connect, checkWifiState either posts
 * local-config event 1002 or reveals the hint and relabels the button; tapping the hint also posts
 * 1002.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.event.LocalConfigEventSender;
import com.calverex.smart.activator.ui.kit.utils.AssetsUtils;
import com.calverex.smart.activator.ui.kit.utils.BindDeviceUtils;
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil;
import com.calverex.smart.activator.ui.kit.utils.StringAssets;
import com.calverex.smart.android.device.utils.WiFiUtil;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.adapter.RecycleViewDivider;
import com.calverex.stencil.adapter.TextAdapter;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HotspotWifiTipFragment extends BaseFragment {

    /**
     * Last SSID read in checkWifiState; empty or null values stop the check early.
     */
    private String ssid;
    private TextView hintView;
    private LoadingButton nextButton;
    /**
     * Set on the first button press and never cleared, so every later resume and pause registers
     * and unregisters the receiver.
     */
    private boolean wifiConfigured;

    private final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on connected states; disconnects and intermediate states are ignored.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.isConnected()) {
                    // Radio has associated with network
                    checkWifiState();
                }
            }
        }
    };

    public void openWifiSettings() {
        Activity activity = getActivity();
        if (null == activity) return;

        // The resolveActivity check avoids ActivityNotFoundException; with no handler, nothing
        // happens.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null)
            activity.startActivity(intent);
        else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                activity.startActivity(intent);

        }
    }

    private void registerWifiReceiver() {
        try {
            Context context = getActivity();
            if (context != null) {
                // The receiver lives only between onResume and onPause, so connections made while
                // this screen is hidden are not seen until the next resume delivers a state.
                context.registerReceiver(wifiStateReceiver,
                        new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterWifiReceiver() {
        try {
            Context context = getActivity();
            if (context != null) {
                // The first onPause after the button press comes before any matching registration,
                // because the flag was false at the preceding onResume. The
                // IllegalArgumentException from unregistering an unknown receiver is absorbed by
                // the catch.
                context.unregisterReceiver(wifiStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getFragmentTag() {
        return "HotspotWifiTipFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the views that checkWifiState later touches are assigned.
        initView(view);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Nothing in this class clears this flag on the host window, so it stays after the
                // fragment is gone.
                window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        checkLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1315: returning from the location source settings
        if (requestCode == 1315
                && ensureLocationService()) {
            // If location is still off, ensureLocationService shows its dialog again instead, so
            // the user loops until it is on or they cancel.
            requestPermissionWithDialog(
                    "android.permission.ACCESS_FINE_LOCATION",
                    222);
        }
    }

    @SuppressLint("JavaChineseString")
    private void initView(View root) {
        List<String> data = new ArrayList<>();
        String ssidStr;
        // The asset value wins; the theme attribute R.attr.a is read only when the asset gives
        // null.
        StringAssets stringAssets = AssetsUtils.a(getContext(), "asset_resource.json");
        if (stringAssets.a() != null) {
            ssidStr = stringAssets.a();
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.a});
            ssidStr = typedArray.getString(0);
            // TypedArray must be recycled after use.
            typedArray.recycle();
        }

        // Both null and "" fall back to a single fixed default entry.
        if (TextUtils.isEmpty(ssidStr)) {
            data.add("SmartLife_XXXX");
        } else {
            // split takes a regex, so the bar must be escaped; an unescaped "|" would split
            // between every character. For example, "A|B" yields the rows "A_XXXX" and "B_XXXX".
            for (String string : ssidStr.split("\\|")) {
                data.add(string + "_XXXX");
            }
        }
        RecyclerView recyclerView = root.findViewById(R.id.o);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextAdapter textAdapter = new TextAdapter(getContext());
        textAdapter.o(R.layout.h);
        textAdapter.b(data);
        recyclerView.setAdapter(textAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayout.VERTICAL, R.drawable.config_item_recycle_line));
        nextButton = root.findViewById(R.id.F);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiSettings();
                // Set after the settings screen is launched, which is still before this fragment's
                // onPause runs, so the resume that follows the return from settings registers the
                // receiver.
                wifiConfigured = true;
            }
        });
        hintView = root.findViewById(R.id.E);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalConfigEventSender.postLocalConfig(1002);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.d, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void checkWifiState() {
        // Re-read on every connect broadcast, so ssid always reflects the latest network seen.
        ssid = WiFiUtil.getCurrentSSID(getContext());
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        // The comparison is case-insensitive, so "<UNKNOWN SSID>" also matches. When the name
        // cannot be read, the flow posts 1002 the same way as a matching network.
        if (ssid.toLowerCase().equals("<unknown ssid>")
                || ssid.toLowerCase().equals("0x")) {
            LocalConfigEventSender.postLocalConfig(1002);
            return;
        }

        if (BindDeviceUtils.a(getContext())) {
            LocalConfigEventSender.postLocalConfig(1002);
        } else {
            // Otherwise the user stays on this screen, now shown the hint that also posts 1002
            // when tapped.
            hintView.setVisibility(View.VISIBLE);
            nextButton.setText(getString(R.string.e));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (wifiConfigured) {
            registerWifiReceiver();
        }
    }

    @Override
    public void onPause() {
        if (wifiConfigured) {
            unregisterWifiReceiver();
        }
        super.onPause();
    }

    private void checkLocationPermission() {
        if (!ensureLocationService()) {
            return;
        }
        requestPermissionWithDialog(
                "android.permission.ACCESS_FINE_LOCATION",
                222);
    }

    /**
     * Returns the result of PermissionUtil.isLocationEnabled. When it is false, also shows a dialog
     * whose confirm opens location settings with request code 1315.
     */
    public boolean ensureLocationService() {
        // result is true when location is disabled. The method returns its negation, so callers
        // get true only when location is enabled.
        boolean result = !PermissionUtil.isLocationEnabled(getActivity());
        if (result) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(),
                    getString(R.string.x),
                    getString(R.string.w),
                    getString(R.string.p), getString(R.string.s),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            Intent intent =
                                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Starting an activity for result from a fragment that is not added
                            // throws IllegalStateException, so a confirm after detach does
                            // nothing.
                            if (HotspotWifiTipFragment.this.isAdded()) {
                                startActivityForResult(intent,
                                        1315);
                            }
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        }
        // Callers proceed to the permission step only on true; after a cancel, the flow stops
        // until the view is created again or the settings screen returns.
        return !result;
    }

    /**
     * Returns at once when PermissionUtil.hasPermission holds. When
     * PermissionUtil.shouldShowRequestPermissionRationale is false, offers the app details page.
     * When it is true, this method does nothing further.
     */
    public void requestPermissionWithDialog(String permission, int resultCode) {
        if (PermissionUtil.hasPermission(
                permission,
                getActivity())) {
            return;
        }

        if (!PermissionUtil.shouldShowRequestPermissionRationale(
                permission,
                getActivity())) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(),
                    getString(R.string.x),
                    getString(R.string.y),
                    getString(R.string.p),
                    getString(R.string.s),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a URI such as "package:" plus this app's package name, which
                            // the details screen uses to pick the app.
                            Uri uri = Uri.fromParts("package",
                                    getActivity().getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        }
    }
}
