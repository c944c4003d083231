package app.common

import android.content.SharedPreferences
import androidx.security.crypto.MasterKeys

/** [prefs] is the encrypted "FocsAPP" store, created once with the holder. */
class InstallIdHolder(val prefs: SharedPreferences) {

    companion object {
        @JvmField
        val lock: Any = Any()
        @Volatile
        @JvmField
        var instance: InstallIdHolder? = null
        /**
         * Computed once, when the companion object is first initialized.
         */
        @JvmField
        val keyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }
}
