package com.veldelix.focs.feature_focs.data.local.saved_notifications

import ai.chat.stream.ChatStreamSource
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The Room database of the saved notifications (table saveNotificationTableName);
 * SaveNotificationDatabase_Impl fills it in.
 */
abstract class SaveNotificationDatabase : RoomDatabase() {

    abstract fun chatStreamSource(): ChatStreamSource

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
