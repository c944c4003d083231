package com.veldelix.focs.feature_focs.data.local.ai_chat

import aichat.AIChatRepository
import aichat.ChatDatabaseCallback
import app.countries.SwitchActionRunner
import Mi.c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class AIChatDataBase_Impl : AIChatDataBase() {
    /**
     * Built on the first getAiChatDao call. Kotlin's default lazy is synchronized, so all callers
     * share one instance.
     */
    private val daoLazy = lazy(SwitchActionRunner(this, 6))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Both maps stay empty, so only the single table name is registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "aiChatTableName"
        )
    }

    override fun f(): t_2 {
        return ChatDatabaseCallback(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun getAiChatDao(): AIChatRepository = daoLazy.value as AIChatRepository

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[AIChatRepository::class] = emptyList()
        // This cast holds because mutableMapOf builds a LinkedHashMap, which keeps insertion
        // order.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }

    companion object {
        const val VERSION = 0
    }
}
