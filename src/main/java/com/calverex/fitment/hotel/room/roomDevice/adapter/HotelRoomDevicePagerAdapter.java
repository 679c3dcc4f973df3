/*
 * Backs a ViewPager with one page per RoomListBean, each page showing that room's positions in a
 * vertical RecyclerView driven by a HotelRoomDeviceAdapter, or an empty view when the room has no
 * positions. Page views, their RecyclerViews, empty views and device adapters are cached in maps
 * keyed by page index, so a page the pager destroys is re-added from the cache rather than
 * inflated again. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the
 * pager rebuild its pages through instantiateItem. updatePositions writes new positions into the
 * room bean and pushes them to that page's adapter, creating the adapter if the page exists
 * without one.
 */
package com.calverex.fitment.hotel.room.roomDevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelRoomDevicePagerAdapter extends PagerAdapter {

    public static String TAG = "HotelRoomDevicePagerAdapter";

    /**
     * These four caches are keyed by page index, not by room, and are never cleared, so after
     * setRoomList an index reuses the views and adapter built for whatever room held it before.
     */
    private final Map<Integer, RecyclerView> recyclerViews;
    private final Map<Integer, HotelRoomDeviceAdapter> deviceAdapters;
    private final Map<Integer, View> pageViews;
    private final Map<Integer, View> emptyViews;
    private final int rowCount;
    private final int columnCount;
    /**
     * Replaced wholesale by setRoomList; getCount and getPageTitle read it directly, so it must
     * not be set to null.
     */
    private List<RoomListBean> roomList;
    private final Context context;

    public HotelRoomDevicePagerAdapter(
            Context context,
            int columnCount,
            int rowCount) {
        this.context = context;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.recyclerViews = new HashMap<>();
        this.deviceAdapters = new HashMap<>();
        this.pageViews = new HashMap<>();
        this.emptyViews = new HashMap<>();
        this.roomList = new ArrayList<>();
    }


    private void refreshPage(int position, List<PositionsBean> positionsBeanList) {
        // Updates for a page index past the current room list are logged and dropped, e.g.
        // position 3 with only 3 rooms.
        if (roomList == null || roomList.isEmpty() || position >= roomList.size()) {
            L.i(TAG, "refreshView -- position:" + position + "roomListBeans.size:" + (roomList == null ? "null" : roomList.size() + ""));
            return;
        }
        RoomListBean roomListBean = roomList.get(position);
        if (roomListBean != null) {
            // Storing the positions in the bean lets a later instantiateItem for this index show
            // the same data.
            roomList.get(position).setPositions(positionsBeanList);
        }
        View emptyView = emptyViews.get(position);
        RecyclerView roomDeviceRecyclerView = recyclerViews.get(position);

        if (positionsBeanList != null && positionsBeanList.size() != 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (roomDeviceRecyclerView != null) {
                roomDeviceRecyclerView.setVisibility(View.VISIBLE);
            }

            if (deviceAdapters.get(position) != null && roomList.get(position) != null) {
                L.i(TAG, "updateData----" + positionsBeanList);
                RoomListBean roomListBean1 = roomList.get(position);
                deviceAdapters.get(position).updateData(roomListBean1.getPlaceId(),
                        positionsBeanList);
            } else if (deviceAdapters.get(position) == null && roomDeviceRecyclerView != null) {
                L.i(TAG, "HotelRoomDeviceAdapter is null----");
                roomDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                HotelRoomDeviceAdapter roomDeviceAdapter =
                        new HotelRoomDeviceAdapter(context, columnCount, rowCount);
                if (deviceItemClickListener != null) {
                    roomDeviceAdapter.setOnDeviceItemClick(deviceItemClickListener);
                }
                roomDeviceRecyclerView.setAdapter(roomDeviceAdapter);
                // Turning off change animations lets notifyItemChanged redraw a row in place
                // without the default cross-fade.
                SimpleItemAnimator animator = (SimpleItemAnimator) roomDeviceRecyclerView.getItemAnimator();
                animator.setSupportsChangeAnimations(false);
                roomDeviceAdapter.updateData(roomListBean.getPlaceId(), positionsBeanList);
                deviceAdapters.put(position, roomDeviceAdapter);
            }
        } else {
            L.i(TAG, "positionsBeans == null || positionsBeans.size() == 0");
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }

            if (roomDeviceRecyclerView != null) {
                roomDeviceRecyclerView.setVisibility(View.GONE);
            }
        }

    }


    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return roomList.size();
    }


    /**
     * Handed only to device adapters created after it is set; adapters already built keep whatever
     * listener they had.
     */
    private HotelRoomDeviceAdapter.OnDeviceItemClick deviceItemClickListener;

    /**
     * Pages that have no adapter yet, such as empty or never instantiated ones, ignore the
     * request.
     */
    public void notifyDeviceItemChanged(int pagerPosition, int deviceItemPosition) {
        HotelRoomDeviceAdapter deviceAdapter = deviceAdapters.get(pagerPosition);
        if (deviceAdapter != null) {
            deviceAdapter.notifyItemChanged(deviceItemPosition);
        }
    }

    public void setOnDeviceItemClick(HotelRoomDeviceAdapter.OnDeviceItemClick deviceItemClick) {
        this.deviceItemClickListener = deviceItemClick;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        L.i(TAG, "destroyItem");
        // Only detaches the view; the cached page, RecyclerView and adapter stay in the maps for
        // reuse.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells the pager every current page is stale, so it destroys and reinstantiates them on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return roomList.get(position).getPlaceName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        L.i(TAG, "instantiateItem");
        RoomListBean roomListBean = roomList.get(position);
        List<PositionsBean> positionsBeanList = roomListBean.getPositions();
        View pageView = pageViews.get(position);
        if (pageView == null) {
            // Inflated without a parent because the view is cached across add and remove cycles;
            // it is attached to the container further down.
            pageView = LayoutInflater.from(context).inflate(R.layout.e, null);
            pageViews.put(position, pageView);
        }
        RecyclerView roomDeviceRecyclerView = recyclerViews.get(position);
        if (roomDeviceRecyclerView == null) {
            roomDeviceRecyclerView = pageView.findViewById(R.id.t);
            recyclerViews.put(position, roomDeviceRecyclerView);
        }
        View emptyView = emptyViews.get(position);
        if (emptyView == null) {
            emptyView = pageView.findViewById(R.id.o);
            emptyViews.put(position, emptyView);
        }

        // Both branches set visibility explicitly, since a cached page may have last been shown in
        // the opposite state.
        if (positionsBeanList == null || positionsBeanList.isEmpty()) {
            L.i(TAG, "positionsBeans == null || positionsBeans.isEmpty()");
            emptyView.setVisibility(View.VISIBLE);
            roomDeviceRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            roomDeviceRecyclerView.setVisibility(View.VISIBLE);
            HotelRoomDeviceAdapter roomDeviceAdapter = deviceAdapters.get(position);
            if (roomDeviceAdapter == null) {
                L.i(TAG, "create HotelRoomDeviceAdapter");
                roomDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                roomDeviceAdapter = new HotelRoomDeviceAdapter(context, columnCount, rowCount);

                if (deviceItemClickListener != null) {
                    roomDeviceAdapter.setOnDeviceItemClick(deviceItemClickListener);
                }
                roomDeviceRecyclerView.setAdapter(roomDeviceAdapter);
                SimpleItemAnimator animator = (SimpleItemAnimator) roomDeviceRecyclerView
                        .getItemAnimator();
                animator.setSupportsChangeAnimations(false);
                roomDeviceAdapter.updateData(roomListBean.getPlaceId(), positionsBeanList);
                L.i(TAG, "create HotelRoomDeviceAdapter  finish");
                deviceAdapters.put(position, roomDeviceAdapter);
            } else {
                L.i(TAG, "roomDeviceAdapter.updateData");
                roomDeviceAdapter.updateData(roomListBean.getPlaceId(), positionsBeanList);

            }
        }

        // A cached view may still be attached, because with POSITION_NONE the pager can ask for a
        // page again before removing the old one, and addView rejects a child that already has a
        // parent.
        if (pageView.getParent() != null) {
            ((ViewGroup) (pageView.getParent())).removeView(pageView);
        }
        container.addView(pageView);
        L.i(TAG, "instantiateItem  finish");
        return pageView;
    }

    /**
     * Passes the bean to the page's device adapter through cacheDpName; pages without an adapter
     * ignore it.
     */
    public void updateSwitch(int pagePosition, SwitchDpUiBean bean) {
        HotelRoomDeviceAdapter deviceAdapter = deviceAdapters.get(pagePosition);
        if (deviceAdapter != null) {
            deviceAdapter.cacheDpName(bean);
        }
    }

    public void updatePositions(int pagePosition, List<PositionsBean> positionsBeans) {
        refreshPage(pagePosition, positionsBeans);
    }

    /**
     * Same path as updatePositions, both ending in refreshPage.
     */
    public void setPagePositions(int position, List<PositionsBean> positionsBeans) {
        updatePositions(position, positionsBeans);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    /**
     * Renames the last room to the resource string plus the count in brackets, e.g. totalCount 5
     * gives the text followed by "(5)"; the room list must not be empty, since index size minus
     * one would then be -1.
     */
    public void updateLastPlaceName(int totalCount) {
        roomList.get(roomList.size() - 1).setPlaceName(context.getResources().getString(R.string.c0) + "(" + totalCount + ")");
        notifyDataSetChanged();
    }

}
