/*
 * Provides a two-page ViewPager in which each page shows its own device list from pageDevices
 * through the batch-remove device adapter. Because getItemPosition returns POSITION_NONE, each
 * notifyDataSetChanged makes the pager rebuild its pages through instantiateItem. RecyclerViews
 * and adapters are cached by page index and reused, so refreshing a page keeps its selection
 * through updateData. A page with a null or empty list shows a freshly inflated empty-state view
 * instead.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于列表页适配器，页码对应具体的分组
 */
public class NoneNetRoomBatchRemoveDevicePagerAdapter extends PagerAdapter {

    private Context context;
    private Map<Integer, RecyclerView> recyclerViews;
    private Map<Integer, NoneNetRoomBatchRemoveDeviceAdapter> adapters;
    private Map<Integer, List<FDeviceBean>> pageDevices;
    private NoneNetRoomBatchRemoveDeviceAdapter.OnDeviceItemClick itemClickListener; // 多选模式设备选择监听，选中全部设备后，需要转变为全选按钮状态

    public NoneNetRoomBatchRemoveDevicePagerAdapter(Context context) {
        this.context = context;
        this.recyclerViews = new HashMap<>();
        this.adapters = new HashMap<>();
        this.pageDevices = new HashMap<>();
    }

    /**
     * 获取指定页的已经选中的设备
     */
    public List<NoneNetRoomBatchRemoveDeviceAdapter.SelectedBean> getSelectedBeans(int position) {
        // A page never built with devices has no adapter and gets a new empty list; otherwise the
        // adapter's own list is returned.
        if (adapters != null && adapters.get(position) != null) {
            return adapters.get(position).getSelectedBeans();
        }
        return new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The page count is fixed, so the pager only requests positions 0 and 1.
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treats every page as changed, so setPageDevices and selectAllInPage rebuild the visible
        // pages.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets one title and every other position gets the second.
        if (position == 0) {
            return context.getResources().getString(R.string.C0);
        } else {
            return context.getResources().getString(R.string.y0);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // 判断是否需要显示空视图
        List<FDeviceBean> deviceBeans = pageDevices.get(position);
        if (null != deviceBeans && !deviceBeans.isEmpty()) {
            RecyclerView recyclerView;
            // A reused page calls updateData, so new devices appear while selections for devices
            // still listed are kept.
            if (recyclerViews.containsKey(position)) {
                recyclerView = recyclerViews.get(position);
                adapters.get(position).updateData(deviceBeans);
            } else {
                recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.h, null);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setHasFixedSize(false);
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                NoneNetRoomBatchRemoveDeviceAdapter adapter = new NoneNetRoomBatchRemoveDeviceAdapter(context);
                // The listener only reaches adapters created after setItemClickListener; cached
                // adapters keep what they were given.
                if (null != itemClickListener) {
                    adapter.setItemClickListener(itemClickListener);
                }
                recyclerView.setAdapter(adapter);
                adapter.updateData(deviceBeans);
                adapters.put(position, adapter);
                recyclerViews.put(position, recyclerView);
            }

            // A cached RecyclerView may still be attached to an earlier container, and adding a
            // view that already has a parent throws, so it is detached first.
            if (recyclerView.getParent() != null) {
                ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
            }

            container.addView(recyclerView);
            return recyclerView;
        } else {
            // The empty view is inflated anew each time and not cached; any cached adapter for
            // this page stays in the maps.
            View view = LayoutInflater.from(context).inflate(R.layout.d, null);
            TextView emptyTv = (TextView) view.findViewById(R.id.r0);
            emptyTv.setText(R.string.w0);
            container.addView(view);
            return view;
        }
    }

    public void selectAllInPage(Integer curAddPage, boolean selectAll) {
        // Does nothing for a page without an adapter; the pager refresh afterwards rebuilds pages
        // through POSITION_NONE.
        if (adapters != null && adapters.get(curAddPage) != null) {
            adapters.get(curAddPage).selectAll(selectAll);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list reference for the page and triggers a rebuild; a null or empty list makes
     * that page show the empty view.
     */
    public void setPageDevices(Integer refreshPage, List<FDeviceBean> deviceBeans) {
        pageDevices.put(refreshPage, deviceBeans);
        notifyDataSetChanged();
    }

    /**
     * Must be set before pages are built for the listener to reach their adapters.
     */
    public void setItemClickListener(NoneNetRoomBatchRemoveDeviceAdapter.OnDeviceItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
