package com.veldelix.focs.feature_focs.data.local.files

import app.database.FCSUuidDatabaseOpenCallback
import app.database.FileUuidRepository
import app.scheduler.api.DialogDismissLambda
import kotlin.reflect.KClass as c_2
import util.concurrent.g_2
import util.concurrent.t_2
import kotlin.reflect.KClass

class FCSUuidDataBase_Impl : FCSUuidDataBase() {
    /**
     * Built on the first uuidDao call. The default lazy is synchronized, so all callers share one
     * instance.
     */
    private val daoLazy = lazy(DialogDismissLambda(this, 10))
    override fun e(): g_2 {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // No shadow or view tables; only the single table name is registered.
        return g_2(
            this,
            shadowTablesMap,
            viewTables,
            "fcsUuidTableName"
        )
    }

    override fun f(): t_2 {
        return FCSUuidDatabaseOpenCallback(this)
    }

    override fun k(): Set<c_2<Any>> = mutableSetOf()

    /**
     * Ignores the given specs and always returns an empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = mutableListOf()

    override fun uuidDao(): FileUuidRepository = daoLazy.value as FileUuidRepository

    override fun m(): LinkedHashMap<KClass<*>, List<Any>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[FileUuidRepository::class] = emptyList()
        // The cast holds because mutableMapOf builds a LinkedHashMap.
        return typeConvertersMap as LinkedHashMap<KClass<*>, List<Any>>
    }
}
