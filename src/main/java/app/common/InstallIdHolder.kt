package app.common

import app.install.IdGenerator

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
        val installId: String = IdGenerator.getOrCreate(IdGenerator.key)
    }
}
