/*
 * Backs ProjectDataBase with a lazily built ProjectDaoImpl, returned as ProjectRepository.
 * ProjectDatabaseCallback is the open delegate. The invalidation tracker watches projectTableName
 * alone, and internalOnOpen lets outside callers start that tracker on an opened connection.
 * ProjectRepository is registered with no type converters, and no auto-migrations are declared.
 */
package com.veldelix.focs.feature_focs.data.local.project

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.project.ProjectDatabaseCallback
import app.database.project.ProjectRepository
import app.database.project.ProjectDaoImpl
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
internal class ProjectDataBase_Impl : ProjectDataBase() {
  /**
   * Created once, on the first projectDao call; the lazy lock keeps concurrent first calls from
   * building two instances.
   */
  private val dao by lazy { ProjectDaoImpl(this) }

  /**
   * Passes an opened connection to the base class so the invalidation tracker can set itself up on
   * it.
   */
  fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return ProjectDatabaseCallback(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "projectTableName")
  }

  public override fun clearAllTables() {
  }

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ProjectRepository::class, emptyList())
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
   * Each call casts the same lazy instance, so all callers get one shared ProjectDaoImpl.
   */
  override fun projectDao(): ProjectRepository = dao as ProjectRepository

  companion object {
    public val version: Int = 0
  }
}
