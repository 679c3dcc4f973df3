/*
 * Opens and closes links either to a mesh, by id with a timeout, or to single BLE devices listed
 * by uuid.
 */
package com.calverex.fitment.sdk.api.device.connect;

import java.util.List;

public interface IThingFitmentBlueConnect {
    void connectMesh(String meshId, long timeout);

    void disconnectMesh();

    void connectSingleBLE(List<String> uuids);

    void disconnectSingleBLE(List<String> uuids);
}
