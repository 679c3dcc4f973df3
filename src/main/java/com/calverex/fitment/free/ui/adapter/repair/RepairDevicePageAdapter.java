package com.calverex.fitment.free.ui.adapter.repair;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.fragment.repair.RepairDeviceFragment;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per task area, each page holding a RepairDeviceFragment for that area id.
 */
public class RepairDevicePageAdapter extends FragmentPagerAdapter {
    private List<ThingFitmentTaskAreaBean> areas = new ArrayList<>();
    private Context context;
    private RepairDeviceFragment.FragmentBridge bridge;

    public RepairDevicePageAdapter(@NonNull FragmentManager fm,Context context,RepairDeviceFragment.FragmentBridge listener) {
        // Only the visible page's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.bridge = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for this position. The
        // bridge is passed through a setter, not through fragment arguments.
        RepairDeviceFragment fragment = RepairDeviceFragment.newInstance(areas.get(position).getAreaId());
        fragment.setBridge(bridge);
        return fragment;
    }

    public void setAreas(List<ThingFitmentTaskAreaBean> areas){
        if (areas == null) return;

        this.areas.clear();
        this.areas.addAll(areas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<ThingFitmentTaskAreaBean> getData(){
        return this.areas;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes ViewPager drop and re-instantiate every page on notifyDataSetChanged.
        // FragmentPagerAdapter then reattaches a fragment it still holds for the same item id
        // rather than calling getItem.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Keyed by area id so a reordered or replaced list maps each page to its own fragment.
        return String.valueOf(areas.get(position).getAreaId()).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null area or an empty name falls back to the default title. The NO_RELATION area is
        // shown under the localised t2 string.
        String name = areas.get(position) != null ? areas.get(position).getAreaName() : null;
        if (TextUtils.isEmpty(name)) {
            return super.getPageTitle(position);
        } else {
            return TextUtils.equals(name,"NO_RELATION") ? context.getString(R.string.t2) : name;
        }
    }
}
