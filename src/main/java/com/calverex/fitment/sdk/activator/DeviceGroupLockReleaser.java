package com.calverex.fitment.sdk.activator;

import com.calverex.fitment.sdk.api.activator.IThingFitmentDeviceGroupLock;

/**
 * Releases a device-group lock for callers that want no result: the lock's own releaseLock with
 * no callback.
 */
final class DeviceGroupLockReleaser {

    private DeviceGroupLockReleaser() {
    }

    static void releaseLock(IThingFitmentDeviceGroupLock lock, long dgid, String lockDeviceId) {
        lock.releaseLock(dgid, lockDeviceId, null);
    }
}
