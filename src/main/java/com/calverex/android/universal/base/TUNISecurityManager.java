package com.calverex.android.universal.base;

import androidx.annotation.NonNull;

/**
 * Bridge to the security layer used by the container.
 * The container reports behaviour points, checks permissions and asks whether the security layer is active.
 */
public interface TUNISecurityManager {
    /**
     * Reports a behaviour point of the container to the security layer.
     * @param observed
     * @param behavior
     * @param value
     */
    void reportEvent(@NonNull String observed, @NonNull String behavior, @NonNull String value);

    /**
     * Checks a permission behaviour against the security layer.
     *
     * @param behavior
     * @return boolean: whether the behaviour is permitted
     */
    boolean checkPermission(@NonNull String behavior);

    /**
     * Whether the security layer is active.
     * @return boolean: true if the security layer is active
     */
    boolean isSecure();
}
