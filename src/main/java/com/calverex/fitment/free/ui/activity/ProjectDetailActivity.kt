package com.calverex.fitment.free.ui.activity

import android.content.Context
import android.content.Intent

/** The repair and upgrade project page: the task detail page of a repair record. */
class ProjectDetailActivity : TaskDetailActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, recordId: String, isRepair: Boolean) {
            context.startActivity(Intent(context, ProjectDetailActivity::class.java)
                .putExtra("BUNDLE_KEY_RECORD_ID", recordId)
                .putExtra("BUNDLE_KEY_REPAIR", isRepair))
        }
    }
}
