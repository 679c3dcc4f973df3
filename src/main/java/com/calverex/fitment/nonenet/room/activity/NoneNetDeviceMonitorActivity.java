/*
 * Full-screen page showing device-monitoring fragments in a tabbed pager for one record and room.
 * start packs both ids into the launch intent, and onCreate reads them back and hands them to
 * DeviceMonitorPageAdapter, which builds the pages. Pages call back through the ActivityBridge
 * method onRelationChanged to switch the visible tab. Both toolbar buttons close the page with the
 * same exit animation.
 */
package com.calverex.fitment.nonenet.room.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.adapter.DeviceMonitorPageAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.DeviceMonitorFragment;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

public class NoneNetDeviceMonitorActivity extends BaseActivity implements DeviceMonitorFragment.ActivityBridge {

    public static final String PAGE_NAME = "NoneNetDeviceMonitorActivity";

    private DeviceMonitorPageAdapter pageAdapter;

    private ScrollViewPager viewPager;
    private PagerTab pagerTab;

    private String roomId;
    private String recordId;

    /**
     * Leaves both ids null when the intent carried no extras; the keys must match the ones start
     * writes.
     */
    private void loadArguments(Bundle arguments) {
        if (arguments != null) {
            recordId = arguments.getString("BUNDLE_KEY_RECORD_ID");
            roomId = arguments.getString("BUNDLE_KEY_ROOM_ID");
        }
    }

    private void initViews() {
        CommonUtil.setStatusBarColor(this, getResources().getColor(R.color.v),
            false, true);

        initToolbar();
        hideTitleBarLine();

        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.v));
        setToolBarColor(ContextCompat.getColor(this, R.color.e));
        // The left icon and the right text button both act as Back, so every exit runs the
        // transition in onBackPressed.
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.icon_page_close);

        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setText(getString(R.string.O));
        setTitle(getString(R.string.L0));

        pagerTab = findViewById(R.id.H);
        viewPager = findViewById(R.id.T);

        // Built after loadArguments so the adapter receives the ids from the intent; the activity
        // is also passed as the bridge its pages call.
        pageAdapter = new DeviceMonitorPageAdapter(this, getSupportFragmentManager(),
                this, recordId, roomId);
        viewPager.setAdapter(pageAdapter);
        pagerTab.setViewPager(viewPager);
    }

    public static void start(Context context, String recordId, String roomId) {
        // A null context launches nothing and returns silently.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_RECORD_ID", recordId);
        bundle.putString("BUNDLE_KEY_ROOM_ID", roomId);

        Intent intent = new Intent(context, NoneNetDeviceMonitorActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Only an Activity can override the enter transition; other contexts start the page with
        // the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.a, R.anim.b);
        }
    }

    @Override
    protected String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing animation applies to the exit that super starts.
        overridePendingTransition(R.anim.b, R.anim.c);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        // Arguments are read before initViews because the page adapter needs the record and room
        // ids.
        loadArguments(getIntent().getExtras());
        initViews();
    }

    @Override
    public void onRelationChanged(int position) {
        // Guards calls that arrive before initViews has found the pager; the switch scrolls
        // smoothly.
        if (viewPager != null) {
            viewPager.setCurrentItem(position, true);
        }
    }
}
