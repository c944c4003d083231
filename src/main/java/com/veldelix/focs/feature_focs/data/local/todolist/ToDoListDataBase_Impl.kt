package com.veldelix.focs.feature_focs.data.local.todolist

import androidx.annotation.NonNull
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.todo.dao.ToDoListOpenHelperDelegate
import app.todo.dao.ToDoRepository
import app.todo.dao.TodoDaoImpl
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "cast", "REDUNDAND_JVM_EXTENSION"])
class ToDoListDataBase_Impl : ToDoListDataBase() {

  private val dao: ToDoRepository by lazy { TodoDaoImpl(this) }

  @NonNull
  override fun createOpenDelegate(): RoomOpenDelegate {
    return ToDoListOpenHelperDelegate(this)
  }

  @NonNull
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "todolist")
  }

  public override fun clearAllTables() {
    performClear(false, "todolist")
  }

  /**
   * Lets an open callback start invalidation tracking on the new connection through the base
   * class.
   */
  fun internalOnOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  @NonNull
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ToDoRepository::class, emptyList())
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

  override fun toDoListDao(): ToDoRepository = dao
}
