package com.zenlanex.smart.gzlminiapp.core.api.callback;

import androidx.annotation.Nullable;

/**
 * A result of the mini-app container, given once.
 */
public interface IGZLResultCallback<T> {
    void onResult(@Nullable T result);
}
