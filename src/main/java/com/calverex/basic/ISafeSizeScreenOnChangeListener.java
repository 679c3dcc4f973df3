package com.calverex.basic;

import androidx.annotation.NonNull;

/** Told when the safe (usable) size of a large screen's window changes: old and new {width, height}. */
public interface ISafeSizeScreenOnChangeListener {

    void onSafeSizeScreenChange(@NonNull int[] oldWH, @NonNull int[] newWH);
}
