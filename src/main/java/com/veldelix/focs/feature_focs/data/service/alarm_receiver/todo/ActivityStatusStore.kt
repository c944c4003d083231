/*
 * Keeps one process-wide handle on a private preferences file holding a single boolean, written
 * asynchronously by setActivityStarted and readable through preferences.
 */
package com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo

import android.content.Context
import android.content.SharedPreferences

class ActivityStatusStore(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ActivityStatusPrefs", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = sharedPreferences

    fun setActivityStarted(isStarted: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("IsActivityStarted", isStarted)
        editor.apply()
    }

    companion object {
        @Volatile
        private var INSTANCE: ActivityStatusStore? = null

        fun getInstance(context: Context): ActivityStatusStore {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside synchronized stops two racing threads from each
                // building an instance; holding the application context keeps any Activity from
                // leaking through the singleton.
                INSTANCE ?: ActivityStatusStore(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
