package com.calverex.smart.fitment.ui.base.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter;

/**
 * A tap on a registered child view of a row; position counts entries (the header excluded).
 */
public interface OnItemChildClickListener {

    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
