/*
 * Backs PlanDataBase with one PlanDao, whose PlanDaoImpl is built lazily from this database.
 * PlanDatabaseCallback serves as the open delegate. The invalidation tracker covers the single
 * table planTableName, with no shadow tables or views. PlanDao is registered as needing no type
 * converters, and the auto-migration hooks return new empty collections.
 */
package com.veldelix.focs.feature_focs.data.local.plans

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.plan.dao.PlanDaoImpl
import app.plan.dao.PlanDao
import app.plan.dao.PlanDatabaseCallback
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
internal class PlanDataBase_Impl : PlanDataBase() {
  /**
   * Built once, on the first planDao call, then shared by every later caller.
   */
  private val dao by lazy { PlanDaoImpl(this) }

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return PlanDatabaseCallback(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "planTableName")
  }

  public override fun clearAllTables() {
  }

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(PlanDao::class, emptyList())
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

  /**
   * The lazy PlanDaoImpl is cast to PlanDao; the cast succeeds only if PlanDaoImpl implements
   * PlanDao, otherwise it throws ClassCastException.
   */
  override fun planDao(): PlanDao = dao as PlanDao

  companion object {
    public val version: Int = 0
  }
}
