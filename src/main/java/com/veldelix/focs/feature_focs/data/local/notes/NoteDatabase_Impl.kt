/*
 * Room database implementation for notes. NoteDatabaseOpenDelegate opens the schema, the
 * invalidation tracker watches notTableName, and getNoteDao returns the lazily produced DAO cast
 * to NoteStore. No auto migrations or type converters are declared.
 */
package com.veldelix.focs.feature_focs.data.local.notes

import app.notes.db.NoteDatabaseOpenDelegate
import app.notes.db.NoteStore
import app.permission.ui.MiscSupplier
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

class NoteDatabase_Impl : NoteDatabase() {
    /**
     * The DAO comes from the MiscSupplier function object instead of a lambda. It runs once, on
     * the first getNoteDao call, and its result is cached.
     */
    private val daoLazy = lazy(MiscSupplier(this, 6))
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "notTableName"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return NoteDatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * The cast throws ClassCastException if the supplier's result is not a NoteStore.
     */
    override fun getNoteDao(): NoteStore = daoLazy.value as NoteStore

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[NoteStore::class] = emptyList()
        return typeConvertersMap
    }

    companion object {
        const val VERSION = 0
    }
}
