/*
 * Feeds a ViewPager with exactly two pages, each a NoneNetRoomPageView whose device list is driven
 * by its own NoneNetRoomDeviceAdapter. Page views, adapters and device lists are cached by page
 * position, so a page that is instantiated again reuses its view and adapter and only reloads
 * data. setPageDevices stores a page's list and notifies; because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds both pages from the cache. Listeners reach a page only
 * when it is first created, so they must be set before that.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.view.NoneNetRoomPageView;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoneNetRoomDevicePagerAdapter extends PagerAdapter {

    private Context context;

    // 页面缓存
    private SparseArray<NoneNetRoomPageView> pageViews;

    // 适配器缓存
    private Map<Integer, NoneNetRoomDeviceAdapter> deviceAdapters;

    // 页面数据
    private Map<Integer, List<FDeviceBean>> pageDevices;

    /**
     * Handed to a page adapter only when that page is first created; a later setItemClickListener
     * does not reach pages that already exist.
     */
    private NoneNetRoomDeviceAdapter.OnDeviceItemClick itemClickListener;

    /**
     * Like the click listener, it is attached only when a page is first created.
     */
    private NoneNetRoomPageView.OnFilterOptionChangeListener filterListener;

    public NoneNetRoomDevicePagerAdapter(Context context) {
        this.context = context;
        pageViews = new SparseArray<>();
        deviceAdapters = new HashMap<>();
        pageDevices = new HashMap<>();
    }

    public List<FDeviceBean> getPageDevices(int page) {
        // Returns null for a page whose devices were never set.
        return pageDevices.get(page);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the cached view and adapter remain for instantiateItem to reuse.
        container.removeView((View) object);
    }

    public void refreshPage(int position) {
        NoneNetRoomDeviceAdapter roomDeviceAdapter = deviceAdapters.get(position);
        if (roomDeviceAdapter != null) {
            roomDeviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the refresh to every created page's adapter; each rebinds the row only if it holds
     * that device.
     */
    public void refreshDeviceInAllPages(String realDevId, boolean forceRefresh) {
        if (deviceAdapters == null || deviceAdapters.isEmpty()) {
            return;
        }

        for (NoneNetRoomDeviceAdapter adapter : deviceAdapters.values()) {
            adapter.refreshDevice(realDevId, forceRefresh);
        }
    }

    /**
     * type selects the cached page, and position is the list position to scroll to; nothing
     * happens before that page exists.
     */
    public void updatePageFilter(int type, int position) {
        NoneNetRoomPageView pageView = pageViews.get(type);
        if (pageView != null) {
            pageView.scrollListToPosition(position);
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages; getPageTitle gives page 0 the first title and every other position
        // the second.
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and reinstantiate all pages on
        // notifyDataSetChanged, which is how setPageDevices pushes new lists into cached pages.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(R.string.first_page_title);
        }
        return context.getResources().getString(R.string.second_page_title);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        List<FDeviceBean> devices = pageDevices.get(position);
        NoneNetRoomPageView pageView;
        if (pageViews.indexOfKey(position) >= 0) {
            pageView = pageViews.get(position);
            // The adapter is cached together with the page view, so a cached page always has its
            // adapter here.
            NoneNetRoomDeviceAdapter adapter = deviceAdapters.get(position);
            adapter.updateData(devices);
        } else {
            pageView = new NoneNetRoomPageView(context);
            pageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageView.setOnFilterOptionChangeListener(filterListener);

            // Change animations are turned off below so that per-row notifyItemChanged calls from
            // refreshDevice redraw without a change animation.
            RecyclerView deviceList = pageView.findViewById(R.id.device_list);
            ((SimpleItemAnimator) deviceList.getItemAnimator()).setSupportsChangeAnimations(false);

            NoneNetRoomDeviceAdapter adapter = new NoneNetRoomDeviceAdapter(context);
            // The header appears only on the first page.
            if (position == 0) {
                pageView.findViewById(R.id.page_header).setVisibility(View.VISIBLE);
            }

            if (itemClickListener != null) {
                adapter.setItemClickListener(itemClickListener);
            }

            // onChanged runs on full notifications such as updateData and setChannelMode, hiding
            // the page divider while the list is empty.
            final NoneNetRoomPageView observedPageView = pageView;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    observedPageView.setDividerHidden(adapter.getItemCount() == 0);
                }
            });

            deviceList.setAdapter(adapter);
            adapter.updateData(devices);

            deviceAdapters.put(position, adapter);
            pageViews.put(position, pageView);
        }

        // A view can have only one parent, so a cached page still attached elsewhere must be
        // removed before addView.
        if (pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself.
        return object == view;
    }

    public void setPageDevices(Integer position, List<FDeviceBean> devices) {
        // Replacing a page's list triggers a full notification, which through POSITION_NONE
        // reloads every page.
        pageDevices.put(position, devices);
        notifyDataSetChanged();
    }

    public void setItemClickListener(NoneNetRoomDeviceAdapter.OnDeviceItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFilterListener(NoneNetRoomPageView.OnFilterOptionChangeListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Only page 0's adapter is affected, and nothing happens before that page has been created.
     */
    public void setFirstPageChannelMode(boolean channelMode) {
        if (deviceAdapters == null || deviceAdapters.isEmpty()) {
            return;
        }

        NoneNetRoomDeviceAdapter adapter = deviceAdapters.get(0);
        if (adapter != null) {
            adapter.setChannelMode(channelMode);
        }
    }
}
