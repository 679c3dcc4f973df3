package com.calverex.smart.fitment.ui.base.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter;

/**
 * A tap on a row; position counts entries (the header excluded). The adapter calls a, which goes
 * to onItemClick unless a listener overrides a itself.
 */
public interface OnItemClickListener {

    default void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClick(adapter, view, position);
    }

    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
