package com.veldelix.focs.feature_focs.data.local.notification_blockers

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.data.items.ItemDataSource

/**
 * The Room database of the notification blockers (table nBlockerTableName); NBlockersDatabase_Impl
 * fills it in.
 */
abstract class NBlockersDatabase : RoomDatabase() {

    abstract fun itemDataSource(): ItemDataSource

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
