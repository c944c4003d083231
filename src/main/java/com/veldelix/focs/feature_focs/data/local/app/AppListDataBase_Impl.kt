/*
 * Room database implementation for the app list. It supplies AppDatabaseCallback as the open
 * delegate, tracks changes to the apps table, and hands out one lazily built AppDaoImpl typed as
 * ChatClient. Unlike the sibling databases, getAppDao returns the lazy value without a cast, so
 * AppDaoImpl has to be a ChatClient for this to compile.
 */
package com.veldelix.focs.feature_focs.data.local.app

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.apps.AppDaoImpl
import app.data.apps.AppDatabaseCallback
import app.data.apps.ChatClient
import kotlin.reflect.KClass

class AppListDataBase_Impl() : AppListDataBase() {
    private val daoLazy = lazy { AppDaoImpl(this) }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "apps"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

    override fun getAppDao(): ChatClient = daoLazy.value

    override fun clearAllTables() {
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Mapping the DAO type to an empty converter list tells Room its queries need no type
        // converters.
        typeConvertersMap[ChatClient::class] = emptyList()
        return typeConvertersMap
    }

    companion object {
        const val VERSION = 0
    }
}
