/*
 * Adapter positions and entry indexes differ by Q(), which is 1 while a header view is set and 0
 * otherwise. The header always holds position 0, so every click, bind and notify converts with
 * plus or minus Q(). Click listeners are attached when a row's view holder is created, so the
 * listeners and the child ids given to q must be in place before rows are made. Binding a row
 * first hands its adapter position to the load-more module, if there is one, then calls convert
 * with the entry.
 */
package com.calverex.smart.fitment.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemChildClickListener;
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener;
import com.calverex.smart.fitment.ui.base.adapter.module.BaseLoadMoreModule;
import com.calverex.smart.fitment.ui.base.adapter.module.LoadMoreModule;
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A list adapter that draws each entry T from one row layout (or a layout per view type), with an
 * optional header row, item and child click listeners and, when the subclass implements
 * LoadMoreModule, a load-more module. Short names are the ones the callers use:
 * D convert, K getContext, L getData, Q getHeaderLayoutCount, U getItem, q addChildClickViewIds,
 * r0 setHeaderView, s0 setList, t0 setNewData, v0 setOnItemChildClickListener,
 * y0 setOnItemClickListener.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View type of the header row. */
    public static final int HEADER_VIEW = 0x10000111;

    /**
     * This is the layout of every row unless getLayoutId is overridden; it is 0 from the
     * no-argument constructors.
     */
    private final int layoutResId;
    /**
     * Never null: the constructor, setList and setNewData replace null with an empty list.
     */
    private List<T> data;
    private Context context;
    private RecyclerView recyclerView;
    private View headerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * As an ordered set, an id given twice is kept once, and listeners are attached in the order
     * the ids were first added.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        // Checked on the object being built, so a subclass that implements LoadMoreModule gets its
        // module here and getLoadMoreModule works from the start.
        if (this instanceof LoadMoreModule) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter() {
        this(0, null);
    }

    /** Binds one entry to its row; subclasses override this or D. */
    protected void convert(@NonNull VH holder, T item) {
        D(holder, item);
    }

    protected void D(@NonNull VH holder, T item) {
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @LayoutRes
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Example: with a header and 3 entries, the list has 4 rows.
        return Q() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return HEADER_VIEW;
        }
        // Example: with a header, position 3 asks for the type of entry 2.
        return getDefItemViewType(position - Q());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // A view can have only one parent, so the header is taken off its old parent first,
            // for example when its row is created again.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            // Header holders get no click listeners.
            return createBaseViewHolder(headerView);
        }
        // Inflated with attachToRoot false, because the RecyclerView itself adds the row.
        VH holder = createBaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
        bindViewClickListener(holder);
        return holder;
    }

    private void bindViewClickListener(VH holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Read at click time rather than at creation, so the position follows moves and
                // removals; NO_POSITION means the row is leaving the list.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.a(this, v, position - Q());
                }
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                // A row whose layout lacks one of the ids just skips it.
                if (child == null) {
                    continue;
                }
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.a(this, v, position - Q());
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The header row has no entry to bind.
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        if (loadMoreModule != null) {
            // This gets the adapter position with the header included, so the last row is
            // getItemCount() - 1.
            loadMoreModule.autoLoadMore(position);
        }
        convert(holder, data.get(position - Q()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for BaseLoadMoreModule, which asks it whether the rows can scroll.
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Context getContext() {
        return context;
    }

    public Context K() {
        return getContext();
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    @NonNull
    public List<T> L() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T U(int position) {
        return getItem(position);
    }

    public int getHeaderLayoutCount() {
        return headerView == null ? 0 : 1;
    }

    public int Q() {
        return getHeaderLayoutCount();
    }

    /** Sets (or replaces) the one header row above the entries. */
    public void setHeaderView(@NonNull View view) {
        headerView = view;
        // All rows shift by one when the header appears, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void r0(@NonNull View view) {
        setHeaderView(view);
    }

    /** Shows a copy of the given entries (none for null). */
    public void setList(@Nullable Collection<? extends T> list) {
        // Copied, so later changes to the caller's collection do not reach the adapter.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (loadMoreModule != null) {
            // Clears the loading and end state so the new data can ask for pages again.
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    public void s0(@Nullable Collection<? extends T> list) {
        setList(list);
    }

    /** Shows the given list itself (kept, not copied). */
    public void setNewData(@Nullable List<T> list) {
        // The caller's list becomes the adapter's data, so addData, setData and drag or swipe
        // changes write into it.
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    public void t0(@Nullable List<T> list) {
        setNewData(list);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        // Example: with a header, 3 entries and 2 added, the size is 5, so rows are inserted from
        // 1 + 5 - 2 = 4, two of them.
        notifyItemRangeInserted(Q() + data.size() - newData.size(), newData.size());
    }

    public void setData(int index, T item) {
        data.set(index, item);
        // index counts entries; adding the header offset gives the row to refresh.
        notifyItemChanged(index + Q());
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void y0(@Nullable OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void v0(@Nullable OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    /** Child views of each row whose clicks go to the child click listener. */
    public void q(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            // Only adapters implementing LoadMoreModule get a module, and they get it in the
            // constructor.
            throw new IllegalStateException("Please implement LoadMoreModule first");
        }
        return loadMoreModule;
    }
}
