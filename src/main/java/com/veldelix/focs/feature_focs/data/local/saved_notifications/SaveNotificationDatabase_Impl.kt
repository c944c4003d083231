/*
 * Backs SaveNotificationDatabase, handing out a SavedNotificationDao typed as ChatStreamSource.
 * The DAO is built lazily from this database. SaveNotificationDatabaseCallback serves as the open
 * delegate, and the invalidation tracker watches only saveNotificationTableName. ChatStreamSource
 * is registered as needing no type converters, and no auto-migration specs or migrations are
 * produced.
 */
package com.veldelix.focs.feature_focs.data.local.saved_notifications

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ai.chat.stream.ChatStreamSource
import ai.chat.stream.SaveNotificationDatabaseCallback
import ai.chat.stream.SavedNotificationDao
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
internal class SaveNotificationDatabase_Impl : SaveNotificationDatabase() {

  /**
   * Built on the first chatStreamSource call and reused after; because chatStreamSource returns it
   * without a cast, SavedNotificationDao must already be a ChatStreamSource at compile time.
   */
  private val dao by lazy { SavedNotificationDao(this) }

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return SaveNotificationDatabaseCallback(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // The last argument is the only table observed, so writes to any other table never trigger
    // invalidation through this tracker.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "saveNotificationTableName")
  }

  public override fun clearAllTables() {
  }

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ChatStreamSource::class, emptyList())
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

  override fun chatStreamSource(): ChatStreamSource = dao

  companion object {
    public val version: Int = 0
  }
}
