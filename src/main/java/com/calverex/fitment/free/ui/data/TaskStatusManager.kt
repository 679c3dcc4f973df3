/*
 * Process-wide singleton that reads and writes a single integer task status in MMKV under the key
 * taskStatus, with 0 returned when unset.
 */
package com.calverex.fitment.free.ui.data

import android.content.Context
import com.calverex.fitment.free.util.MMKVTool

class TaskStatusManager {

    companion object {

        fun getInstance(): TaskStatusManager {
            return SingletonHolder.instance
        }

        /**
         * The nested object is initialized only on the first getInstance call.
         */
        private object SingletonHolder {
            val instance = TaskStatusManager()
        }
    }

    fun getTaskStatus(context: Context): Int {
        return MMKVTool.getMMKV(context).getInt("taskStatus", 0)
    }

    fun setTaskStatus(context: Context, taskStatus: Int) {
        MMKVTool.getMMKV(context).putInt("taskStatus", taskStatus)
    }
}
