/*
 * Shows the discovery fragment in a window pinned to the bottom of the screen, with its height
 * fitted to the content. The base onCreate inflates the dialog layout and calls
 * loadContentFragment. This class's onCreate then sizes the window, makes its background
 * transparent and adds an insets listener that moves the window by the input-method inset. The
 * back key is consumed, so the page stays open until something else closes it.
 */
package com.calverex.smart.activator.device.discover.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calverex.smart.activator.device.discover.R;
import com.calverex.smart.activator.device.discover.fragment.ThingDiscoverDeviceFragment;
import com.calverex.smart.activator.ui.kit.monitor.HardwareModuleStateManager;
import com.calverex.smart.activator.ui.kit.utils.ActivatorLargeScreenWrapper;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.DensityUtil;
import com.calverex.stencil.utils.BaseActivityUtils;

/**
 * ThingDeviceDiscoverActivity
 *
 * Hosts ThingDiscoverDeviceFragment in a bottom-aligned window.
 */
public class ThingDeviceDiscoverActivity extends DiscoverDeviceActivity {



    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ThingDeviceDiscoverActivity.class);
        BaseActivityUtils.startActivity(activity, intent, 3, false);
    }

    @Override
    public void loadContentFragment() {
        // Runs from the base onCreate after setContentView, so fragmentContainer already exists
        // when the fragment replaces its content.
        replaceFragment(ThingDiscoverDeviceFragment.newInstance());
    }

    @Override
    protected String getPageName() {
        return this.getClass().getName();
    }

    @Override
    protected boolean isDefaultScreenOrientation() {
        // Only on API 26 is the orientation set to unspecified, and false is returned. Every other
        // version returns true and keeps the default orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        } else {
            return true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because findViewById needs the layout that the base
        // class inflates.
        if (ActivatorLargeScreenWrapper.isLargeScreen(this)) {
            RelativeLayout rootContainer = findViewById(R.id.rootContainer);
            // On large screens the window gets 34 dp of bottom padding and a width computed by the
            // wrapper, instead of the full screen width.
            rootContainer.setPadding(0, 0, 0, DensityUtil.dpToPx(this, 34.0F));
            int width = ActivatorLargeScreenWrapper.getWindowWidth(this);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) is fully transparent, so only the inflated content shows. The other
            // branch does the same.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Handle window insets compatibility
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::applyWindowInsets);

        // With a WRAP_CONTENT height, bottom gravity places the window against the lower edge, and
        // layoutParams.y offsets it upward from there.
        getWindow().setGravity(Gravity.BOTTOM);

        CommonUtil.setStatusBar(this, 0);

        // Monitor hardware module states
        HardwareModuleStateManager.register(this);
    }

    /**
     * -- Window Insets Handler --
     * Raises the window by the difference between the bottom and top of the reported insets.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets windowInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

        int imeBottom = windowInsets.bottom - windowInsets.top;
        // A positive difference raises the window. Zero or a negative value sets the y offset
        // back to zero.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, bottom 300 and top 0 give y = 300. When the keyboard hides, both are 0, and
        // y returns to 0.
        int y = Math.max(imeBottom, 0);
        // The attributes are rewritten only when y actually changes, which avoids a window update
        // on every insets pass.
        if (layoutParams.y != y) {
            layoutParams.y = y;
            getWindow().setAttributes(layoutParams);
        }

        // The insets are returned unchanged, so the decor view still dispatches them to its
        // children.
        return insets;
    }

    /**
     * -- Back Button Handler --
     * Consumes the back key so the page is not closed by it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Every key other than back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }
}
