/*
 * Callbacks the batch-remove activity implements for refreshing its two device pages, its
 * selection and its bottom buttons.
 */
package com.calverex.fitment.nonenet.room.roomdevice.activity;

public interface INoneNetRoomBatchRemoveDeviceActivity {

    void clearSelection();

    void refreshSelectedPage();

    void setRemoveEnabled(boolean canSelect);

    void refreshDevicePage();

    void setBottomVisible(boolean visible);

    void updateSelectAllText(boolean allSelected);
}
