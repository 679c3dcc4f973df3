/*
 * Shows a list of strings as rows in a RecyclerView inside the dialog content and reports the
 * tapped row's position to a listener. Every constructor chains down to the five-argument one.
 * That constructor stores the items, listener, selected index and multiple flag before calling
 * initView, because initView hands all of them to the adapter. A tap closes the dialog unless the
 * listener's onConfirm returns false.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;

public class ContentMultiTextManager extends IContentManager {
    private BooleanConfirmAndCancelListener listener;
    private String[] items;
    private int selectedIndex;
    private TextAdapter adapter;
    private RecyclerView recyclerView;
    private boolean multiple;

    private void initView() {
        recyclerView = mContentView.findViewById(R.id.G0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));

        adapter = new TextAdapter(items, activityWeakReference.get(), selectedIndex, multiple);
        recyclerView.setAdapter(adapter);
        adapter.setItemClick(new TextAdapter.ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // With no listener a tap counts as confirmed, so the dialog still closes.
                boolean isConfirm = true;
                if (listener != null) {
                    isConfirm = listener.onConfirm(Integer.valueOf(pos));
                }
                // Clearing mDialog after dismissing means a second tap on the same content skips
                // the dismiss call instead of repeating it on a closed dialog.
                if (isConfirm && mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }

    public ContentMultiTextManager(Context context, String[] items, BooleanConfirmAndCancelListener listener) {
        this(context, items, -1, listener);
    }

    public ContentMultiTextManager(Context context, String[] items, boolean multiple,
                                   BooleanConfirmAndCancelListener listener) {
        this(context, items, -1, multiple, listener);
    }

    public ContentMultiTextManager(Context context, String[] items, int selectedIndex,
                                   BooleanConfirmAndCancelListener listener) {
        this(context, items, selectedIndex, false, listener);
    }

    public ContentMultiTextManager(Context context, String[] items, int selectedIndex,
                                   boolean multiple, BooleanConfirmAndCancelListener listener) {
        super(context, R.layout.w, null);
        // The array is cloned so later writes to the caller's array do not change the rows the
        // adapter shows.
        this.items = items.clone();
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        this.multiple = multiple;
        initView();
    }
}
