/*
 * Records, in one shared instance, the ids of mini-apps whose check finished. A null app or null
 * id is skipped, a repeat id is kept once, and destroy forgets them all.
 */
package com.zenlanex.smart.gzlminiapp.core.check

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

/** The mini-apps whose launch check has finished, by id. */
class GZLExperienceCheck private constructor() {
    private val finished = mutableSetOf<String>()

    fun finish(app: MiniApp?) {
        app?.miniAppId?.let { finished.add(it) }
    }

    fun destroy() = finished.clear()

    companion object {
        private val instance = GZLExperienceCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
