/*
 * Room database implementation for the file UUID store. FCSUuidDatabaseOpenCallback opens the
 * schema, the invalidation tracker covers fcsUuidTableName, and uuidDao returns one lazily built
 * FCSUuidDaoImpl cast to FileUuidRepository. clearAllTables deletes every row of that table
 * without foreign-key handling.
 */
package com.veldelix.focs.feature_focs.data.local.files

import app.database.FCSUuidDatabaseOpenCallback
import app.database.FileUuidRepository
import app.database.FCSUuidDaoImpl
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

class FCSUuidDataBase_Impl : FCSUuidDataBase() {
    private val daoLazy = lazy { FCSUuidDaoImpl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "fcsUuidTableName"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return FCSUuidDatabaseOpenCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * The cast throws ClassCastException if FCSUuidDaoImpl is not a FileUuidRepository.
     */
    override fun uuidDao(): FileUuidRepository = daoLazy.value as FileUuidRepository

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[FileUuidRepository::class] = emptyList()
        return typeConvertersMap
    }

    override fun clearAllTables() {
        performClear(false, "fcsUuidTableName")
    }

    /**
     * Passes an open connection to the base class's invalidation-tracker setup. As a public
     * method, it lets callers outside the class that hold a connection start change tracking for
     * fcsUuidTableName.
     */
    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
