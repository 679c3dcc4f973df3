/*
 * A RecyclerView subclass that adds no behaviour of its own: each of its three constructors hands
 * its arguments unchanged to the matching RecyclerView constructor.
 */
package com.calverex.smart.ipc.camera.multi.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of camera views of one page of the multi-camera panel.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument form, passing the attributes written in
     * the layout file.
     */
    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
