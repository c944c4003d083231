/*
 * Room database implementation for the files table, built like the file UUID database.
 * FilesDatabaseOpenCallback opens the schema and change tracking covers filesTableName.
 * getFilesDao returns one lazily created FilesDaoImpl cast to FilesRepository. internalOnOpen
 * gives callers that hold a connection a way to start the base class's invalidation tracking.
 */
package com.veldelix.focs.feature_focs.data.local.files

import app.database.FilesDaoImpl
import app.database.FilesDatabaseOpenCallback
import app.database.FilesRepository
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

class FilesDataBase_Impl : FilesDataBase() {
    /**
     * Created on the first getFilesDao call and reused after that. The default synchronized lazy
     * makes concurrent first calls share one instance.
     */
    private val daoLazy = lazy { FilesDaoImpl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "filesTableName"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return FilesDatabaseOpenCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getFilesDao(): FilesRepository = daoLazy.value as FilesRepository

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[FilesRepository::class] = emptyList()
        return typeConvertersMap
    }

    fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() {
        // Removes all rows from filesTableName in one call. Passing false means no foreign-key
        // enforcement is switched around the delete.
        performClear(false, "filesTableName")
    }

    companion object {
        const val VERSION = 0
    }
}
