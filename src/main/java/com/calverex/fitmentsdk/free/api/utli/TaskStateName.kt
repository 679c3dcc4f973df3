/*
 * Maps task state codes to display strings and to tab indexes. There are two name tables, one for
 * task state and one for repair status. Each is filled from app resources through MicroContext on
 * its first lookup and reused after that. A code missing from a table falls back to that table's
 * default string. The index table is filled once in init and gives 0 for unknown codes. The codes
 * 2, 3, 31, 32, 10, 6 and 4 appear in all three tables.
 */
package com.calverex.fitmentsdk.free.api.utli

import com.calverex.fitmentsdk.free.api.R
import com.calverex.smart.api.MicroContext

object TaskStateName {
    private var taskStateNames: HashMap<Int, String>? = null
    private val stateIndexs = HashMap<Int, Int>()
    private var repairStatusNames: HashMap<Int, String>? = null

    /**
     * 获取当前状态名称
     */
    fun getTaskStateName(taskState: Int): String {
        if (taskStateNames == null) {
            taskStateNames = HashMap() //初始化任务状态名字
            taskStateNames!![2] = MicroContext.getApplication().getString(R.string.h)
            taskStateNames!![3] = MicroContext.getApplication().getString(R.string.e)
            taskStateNames!![31] = MicroContext.getApplication().getString(R.string.f)
            taskStateNames!![32] = MicroContext.getApplication().getString(R.string.g)
            taskStateNames!![10] = MicroContext.getApplication().getString(R.string.c)
            // States 10 and 6 share one string here, but they get different strings in
            // repairStatusNames.
            taskStateNames!![6] = MicroContext.getApplication().getString(R.string.c)
            taskStateNames!![4] = MicroContext.getApplication().getString(R.string.d)
        }
        // An unknown code, such as 99, gets the same string as state 2.
        val stateName = taskStateNames!![taskState] ?: return MicroContext.getApplication().getString(R.string.h)
        return stateName
    }

    /**
     * 获取页卡下标
     */
    fun getStateIndex(taskState: Int): Int {
        // Unknown codes return 0, which is also the index of state 2. For example, 31 gives 2 and
        // 99 gives 0.
        return stateIndexs[taskState] ?: 0
    }

    fun getRepairStatusName(taskState: Int): String {
        if (null == repairStatusNames) {
            repairStatusNames = HashMap<Int, String>()
            repairStatusNames!![2] = MicroContext.getApplication()
                .getString(R.string.b)
            repairStatusNames!![3] = MicroContext.getApplication()
                .getString(R.string.i)
            repairStatusNames!![31] = MicroContext.getApplication()
                .getString(R.string.f)
            repairStatusNames!![32] = MicroContext.getApplication()
                .getString(R.string.g)
            repairStatusNames!![10] = MicroContext.getApplication()
                .getString(R.string.a)
            repairStatusNames!![6] = MicroContext.getApplication()
                .getString(R.string.c)
            repairStatusNames!![4] = MicroContext.getApplication()
                .getString(R.string.d)
        }
        var stateName = repairStatusNames!![taskState]
        if (null == stateName) {
            stateName = MicroContext.getApplication().getString(R.string.b)
        }
        return stateName
    }

    init {
        stateIndexs[2] = 0
        stateIndexs[3] = 1
        stateIndexs[31] = 2
        stateIndexs[32] = 3
        stateIndexs[6] = 4
        stateIndexs[10] = 5
        stateIndexs[4] = 6
    }
}
