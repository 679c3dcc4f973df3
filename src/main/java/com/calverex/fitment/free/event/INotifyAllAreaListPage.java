/*
 * Declares one callback that receives NotifyAreaPage events through onEventMainThread.
 */
package com.calverex.fitment.free.event;

import com.calverex.fitment.free.event.bean.NotifyAreaPage;

public interface INotifyAllAreaListPage {
    void onEventMainThread(NotifyAreaPage notifyAreaPage);
}
