/*
 * Shows a two-page screen for removing devices in bulk: a tabbed pager whose page index is also
 * the presenter's mode, with select-all and remove buttons below it. The presenter is built from
 * the launching intent and supplies each page's device list. The activity forwards page switches,
 * selection changes and button clicks back to the presenter. The presenter must exist before the
 * views are set up, because view setup immediately fills both pages and the bottom bar from it.
 * Removal only runs after the user confirms a dialog.
 */
package com.calverex.fitment.nonenet.room.roomdevice.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomBatchRemoveDeviceAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomBatchRemoveDevicePagerAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.presenter.NoneNetRoomBatchRemoveDevicePrensenter;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

/**
 * Acts both as the view the presenter is given and as the click handler for the select-all and
 * remove buttons.
 */
public class BatchRemoveDeviceActivity extends BaseActivity implements INoneNetRoomBatchRemoveDeviceActivity, View.OnClickListener {

    private NoneNetRoomBatchRemoveDevicePrensenter presenter;
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    private NoneNetRoomBatchRemoveDevicePagerAdapter pagerAdapter;
    private LinearLayout bottomLayout;
    private TextView selectAllButton, removeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i);
        this.initToolbar();
        hideTitleBarLine();
        // initPresenter must run before initView, since initView reads device lists and state from
        // the presenter straight away.
        initPresenter();
        initView();
    }

    private void initPresenter() {
        // The activity is passed twice, once as a context and once as the view interface it
        // implements, along with the launch intent.
        presenter = new NoneNetRoomBatchRemoveDevicePrensenter(this, this, getIntent());
    }

    private void initView() {
        // Both the left close icon and the right text action leave through onBackPressed, so both
        // get the custom exit transition.
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.uispecs_menu_close);

        TextView right = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        right.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        right.setText(R.string.P);

        setTitle(R.string.g0);
        bottomLayout = findViewById(R.id.B);
        selectAllButton = findViewById(R.id.d);
        selectAllButton.setOnClickListener(this);
        removeButton = findViewById(R.id.c);
        removeButton.setOnClickListener(this);

        pagerTab = findViewById(R.id.F);
        viewPager = findViewById(R.id.c1);
        // A limit of 2 keeps neighbouring pages alive, so pages 0 and 1 are not torn down when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new NoneNetRoomBatchRemoveDevicePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index becomes the presenter's mode. Page 0 holds getModeZeroDevices and
                // page 1 holds getModeOneDevices, and the select-all and remove actions act on the
                // page matching this mode.
                presenter.setMode(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selection events from the page lists go to the presenter: onAllSelected resets the
        // mode's state, and onSelectionChanged reports whether anything is selected.
        pagerAdapter.setItemClickListener(new NoneNetRoomBatchRemoveDeviceAdapter.OnDeviceItemClick() {
            @Override
            public void  onAllSelected() {
                presenter.clearModeState();
            }

            @Override
            public void onSelectionChanged(boolean hasSelected) {
                presenter.setModeSelected(hasSelected);
            }
        });
        // Fills both pages and sets the bottom bar from presenter state once at start-up.
        refreshSelectedPage();
        refreshDevicePage();
        setBottomVisible(presenter.allRealDevicesOnline());
    }

    @Override
    public void refreshSelectedPage() {
        pagerAdapter.setPageDevices(1, presenter.getModeOneDevices());
    }

    @Override
    public void refreshDevicePage() {
        pagerAdapter.setPageDevices(0, presenter.getModeZeroDevices());
    }

    @Override
    public void setBottomVisible(boolean visible) {
        bottomLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateSelectAllText(boolean allSelected) {
        selectAllButton.setText(allSelected ? R.string.m1 : R.string.T1);
    }

    @Override
    public void setRemoveEnabled(boolean canSelect) {
        removeButton.setEnabled(canSelect);
    }

    @Override
    public void clearSelection() {
        // Passing false deselects every item on the page that matches the current mode.
        pagerAdapter.selectAllInPage(presenter.getMode(), false);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // The exit transition is applied after super, which starts finishing the activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.b, R.anim.c);
    }

    @Override
    public void onClick(View v) {
        // Select-all does nothing when the current mode has no devices. Otherwise the value
        // returned by toggleModeState decides whether every item on the current page is selected
        // or cleared.
        if (v.getId() == R.id.d) {
            if (presenter.getCurrentDevices() == null || presenter.getCurrentDevices().isEmpty()) {
                return;
            }
            pagerAdapter.selectAllInPage(presenter.getMode(), presenter.toggleModeState());
        } else if (v.getId() == R.id.c) {
            // The selection is read when the button is pressed, so confirming removes exactly the
            // devices selected at that moment.
            List selectedDevices = pagerAdapter.getSelectedBeans(presenter.getMode());
            FamilyDialogUtils.showConfirmAndCancelDialog(this
            , getString(R.string.T0)
            , getString(R.string.S0)
                    , new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            presenter.removeDevices(selectedDevices);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initPresenter has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
