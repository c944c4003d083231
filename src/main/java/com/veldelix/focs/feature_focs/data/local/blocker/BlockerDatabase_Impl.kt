package com.veldelix.focs.feature_focs.data.local.blocker

import app.blocker.db.BlockerDatabaseOpenDelegate
import app.blocker.db.Repository
import app.todo.ui.ZeroArgAction
import kotlin.reflect.KClass as c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class BlockerDatabase_Impl : BlockerDatabase() {
    /**
     * Built on the first getBlockerDao call. Kotlin's default lazy is synchronized, so every
     * caller sees one instance.
     */
    private val daoLazy = lazy(ZeroArgAction(this, 9))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Both maps stay empty, so only the single table name is registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "blockerTableName"
        )
    }

    override fun f(): t_2 {
        return BlockerDatabaseOpenDelegate(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    /**
     * Ignores the given specs and always returns an empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun getBlockerDao(): Repository = daoLazy.value as Repository

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[Repository::class] = emptyList()
        // The cast holds because mutableMapOf builds a LinkedHashMap.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }

    companion object {
        const val VERSION = 0
    }
}
