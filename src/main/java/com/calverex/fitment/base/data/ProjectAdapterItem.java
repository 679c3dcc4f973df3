/*
 * Base class for one kind of row in a RecyclerView list of TaskBean items. A subclass supplies its
 * type key, layout id, ViewHolder and binding, and starts the task in launchTask. The adapter and
 * Context are injected through the final setters so that the row can ask the adapter to refresh.
 */
package com.calverex.fitment.base.data;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 项目List界面,Adapter中每条Item代表类
 */
public abstract class ProjectAdapterItem {

    protected Context context;

    /*用于调用notify方法*/
    protected RecyclerView.Adapter adapter;

    public final void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * 每个 type 代表不同的Item界面
     *
     * @return item 的 type
     */
    public abstract String getType();

    /**
     * @return item 的布局资源id
     */
    public abstract int getLayout();

    /**
     * @param itemView 通过getLayout() return的item界面
     * @return item 的 ViewHolder
     */
    public abstract RecyclerView.ViewHolder buildViewHolder(View itemView);


    /**
     * 根据payloads来刷新item的数据
     */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder,
                                          int position, TaskBean taskBean, List<Object> payloads);

    public abstract void launchTask(TaskBean taskBean);

    /**
     * Calls through to the adapter, so setAdapter must have run first; otherwise adapter is null
     * and this throws NullPointerException.
     */
    public void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }

    //payload 以 Integer 形式传给 onBindViewHolder
    public void notifyItemChanged(int position, int payload) {
        // The int is boxed to an Integer and arrives in the payloads list that onBindViewHolder
        // receives for that position.
        this.adapter.notifyItemChanged(position, payload);
    }
}
