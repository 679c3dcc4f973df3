/*
 * Builds a standalone view that lists associations in a RecyclerView with cancel and confirm
 * buttons; the caller places it through getRootView. Tapping a row makes that association the only
 * selected one by setting hasSelected on every item and redrawing the list. Confirm hands the held
 * association list to the listener, which reads the choice from the items' hasSelected flags;
 * cancel only notifies. Selection state lives in the AssociationBean objects, which this class and
 * its adapter share.
 */
package com.calverex.fitment.free.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.bean.AssociationBean;

import java.util.List;

/**
 * @description: 绑定时，展示联动的网关，以便判断
 **/
public class AssociationDisplayView {
    private List<AssociationBean> associations;
    private Context context;
    private View rootView;
    private RecyclerView recyclerView;
    private AssociationDisplayAdapter adapter;

    private TextView cancelButton;
    private TextView confirmButton;
    private OnDismissDialogInterface dismissListener;

    /**
     * The associations field is set before initViews because initViews reads its size and hands it
     * to the adapter, so the list must be non-null. initViews runs before bindListeners, which
     * needs the buttons initViews finds.
     */
    public AssociationDisplayView(Context context, List<AssociationBean> associations) {
        this.associations = associations;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.n, null, false);

        initViews();
        bindListeners();
        // This goes through the adapter, so it can only run after initViews has created it.
        setAssociations(associations);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.H0);
        cancelButton = rootView.findViewById(R.id.S0);
        confirmButton = rootView.findViewById(R.id.X0);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new AssociationDisplayAdapter(context, associations);
        recyclerView.setAdapter(adapter);

        // With 6 or more rows the list gets a fixed height from a dimension resource. This runs
        // only at construction, so updateAssociations does not re-check the count. The cast
        // requires the RecyclerView's parent in the layout to be a LinearLayout.
        if (associations.size() >= 6) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) (context.getResources().getDimension(R.dimen.i));
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    private void onCancelClick(View view) {
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    /**
     * Passes the current list, given to the constructor or replaced by updateAssociations.
     */
    private void onConfirmClick(View view) {
        if (dismissListener != null) {
            dismissListener.onConfirm(associations);
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Replaces only the adapter's list and leaves the associations field unchanged, so confirm
     * still reports the earlier list.
     */
    public void setAssociations(List<AssociationBean> datas) {
        adapter.setNewData(datas);
    }

    public void setDismissListener(OnDismissDialogInterface dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Updates the field first and then the adapter, so the display and the confirm callback use
     * the same list.
     */
    public void updateAssociations(List<AssociationBean> associations) {
        this.associations = associations;
        this.setAssociations(associations);
    }

    public interface OnDismissDialogInterface {
        void onCancel();

        void onConfirm(List<AssociationBean> associations);
    }

    static class AssociationDisplayViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private LinearLayout container;

        public AssociationDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.B1);
            container = itemView.findViewById(R.id.X);
        }
    }

    public static class AssociationDisplayAdapter extends RecyclerView.Adapter<AssociationDisplayViewHolder> {
        private List<AssociationBean> associations;
        private Context context;

        public AssociationDisplayAdapter(Context context, List<AssociationBean> associations) {
            this.context = context;
            this.associations = associations;
        }

        /**
         * Selects by reference: only the object identical to item gets true, and every other entry
         * gets false, even one equal by value. setNewData then redraws all rows through
         * notifyDataSetChanged.
         */
        private void selectItem(AssociationBean item, View view) {
            for (AssociationBean association : associations) {
                association.setHasSelected(item == association);
            }
            setNewData(associations);
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return associations != null ? associations.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull AssociationDisplayViewHolder holder, int position) {
            AssociationBean association = associations.get(position);
            // Both branches set both the background and the text colour, so a recycled holder
            // never keeps the previous row's look.
            if (association.isHasSelected()) {
                holder.container.setBackgroundResource(R.drawable.fitment_association_gateway_bg_selected);

                holder.nameText.setTextColor(context.getResources().getColor(R.color.F));
            } else {
                holder.container.setBackgroundResource(R.drawable.fitment_association_gateway_bg_unselected);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.x));

            }
            // The label is the area name, a hyphen, then the device name: area "Hall" and device
            // "Gateway 1" give "Hall-Gateway 1". getDeviceBean must not return null here.
            holder.nameText.setText(association.getAreaName() + "-" + association.getDeviceBean().getName());
            // The listener is reset on every bind, so a recycled holder selects the item now at
            // its position.
            holder.container.setOnClickListener((v) -> selectItem(association, v));
        }

        @NonNull
        @Override
        public AssociationDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.S, parent, false);
            return new AssociationDisplayViewHolder(view);
        }

        public void setNewData(List<AssociationBean> associations) {
            this.associations = associations;
            notifyDataSetChanged();
        }
    }
}
