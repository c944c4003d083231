package com.veldelix.focs.feature_focs.data.local.perform_secure

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.secure.SecureRepository

/** Holds the key the app's encrypted files are read with; PerformSecureDatabase_Impl builds it. */
abstract class PerformSecureDatabase : RoomDatabase() {

    abstract fun secureRepository(): SecureRepository

    fun initializeInternal(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
