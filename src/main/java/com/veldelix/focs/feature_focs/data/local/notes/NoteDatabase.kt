package com.veldelix.focs.feature_focs.data.local.notes

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.notes.db.NoteStore
import app.notes.db.VacuumDatabaseJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class NoteDatabase : RoomDatabase() {

    abstract fun getNoteDao(): NoteStore

    @Suppress("UNCHECKED_CAST")
    suspend fun vacuumDatabase() {
        withContext(Dispatchers.IO, VacuumDatabaseJob(this, null) as suspend CoroutineScope.() -> Any?)
    }

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = performClear(false, "notTableName")
}
