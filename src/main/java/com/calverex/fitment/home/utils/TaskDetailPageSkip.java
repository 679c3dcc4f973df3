/*
 * Opens task screens through the URL router, choosing the route and bundle contents from a task's
 * type string or from a hotel-room sub-record. openTask is the entry point for TaskBean values: it
 * records the type in preferences and then dispatches to one private opener. Most openers pass the
 * whole task as a parcelable under BUNDLE_TASK, while the free-work opener passes only the record
 * id and a repair flag. Two public methods open the completed free-task page and the hotel room
 * page directly from ids.
 */
package com.calverex.fitment.home.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.modular.annotation.ThingRequireRoute;

@ThingRequireRoute
public final class TaskDetailPageSkip {

    private TaskDetailPageSkip() {
    }

    private static void openApartmentTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_APARTMENT_PAGE_TASK_DETAIL", bundle));
    }

    /**
     * Builds the same bundle and the same route as openApartmentTaskDetail.
     */
    private static void openEntranceTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_APARTMENT_PAGE_TASK_DETAIL", bundle));
    }

    public static void openFreeTaskCompleted(Context context, String taskId, String roomName) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", taskId);
        bundle.putString("BUNDLE_RECORD_NAME", roomName);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_FREE_PAGE_TASK_COMPLETED", bundle));
    }

    private static void openFreeTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_RECORD_ID", task.getRecordId());
        // This is true only when the numeric task type equals 9.
        bundle.putBoolean("BUNDLE_REPAIR", task.getTaskType() == 9);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_FREE_PAGE_TASK_DETAIL", bundle));

    }

    /**
     * Copies the ids, room name, status and task type out of the sub-record.
     */
    public static void openHotelRoomTask(Context context, TaskSubRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_RECORD_ID", record.getRecordId());
        bundle.putString("BUNDLE_TASK_ID", record.getTaskId());
        bundle.putString("BUNDLE_ROME_NAME", record.getRoomName());
        bundle.putInt("BUNDLE_STATUS", record.getStatus());
        bundle.putInt("BUNDLE_TASK_TYPE", record.getTaskType());
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle));
    }

    private static void openHotelTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_HOTEL_PAGE_TASK_DETAIL", bundle));
    }

    private static void openLightTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_LIGHT_PAGE_TASK_DETAIL", bundle));
    }

    private static void openNoneNetTaskDetail(Context context, TaskBean task) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "ROUTER_NONE_NET_PAGE_TASK_DETAIL", bundle));
    }

    // Stores the task type and opens the detail page matching it
    public static void openTask(Context context, TaskBean task) {
        if (task == null || context == null) {
            return;
        }
        String type = task.getType();
        // The type is saved before dispatch, so it is stored even when no branch below matches.
        PreferencesUtil.set("fitmentHasNetTaskType", type);
        // The comparisons are exact and case-sensitive. For example, "DISMANTLE" opens the
        // apartment page, while an unknown or null type opens nothing.
        if (TextUtils.equals(type, "APARTMENT") || TextUtils.equals(type, "DISMANTLE")) {
            openApartmentTaskDetail(context, task);
        } else if (TextUtils.equals(type, "NETWORK_POINT") || TextUtils.equals(type, "clighting")) {
            openLightTaskDetail(context, task);
        } else if (TextUtils.equals(type, "ENTRANCE")) {
            openEntranceTaskDetail(context, task);
        } else if (TextUtils.equals(type, "NETWORK") || TextUtils.equals(type, "MAINTAIN") || TextUtils.equals(type, "CONSTRUCTION")) {
            openHotelTaskDetail(context, task);
        } else if (TextUtils.equals(type, "LAN")) {
            openNoneNetTaskDetail(context, task);
        } else if (TextUtils.equals(type, "NET_FREE_WORK")) {
            // These three types share the free-work page. Its repair flag comes from the numeric
            // task type, not from which of these strings matched.
            openFreeTaskDetail(context, task);
        } else if (TextUtils.equals(type, "NET_TEMPLATE_WORK")) {
            openFreeTaskDetail(context, task);
        } else if (TextUtils.equals(type, "NET_REPAIR_WORK")) {
            openFreeTaskDetail(context, task);
        }
    }

}
