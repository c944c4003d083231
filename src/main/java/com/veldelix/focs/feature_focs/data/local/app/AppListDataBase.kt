package com.veldelix.focs.feature_focs.data.local.app

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.data.apps.ChatClient

/**
 * The Room database of the installed-apps list (table apps); AppListDataBase_Impl fills it in.
 */
abstract class AppListDataBase : RoomDatabase() {

    abstract fun getAppDao(): ChatClient

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
