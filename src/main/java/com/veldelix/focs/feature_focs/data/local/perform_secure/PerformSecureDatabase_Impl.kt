/*
 * Backs PerformSecureDatabase with one SecureRepository, built lazily from a
 * DeferredActionSupplier that holds this database. PerformSecureDatabaseOpenCallback supplies the
 * open delegate. The invalidation tracker watches only performSecureTableName. SecureRepository is
 * listed with an empty converter list, so that DAO needs no type converters, and no
 * auto-migrations are declared.
 */
package com.veldelix.focs.feature_focs.data.local.perform_secure

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.countries.DeferredActionSupplier
import app.secure.PerformSecureDatabaseOpenCallback
import app.secure.SecureRepository
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
internal class PerformSecureDatabase_Impl : PerformSecureDatabase() {
  /**
   * The supplier serves as the lazy initializer, so it runs at most once, on the first
   * secureRepository call, and its result is reused by every later call.
   */
  private val dao by lazy(DeferredActionSupplier(this, 10))

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return PerformSecureDatabaseOpenCallback(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "performSecureTableName")
  }

  public override fun clearAllTables() {
  }

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(SecureRepository::class, emptyList())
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
   * The lazy value is cast on each call; if the supplier yields something that is not a
   * SecureRepository, this throws ClassCastException.
   */
  override fun secureRepository(): SecureRepository = dao as SecureRepository

  companion object {
    public val version: Int = 0
  }
}
