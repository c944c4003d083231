/*
 * Room database implementation for the blocker store, wired like the other feature databases.
 * BlockerDatabaseOpenDelegate opens the schema and the invalidation tracker watches
 * blockerTableName. getBlockerDao returns one lazily created BlockerDaoImpl, cast to Repository on
 * every call.
 */
package com.veldelix.focs.feature_focs.data.local.blocker

import app.blocker.db.BlockerDatabaseOpenDelegate
import app.blocker.db.Repository
import app.blocker.db.BlockerDaoImpl
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class BlockerDatabase_Impl : BlockerDatabase() {
    private val daoLazy = lazy { BlockerDaoImpl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "blockerTableName"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return BlockerDatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // Deletes every row of blockerTableName. Passing false tells Room there are no foreign
        // keys, so it does not switch foreign-key enforcement around the delete.
        performClear(false, "blockerTableName")
    }

    override fun getBlockerDao(): Repository = daoLazy.value as Repository

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Values are typed List<Any> here and cast back on return; that cast is unchecked at
        // runtime, and the only stored value is an empty list.
        val typeConvertersMap = mutableMapOf<KClass<*>, List<Any>>()
        typeConvertersMap[Repository::class] = emptyList()
        return typeConvertersMap as Map<KClass<*>, List<KClass<*>>>
    }

    companion object {
        const val VERSION = 0
    }
}
