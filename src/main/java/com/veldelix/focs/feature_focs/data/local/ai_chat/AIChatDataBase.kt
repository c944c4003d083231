package com.veldelix.focs.feature_focs.data.local.ai_chat

import aichat.AIChatRepository
import aichat.VacuumDatabaseContinuation
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AIChatDataBase : RoomDatabase() {

    abstract fun getAiChatDao(): AIChatRepository

    @Suppress("UNCHECKED_CAST")
    suspend fun vacuumDatabase() {
        withContext(Dispatchers.IO, VacuumDatabaseContinuation(this, null) as suspend CoroutineScope.() -> Any?)
    }

    fun internalInitRoom(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = performClear(false, "aiChatTableName")
}
