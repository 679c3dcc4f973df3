/*
 * Singleton holding per-scene check maps; the single instance is built on first Holder access, and
 * the private constructor prevents any other instance.
 */
package com.calverex.fitment.free.ui.logic.scene

class CheckManager private constructor() : ICheckManager {

    private val sceneChecks = mutableMapOf<String, MutableMap<String, Boolean>>()

    private val checkResults = mutableMapOf<String, Boolean>()

    private object Holder {

        private val manager: ICheckManager = CheckManager()

        fun getManager(): ICheckManager = manager
    }

    companion object {
        private val defaultManager: ICheckManager = Holder.getManager()
    }
}
