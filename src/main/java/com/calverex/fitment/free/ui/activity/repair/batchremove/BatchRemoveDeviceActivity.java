/*
 * Runs a batch-removal screen for device positions: a launch helper bundles position lists, a task
 * id and flags, onHandleExtras reads them back and merges each position that has a device id into
 * the unlinked list, and that list seeds the presenter. The single BatchRemoveUnLinkDeviceFragment
 * in the pager pulls its devices through getUnlinkPositions and reports selection changes to
 * onSelectStatusChanged, which updates the title-bar toggle text and the remove buttons. A
 * confirmed remove hands the selectedDeviceIds snapshot to the presenter, whose callbacks show a
 * timed status dialog, reconcile the unnamed-device list and post NotifyAreaPage events on the SDK
 * event bus.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.databinding.ActivityBatchRemoveBinding;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.activity.repair.batchremove.adapter.BatchRemoveDevicePagerAdapter;
import com.calverex.fitment.free.ui.activity.repair.batchremove.callback.DeviceSelectStatusCall;
import com.calverex.fitment.free.ui.activity.repair.batchremove.contract.BatchRemoveContract;
import com.calverex.fitment.free.ui.activity.repair.batchremove.contract.persenter.BatchRemoveUnLinkPresenter;
import com.calverex.fitment.free.ui.base.HBaseActivity;
import com.calverex.fitment.free.util.DoubleClick;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BatchRemoveDeviceActivity extends HBaseActivity<BatchRemoveUnLinkPresenter, ActivityBatchRemoveBinding> implements BatchRemoveContract.IBatchRemoveView, View.OnClickListener, DeviceSelectStatusCall, BatchRemoveUnLinkDeviceFragment.BatchRemoveBridge {

    /**
     * Extra keys shared by the launch helpers and onHandleExtras; a launcher that omits one leaves
     * the matching field null or false.
     */
    private static final String BUNDLE_UNLINK_POSITIONS = "BUNDLE_UNLINK_POSITIONS";
    private static final String BUNDLE_ALL_POSITIONS = "BUNDLE_ALL_POSITIONS";
    private static final String BUNDLE_TASK_ID = "BUNDLE_TASK_ID";
    private static final String BUNDLE_LONG_CLICK = "BUNDLE_LONG_CLICK";
    private static final String BUNDLE_FITMENT_POSITION = "BUNDLE_FITMENT_POSITION";
    private static final String BUNDLE_TEMP_FLAG = "BUNDLE_TEMP_FLAG";


    private PagerTab pagerTab;
    private ScrollViewPager viewPager;
    private TextView removeButton;
    private TextView tempRemoveButton;
    private TextView tipView;
    private TextView rightActionText;
    private RelativeLayout bottomBar;
    private BatchRemoveDevicePagerAdapter pagerAdapter;
    private BatchRemoveUnLinkDeviceFragment unlinkFragment;

    /**
     * Positions offered for removal; once onHandleExtras gets a bundle it is non-null and also
     * holds each position from allPositions that has a device id.
     */
    private List<ThingFitmentPositionBean> unlinkPositions;
    private List<ThingFitmentPositionBean> allPositions;
    private String taskId;
    private boolean tempFlag;
    private ThingFitmentPositionBean fitmentPosition;
    /**
     * Last mode reported by the adapter and compared with Mode.PENDING in onClick; the starting
     * value 2 matches neither constant, so the first tap on the right text selects all.
     */
    private int mode = 2;

    /**
     * Device ids of positions with an empty name, rebuilt by collectUnnamedDeviceIds and trimmed
     * after a stage-1 removal in onRemoveFinished.
     */
    private final List<String> unnamedDeviceIds = new ArrayList<>();
    /**
     * Snapshot of the fragment's selected ids, refreshed only in refreshSelectionButtons; the
     * confirm dialog removes exactly this list.
     */
    private final List<String> selectedDeviceIds = new ArrayList<>();
    /**
     * Position to preselect in the fragment; set only when longClick is true and allPositions was
     * supplied.
     */
    private ThingFitmentPositionBean longClickPosition;
    private boolean longClick = false;
    /**
     * Bound to the Looper of the thread that constructs the activity; it delays dismissal of the
     * status dialog and is cleared in onDestroy.
     */
    private final Handler handler = new Handler();

    /**
     * Builds the title bar, bottom bar and pager, and reads tempFlag, longClick and
     * longClickPosition, so the fragment gets whatever onHandleExtras stored before setupToolbar
     * calls this.
     */
    private void initView() {
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.uispecs_menu_back);

        rightActionText = setDisplayRightBlackText(this);
        // The title bar's right text, under the id that onClick reads.
        rightActionText.setId(R.id.U1);
        rightActionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightActionText.setText(R.string.M2);
        rightActionText.setTextColor(getResources().getColor(R.color.w));
        setTitle(R.string.D0);
        pagerTab = findViewById(R.id.i0);
        pagerTab.setHasIndicator(false);
        viewPager = findViewById(R.id.B2);
        removeButton = findViewById(R.id.O1);
        tempRemoveButton = findViewById(R.id.P1);
        bottomBar = findViewById(R.id.q0);
        bottomBar.setBackgroundColor(getResources().getColor(R.color.a));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        // Bottom bar height comes from a dimension resource, truncated to whole pixels by the int
        // cast.
        lp.height = (int) getResources().getDimension(R.dimen.g);
        bottomBar.setLayoutParams(lp);

        tipView = findViewById(R.id.d);
        tipView.setVisibility(View.GONE);

        // 设置按钮点击监听器
        removeButton.setOnClickListener(this);
        tempRemoveButton.setOnClickListener(this);


        // 初始化移除未连接设备Fragment
        unlinkFragment = new BatchRemoveUnLinkDeviceFragment(tempFlag,longClick);
        // The fragment's initView hands the callback to its adapter only if it is already set, and
        // its initData pulls devices through the bridge, so both are set right after construction.
        unlinkFragment.setBridge(this);
        unlinkFragment.setSelectStatusCall(this);
        
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(unlinkFragment);
        // 设置ViewPager
        viewPager.setOffscreenPageLimit(1);
        // The pager has a single page, the unlink fragment.
        pagerAdapter = new BatchRemoveDevicePagerAdapter(this, getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // 设置Tab
        pagerTab.setViewPager(viewPager);
        
        // 根据模式隐藏/显示按钮
        if (tempFlag) {
            // 暂存页面：隐藏批量移除按钮，显示暂存移除按钮
            removeButton.setVisibility(View.GONE);
            tempRemoveButton.setVisibility(View.VISIBLE);
        }


        // Long-click launches pass the chosen position as the "positionBean" argument, which the
        // fragment's showDevices reads to preselect that device; no argument is set otherwise.
        if(longClick){
            Bundle args = new Bundle();
            args.putParcelable("positionBean", longClickPosition);
            unlinkFragment.setArguments(args);
        }
    }
    
    /**
     * 刷新移除按钮显隐：设备数>0 显示，=0 隐藏
     */
    private void refreshBottomButtons() {
        if (unlinkFragment == null) return;
        // The count comes from the fragment's adapter and is 0 before its views exist; only the
        // current mode's button is toggled, so in temp mode removeButton stays hidden from
        // initView.
        int deviceCount = unlinkFragment.getDeviceCount();
        if (tempFlag) {
            if (deviceCount == 0) {
                tempRemoveButton.setVisibility(View.GONE);
                rightActionText.setVisibility(View.GONE);
            } else {
                tempRemoveButton.setVisibility(View.VISIBLE);
                rightActionText.setVisibility(View.VISIBLE);
            }
        } else {
            if (deviceCount == 0) {
                removeButton.setVisibility(View.GONE);
                rightActionText.setVisibility(View.GONE);
            } else {
                removeButton.setVisibility(View.VISIBLE);
                rightActionText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 收集未命名位置的设备ID
     */
    private void collectUnnamedDeviceIds(List<ThingFitmentPositionBean> positions) {
        // Clears first so each call reflects only the given list; a null list leaves it empty.
        // Example: names "", "Hall", "" with ids "a", "b", "" give ["a"], the third lacking an id.
        unnamedDeviceIds.clear();
        if (positions != null) {
            for (ThingFitmentPositionBean position : positions) {
                if (TextUtils.isEmpty(position.getPositionName()) && !TextUtils.isEmpty(position.getDeviceId())) {
                    unnamedDeviceIds.add(position.getDeviceId());
                }
            }
        }
    }

    /**
     * 启动设备移除页面
     */
    public static void launch(Activity activity, Bundle bundle) {
        // Passes the caller's bundle unchanged, so it must use the BUNDLE_ keys for onHandleExtras
        // to read anything; the enter animation is applied right after startActivity.
        Intent intent = new Intent(activity, BatchRemoveDeviceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a, R.anim.b);
    }

    /**
     * 启动设备移除页面（带tempFlag参数）
     */
    public static void launchWithTempFlag(Activity activity, Boolean tempFlag, String taskId, ThingFitmentPositionBean fitmentPosition, Boolean longClick, ArrayList<ThingFitmentPositionBean> allPositions, ArrayList<ThingFitmentPositionBean> unlinkPositions) {
        // A null activity does nothing. tempFlag and longClick are unboxed by putBoolean, so
        // passing null for either throws NullPointerException.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, BatchRemoveDeviceActivity.class);
        Bundle bundle = new Bundle();

        // 添加传入的设备列表
        bundle.putParcelableArrayList(BUNDLE_UNLINK_POSITIONS, unlinkPositions);
        bundle.putParcelableArrayList(BUNDLE_ALL_POSITIONS, allPositions);
        bundle.putString(BUNDLE_TASK_ID, taskId);
        bundle.putParcelable(BUNDLE_FITMENT_POSITION, fitmentPosition);
        bundle.putBoolean(BUNDLE_LONG_CLICK, longClick);
        bundle.putBoolean(BUNDLE_TEMP_FLAG, tempFlag);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a, R.anim.b);
    }

    /**
     * Same extras as launchWithTempFlag minus the temp flag, so the screen opens in normal remove
     * mode; longClick must be non-null for putBoolean.
     */
    public static void launchWithLongClick(Activity activity, String taskId, ThingFitmentPositionBean fitmentPosition, Boolean longClick, ArrayList<ThingFitmentPositionBean> allPositions, ArrayList<ThingFitmentPositionBean> unlinkPositions) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, BatchRemoveDeviceActivity.class);
        Bundle bundle = new Bundle();

        // 添加传入的设备列表
        bundle.putParcelableArrayList(BUNDLE_UNLINK_POSITIONS, unlinkPositions);
        bundle.putParcelableArrayList(BUNDLE_ALL_POSITIONS, allPositions);
        bundle.putString(BUNDLE_TASK_ID, taskId);
        bundle.putParcelable(BUNDLE_FITMENT_POSITION, fitmentPosition);
        bundle.putBoolean(BUNDLE_LONG_CLICK, longClick);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a, R.anim.b);
    }


    /**
     * Sends only the unlinked list and task id, and does not launch when that list is null; the
     * flags then read back as false and allPositions as null.
     */
    public static void launchWithUnlinkPositions(Activity activity, String taskId, ArrayList<ThingFitmentPositionBean> unlinkPositions) {

        if (activity == null || unlinkPositions == null) {
            return;
        }

        Intent intent = new Intent(activity, BatchRemoveDeviceActivity.class);
        Bundle bundle = new Bundle();

        // 添加传入的设备列表
        bundle.putParcelableArrayList(BUNDLE_UNLINK_POSITIONS, unlinkPositions);
        bundle.putString(BUNDLE_TASK_ID, taskId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a, R.anim.b);

    }
    /**
     * Sends both lists and the task id without flags; onHandleExtras merges positions from
     * allPositions that carry a device id into the unlinked list.
     */
    public static void launchWithAllPositions(Activity activity, String taskId, ArrayList<ThingFitmentPositionBean> allPositions, ArrayList<ThingFitmentPositionBean> unlinkPositions) {

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, BatchRemoveDeviceActivity.class);
        Bundle bundle = new Bundle();

        // 添加传入的设备列表
        bundle.putParcelableArrayList(BUNDLE_UNLINK_POSITIONS, unlinkPositions);
        bundle.putParcelableArrayList(BUNDLE_ALL_POSITIONS, allPositions);
        bundle.putString(BUNDLE_TASK_ID, taskId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.a, R.anim.b);

    }

    /**
     * Copies the fragment's selection into selectedDeviceIds and labels the buttons with its size,
     * e.g. three ids enable removeButton with the X string followed by "(3)"; none disables it and
     * drops the count. The temp button is touched only in temp mode, then refreshBottomButtons
     * applies visibility.
     */
    private void refreshSelectionButtons() {
        if (unlinkFragment != null) {
            selectedDeviceIds.clear();
            List<String> ids = unlinkFragment.getSelectedDeviceIds();
            // A null result, from a fragment without an adapter, leaves the snapshot empty.
            if (ids != null) selectedDeviceIds.addAll(ids);
            
            if (selectedDeviceIds.size() > 0) {
                removeButton.setEnabled(true);
                removeButton.setText(getResources().getString(R.string.X)+"(" + selectedDeviceIds.size() + ")");
            } else {
                removeButton.setEnabled(false);
                removeButton.setText(getResources().getString(R.string.X));
            }

            if (tempFlag) {
                if (selectedDeviceIds.size() > 0) {
                    tempRemoveButton.setEnabled(true);
                    tempRemoveButton.setText(getResources().getString(R.string.J2) + "(" + selectedDeviceIds.size() + ")");
                } else {
                    tempRemoveButton.setEnabled(false);
                    tempRemoveButton.setText(getResources().getString(R.string.J2));
                }
            }
        }
        refreshBottomButtons();
    }

    /**
     * Mode values reported through DeviceSelectStatusCall; PENDING makes the right text clear the
     * selection, any other value makes it select all.
     */
    static class Mode {
        static final int PENDING = 0;
        static final int REMOVE = 1;
    }



    /**
     * 移除成功回调
     */
    @Override
    public void onRemoveSucceeded(ArrayList<String> deviceIds) {
        // Notify type 3 carries the removed ids as the event object for listeners on the SDK event
        // bus.
        NotifyAreaPage event = new NotifyAreaPage();
        event.setObject(deviceIds);
        event.setRefresh(true);
        event.setNotifyType(3);
        ThingSmartSdk.getEventBus().post(event);
    }
    /**
     * 选择状态变化回调
     */
    @Override
    public void onSelectStatusChanged(int mode) {
        // Stored so onClick knows which action the right text stands for; unknown values fall
        // through to the REMOVE label.
        this.mode = mode;
        switch (mode) {
            case Mode.PENDING:
                rightActionText.setText(R.string.Q0);
                break;
            case Mode.REMOVE:
            default:
                rightActionText.setText(R.string.M2);
                break;
        }
        refreshSelectionButtons();
    }


    /**
     * 移除结束回调
     */
    @Override
    public void onRemoveFinished(int stage) {
        // The success status stays up for 600 ms before hideProgressTask dismisses it.
        ProgressUtils.showSuccessStatusRes(this, R.string.P0);
        handler.postDelayed(hideProgressTask, 600);
        refreshBottomButtons();

        // Stage 0 drops all unnamed ids; any other stage rebuilds them from the presenter's
        // current devices through getUnlinkPositions, discarding the returned list.
        switch (stage) {
            case 0:
                unnamedDeviceIds.clear();
                break;
            default:
                // 刷新未连接设备列表
                getUnlinkPositions();
                break;
        }


        // After a stage-1 removal, ids that were just selected are taken out of the rebuilt
        // unnamed list. Example: unnamed [a, b] with selection [b, c] leaves [a].
        if (stage == 1 && unnamedDeviceIds != null && unnamedDeviceIds.size() > 0) {

            Iterator<String> iterator = unnamedDeviceIds.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                // 已选中的设备ID从未命名列表中移除
                if (selectedDeviceIds.contains(item)) {
                    iterator.remove();
                }
            }
        }


        // Notify type 5 with refresh set is posted after every finished removal, whatever the
        // stage.
        NotifyAreaPage event = new NotifyAreaPage();
        event.setRefresh(true);
        event.setNotifyType(5);
        ThingSmartSdk.getEventBus().post(event);
    }

    /**
     * 移除失败回调
     */
    @Override
    public void onRemoveFailed() {
        // The failure status is dismissed after the same 600 ms delay.
        ProgressUtils.showFailureStatusRes(this, R.string.N0);
        handler.postDelayed(hideProgressTask, 600);
    }

    /**
     * 清除选择
     */
    public void clearSelection() {
        // Both clearSelection and selectAll forward to the fragment and do nothing before it
        // exists; onClick calls refreshSelectionButtons right after either one.
        if (unlinkFragment != null) {
            unlinkFragment.clearSelection();
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (unlinkFragment != null) {
            unlinkFragment.selectAll();
        }
    }

    /**
     * Pushes the presenter's current devices straight to the fragment; with no presenter it passes
     * null, which the fragment shows as the empty state. Unlike getUnlinkPositions it does not
     * rebuild unnamedDeviceIds.
     */
    @Override
    public void refresh() {
        List<ThingFitmentPositionBean> devices = null;

        if (getPresenter() != null) {
            devices = getPresenter().getDevices();
        }

        // 显示未连接设备列表
        if(unlinkFragment!=null)
        {
            unlinkFragment.showDevices(devices);
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The exit animation is set after the back handling, pairing with the enter animation the
        // launch helpers use.
        overridePendingTransition(R.anim.b, R.anim.c);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id; the right text receives R.id.U1 in initView.
        int id = v.getId();
        
        if (id == R.id.U1) {
            // A tap that DoubleClick flags is dropped before any selection change.
            if (DoubleClick.isDoubleClick()) {
                return;
            }

            // PENDING clears the selection; REMOVE and the starting value 2 select all.
            if(mode==Mode.PENDING)
            {
                clearSelection();
            }else {
                selectAll();
            }
            refreshSelectionButtons();
        } else if (id == R.id.O1 || id == R.id.P1) {
            // Both remove buttons open the same confirmation dialog; cancelling does nothing else.
            FamilyDialogUtils.showBooleanConfirmAndCancelDialog(BatchRemoveDeviceActivity.this, getResources().getString(R.string.M0),
                    getResources().getString(R.string.W0), getResources().getString(R.string.i), getResources().getString(R.string.h), new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {

                            // 移除选中的未连接设备
                            if (getPresenter() != null && selectedDeviceIds != null) {
                                // Removes the ids captured by the last refreshSelectionButtons,
                                // always as stage 1, which onRemoveFinished uses to trim
                                // unnamedDeviceIds.
                                getPresenter().removeDevices(selectedDeviceIds, 1);
                            }
                            return true;
                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending dismissal so hideProgressTask does not run after the activity is
        // destroyed.
        handler.removeCallbacks(hideProgressTask);
    }

    private final Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            ProgressUtils.dismissStatusDialog();
        }
    };

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityBatchRemoveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onHandleExtras(@Nullable Bundle savedInstanceState) {
        // Reads the launch extras from the bundle it is given; with a null bundle it stops here,
        // leaving lists, taskId and fitmentPosition null and both flags false.
        super.onHandleExtras(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        unlinkPositions = savedInstanceState.getParcelableArrayList(BUNDLE_UNLINK_POSITIONS);
        allPositions = savedInstanceState.getParcelableArrayList(BUNDLE_ALL_POSITIONS);
        taskId = savedInstanceState.getString(BUNDLE_TASK_ID);
        tempFlag = savedInstanceState.getBoolean(BUNDLE_TEMP_FLAG, false);
        longClick = savedInstanceState.getBoolean(BUNDLE_LONG_CLICK, false);
        fitmentPosition= savedInstanceState.getParcelable(BUNDLE_FITMENT_POSITION);

        // A missing unlinked list becomes an empty one so the merge below can add to it and the
        // presenter gets a list.
        if(unlinkPositions==null)
        {
            unlinkPositions = new ArrayList<>();
        }

        // Adds each non-null position from allPositions that has a device id and is not already
        // present by equals. Example: unlinked [A], all [A, B with id, C without id, null] gives
        // [A, B].
        if(allPositions!=null)
        {
            for (ThingFitmentPositionBean position : allPositions)
            {
                if(position==null)
                {
                    continue;
                }
                if(!TextUtils.isEmpty(position.getDeviceId()))
                {
                    if(!unlinkPositions.contains(position))
                    {
                        unlinkPositions.add(position);
                    }
                }
            }
        }

        if(longClick&&allPositions!=null)
        {
            // The long-click position is kept only when allPositions was sent too, as both
            // long-click launchers pass it.
            longClickPosition = fitmentPosition;
        }
        
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        initToolbar();
        hideTitleBarLine();
        initView();
    }

    @Override
    @Nullable
    public BatchRemoveUnLinkPresenter createPresenter() {
        // Seeds the presenter with the merged unlinked list and task id as held when this is
        // called.
        return new BatchRemoveUnLinkPresenter(this, this, unlinkPositions, taskId,true);
    }

    @Override
    public List<ThingFitmentPositionBean> getUnlinkPositions() {
        // 获取未连接设备列表
        List<ThingFitmentPositionBean> devices = null;

        // 通过Presenter获取未连接设备
        if (getPresenter() != null) {
            devices = getPresenter().getDevices();
        }
        collectUnnamedDeviceIds(devices);
        return devices;
    }
}
