/*
 * Process-wide wrapper over the SpConfig preferences file for reading and writing booleans.
 */
package com.calverex.fitment.nonenet.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefUtils private constructor(context: Context) {

    companion object {

        private const val PREFS_NAME = "SpConfig"

        /**
         * These are held in the companion, so every call shares one editor.
         */
        private lateinit var mEditor: SharedPreferences.Editor
        private lateinit var mPreferences: SharedPreferences

        private var instance: SharedPrefUtils? = null

        /**
         * The first caller's context opens the file; later contexts are ignored.
         */
        fun getInstance(context: Context): SharedPrefUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SharedPrefUtils(context)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        mEditor = mPreferences.edit()
    }

    /**
     * Absent keys read as true, so the result is never null.
     */
    fun getBoolean(key: String): Boolean? = mPreferences.getBoolean(key, true)

    fun putBoolean(key: String, value: Boolean) {
        mEditor.putBoolean(key, value)
        // commit writes synchronously on the calling thread before returning.
        mEditor.commit()
    }
}
