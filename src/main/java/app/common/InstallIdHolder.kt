package app.common

import androidx.security.crypto.MasterKeys

class InstallIdHolder {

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
