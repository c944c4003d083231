package com.veldelix.focs.feature_focs.data.local.files

import app.countries.DeferredActionSupplier
import app.database.FilesDatabaseOpenCallback
import app.database.FilesRepository
import kotlin.reflect.KClass as c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class FilesDataBase_Impl : FilesDataBase() {
    /**
     * Built on the first getFilesDao call. Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance.
     */
    private val daoLazy = lazy(DeferredActionSupplier(this, 9))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Both maps stay empty, so only the single table name is registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "filesTableName"
        )
    }

    override fun f(): t_2 {
        return FilesDatabaseOpenCallback(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    /**
     * Ignores the given specs and always returns an empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun getFilesDao(): FilesRepository = daoLazy.value as FilesRepository

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[FilesRepository::class] = emptyList()
        // The cast holds because mutableMapOf builds a LinkedHashMap.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }

    companion object {
        const val VERSION = 0
    }
}
