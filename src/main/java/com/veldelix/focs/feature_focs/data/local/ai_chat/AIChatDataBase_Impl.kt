/*
 * Room database implementation for the AI chat store. Room obtains the ChatDatabaseCallback open
 * delegate from createOpenDelegate and the change tracker from createInvalidationTracker, which
 * watches the single table aiChatTableName. getAiChatDao builds the DAO from this instance on its
 * first call and reuses it after that. No auto migrations or type converters are declared.
 */
package com.veldelix.focs.feature_focs.data.local.ai_chat

import aichat.AIChatRepository
import aichat.ChatDatabaseCallback
import aichat.AIChatDaoImpl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

class AIChatDataBase_Impl : AIChatDataBase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * AIChatDaoImpl.
     */
    private val daoLazy = lazy { AIChatDaoImpl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "aiChatTableName"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return ChatDatabaseCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * The cast throws ClassCastException if AIChatDaoImpl is not an AIChatRepository.
     */
    override fun getAiChatDao(): AIChatRepository = daoLazy.value as AIChatRepository

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[AIChatRepository::class] = emptyList()
        return typeConvertersMap
    }

    companion object {
        const val VERSION = 0
    }
}
