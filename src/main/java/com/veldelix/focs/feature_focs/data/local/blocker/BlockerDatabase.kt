package com.veldelix.focs.feature_focs.data.local.blocker

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.blocker.db.Repository

/**
 * The Room database of the blockers (table blockerTableName); BlockerDatabase_Impl fills it in.
 */
abstract class BlockerDatabase : RoomDatabase() {

    abstract fun getBlockerDao(): Repository

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
