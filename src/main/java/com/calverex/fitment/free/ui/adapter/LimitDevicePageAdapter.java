/*
 * Pages one LimitRoomPositionFragment per task area and titles each tab with the area name.
 * setAreas replaces the area list. Because getItemPosition always reports POSITION_NONE, every
 * page is rebuilt after a change. Each fragment that is created gets the shared FragmentBridge and
 * is also kept in a local list, whose size bounds the tag lookup in removeFragments.
 * removeFragments finds pages by the same tag FragmentPagerAdapter gives them and removes them
 * from the FragmentManager in one immediate commit.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.fragment.limit.LimitRoomPositionFragment;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

public class LimitDevicePageAdapter extends FragmentPagerAdapter {
    private static final String TAG = LimitDevicePageAdapter.class.getSimpleName();

    private final String projectId;
    /**
     * Live list read by getCount, getItem and getPageTitle and handed out by getData. Only
     * setAreas replaces its contents here.
     */
    private final List<ThingFitmentTaskAreaBean> areas = new ArrayList<>();
    private final Context context;
    /**
     * Grows by one each time getItem builds a page, and is never cleared in this class.
     */
    private final List<Fragment> fragments;
    private final String fitmentId;
    private final FragmentManager fragmentManager;
    private final LimitRoomPositionFragment.FragmentBridge fragmentBridge;
    /**
     * Created on the first removeFragments call and then kept in this field.
     */
    private FragmentTransaction fragmentTransaction;


    public LimitDevicePageAdapter(@NonNull FragmentManager fm, Context context, String fitmentId, String projectId,
                                  LimitRoomPositionFragment.FragmentBridge fragmentBridge) {
        // Only the page being shown is moved to the resumed state; the pages next to it stop at
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragmentBridge = fragmentBridge;
        this.context = context;
        this.fitmentId = fitmentId;
        this.projectId = projectId;
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
    }

    private static String makeSwitcherTag(int viewId, long fragmentId) {
        // Matches the tag pattern FragmentPagerAdapter gives its pages. For container id 100 and
        // item id 2 it yields android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + fragmentId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ThingFitmentTaskAreaBean area = areas.get(position);
        // Builds a new fragment every time the pager asks for one, so areas must already hold an
        // entry at this position.
        LimitRoomPositionFragment positionFragment = LimitRoomPositionFragment.newInstance(fitmentId, area.getAreaId(),
                area.getAreaName(), projectId);
        positionFragment.setBridge(fragmentBridge);
        fragments.add(positionFragment);
        L.i(TAG, "LimitRoomPositionFragment Create");
        return positionFragment;
    }

    public void removeFragments(ViewGroup container) {
        if (null == fragmentTransaction) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId is not overridden here, so this value is the position itself.
            final long itemId = getItemId(i);
            // 执行销毁fragment
            String tag = makeSwitcherTag(container.getId(), itemId);
            final Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (null != fragment) {
                fragmentTransaction.remove(fragment);
                L.i(TAG, "LimitRoomPositionFragment Remove:" + fragment);
            }
        }
        // Runs the removals at once and still works after the state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return areas.size();
    }


    public List<ThingFitmentTaskAreaBean> getData() {
        return areas;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // 返回 POSITION_NONE，刷新数据时重新创建page
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        String areaName = areas.get(position) != null ? areas.get(position).getAreaName() : null;
        if (!TextUtils.isEmpty(areaName)) {
            // 特殊房间映射
            if (TextUtils.equals(areaName, "NO_RELATION")) {
                // An area named exactly NO_RELATION shows a localised string in place of its raw
                // name.
                title = this.context.getString(R.string.stringRest2);
            } else {
                title = areaName;
            }
        }
        if (TextUtils.isEmpty(title)) {
            // Empty or missing names fall back to the base adapter's title, which is null by
            // default.
            title = (String) super.getPageTitle(position);
        }
        return title;
    }

    public void setAreas(List<ThingFitmentTaskAreaBean> areas) {
        // A null or empty list is ignored: the old areas stay and no refresh is sent.
        if (null != areas && !areas.isEmpty()) {
            // Clears and refills the list under its own monitor, so a thread that synchronizes on
            // it never sees it half-replaced.
            synchronized (this.areas) {
                this.areas.clear();
                for (ThingFitmentTaskAreaBean area : areas) {
                    this.areas.add(area);
                }
            }
            // Makes the pager call getItemPosition for each page; its POSITION_NONE answer makes
            // every page be recreated through getItem.
            notifyDataSetChanged();
        }
    }

}
