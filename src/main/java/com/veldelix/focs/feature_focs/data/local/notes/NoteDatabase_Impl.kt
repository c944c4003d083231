package com.veldelix.focs.feature_focs.data.local.notes

import app.notes.db.NoteDatabaseOpenDelegate
import app.notes.db.NoteStore
import app.permission.ui.MiscSupplier
import Mi.c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class NoteDatabase_Impl : NoteDatabase() {
    /**
     * Built on the first getNoteDao call. The default lazy is synchronized, so every caller gets
     * the same instance.
     */
    private val daoLazy = lazy(MiscSupplier(this, 6))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // No shadow or view tables; only the single table name is registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "notTableName"
        )
    }

    override fun f(): t_2 {
        return NoteDatabaseOpenDelegate(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    /**
     * Ignores the given specs and always returns an empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun getNoteDao(): NoteStore = daoLazy.value as NoteStore

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[NoteStore::class] = emptyList()
        // The cast succeeds because mutableMapOf returns a LinkedHashMap.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }

    companion object {
        const val VERSION = 0
    }
}
