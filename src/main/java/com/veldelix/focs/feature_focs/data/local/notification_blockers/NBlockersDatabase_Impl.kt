/*
 * Backs NBlockersDatabase with one data source for the nBlockerTableName table. The DAO is built
 * lazily from this instance and handed out through itemDataSource. The open delegate is also built
 * from this instance. The invalidation tracker watches only nBlockerTableName. No type converters,
 * auto-migration specs or auto-migrations are declared.
 */
package com.veldelix.focs.feature_focs.data.local.notification_blockers

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.items.NBlockerDaoImpl
import app.data.items.ItemDataSource
import app.data.items.NBlockersOpenDelegate
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
internal class NBlockersDatabase_Impl : NBlockersDatabase() {

  /**
   * Created on the first itemDataSource call and kept after that; the default lazy lock makes
   * concurrent first callers share one instance.
   */
  private val dao by lazy { NBlockerDaoImpl(this) }

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return NBlockersOpenDelegate(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // The empty maps mean no FTS shadow tables and no views feed this tracker, so only writes to
    // nBlockerTableName invalidate observers.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "nBlockerTableName")
  }

  public override fun clearAllTables() {
  }

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ItemDataSource::class, emptyList())
    return _typeConvertersMap
  }

  @NonNull
  override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  @NonNull
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun itemDataSource(): ItemDataSource = dao

  companion object {
    public val version: Int = 0
  }
}
