// Stand-in for the Firebase Remote Config SDK, which is not served here: values are the defaults set through this API, and no fetch ever brings new ones.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A key without a value reads as "", false or 0, as in the real SDK. */
class FirebaseRemoteConfig private constructor() {

    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** There is no server, so nothing new is activated: the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: 0L

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
