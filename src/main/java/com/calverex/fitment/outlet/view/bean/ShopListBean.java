/*
 * Wraps a list of shop item beans with a total record count and two flags, hasMore and isLoadMore,
 * using plain accessors.
 */
package com.calverex.fitment.outlet.view.bean;

import java.util.List;

public class ShopListBean {
    /**
     * Has no initial value, so getData returns null until setData is called.
     */
    private List<ShopItemBean> data;
    private boolean hasMore;
    private boolean isLoadMore;
    /**
     * Kept separately from data, so it need not equal the size of the list it comes with.
     */
    private int totalRecord;

    public List<ShopItemBean> getData() {
        return this.data;
    }

    public int getTotalRecord() {
        return this.totalRecord;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public boolean isLoadMore() {
        return this.isLoadMore;
    }

    public void setData(List<ShopItemBean> data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
