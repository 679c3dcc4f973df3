/*
 * Extends the device task contract with a view that also shows a room name and room-specific
 * errors.
 */
package com.calverex.fitment.free.ui.contract;

public interface RepairRoomDetailContract extends LimitTaskDeviceContract {
    interface IRepairRoomDetailView extends ITaskDetailView {
        void showRoomName(String roomName);

        void showRoomError(String errorMessage);
    }
}
