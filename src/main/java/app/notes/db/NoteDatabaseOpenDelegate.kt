/*
 * Handles Room's open lifecycle for a database holding the single notTableName table. On first
 * creation it builds the table and records the identity hash. dropAllTables serves destructive
 * resets, and onValidateSchema checks that the live table matches the expected columns. onOpen
 * hands the connection to the database object; before a migration FTS triggers are removed.
 */
package app.notes.db

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase_Impl

/**
 * Schema version 1. The first hash is the one createAllTables writes into room_master_table.
 */
public class NoteDatabaseOpenDelegate(
  `value`: NoteDatabase_Impl,
) : RoomOpenDelegate(1, "80c621b8e599be13c782777249121f56", "233a74582ebf219a2a14c711142f960d") {
  public val database: NoteDatabase_Impl

  init {
    this.database = `value`
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    // id is the only nullable key column, so inserting NULL lets AUTOINCREMENT pick it. red, green
    // and blue stay NULL for notes without a colour.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `notTableName` (`notName` TEXT NOT NULL, `notBody` TEXT NOT NULL, `cleaned` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `italic` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `titleFontSize` INTEGER NOT NULL, `bodyFontSize` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)")
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Stores the constructor's hash so that a later open can compare the two. OR REPLACE keeps a
    // single row when this runs again.
    connection.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80c621b8e599be13c782777249121f56')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Drops only the notes table; room_master_table stays.
    connection.execSQL("DROP TABLE IF EXISTS `notTableName`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Lets the database object finish its own open work on this connection.
    database.internalOnOpen(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Removes Room's FTS sync triggers before any migration runs.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsNotTableName: MutableMap<String, Column> = LinkedHashMap<String, Column>()
    // Each Column gives the name, type, not-null flag, primary key position, default and origin.
    // All seventeen must match the live table.
    _columnsNotTableName.put("notName", Column("notName", "TEXT", true, 0, null, 1))
    _columnsNotTableName.put("notBody", Column("notBody", "TEXT", true, 0, null, 1))
    _columnsNotTableName.put("cleaned", Column("cleaned", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("archive", Column("archive", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("pin", Column("pin", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("bold", Column("bold", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("italic", Column("italic", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("encrypted", Column("encrypted", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("projectID", Column("projectID", "TEXT", true, 0, null, 1))
    _columnsNotTableName.put("projectName", Column("projectName", "TEXT", true, 0, null, 1))
    _columnsNotTableName.put("timeStamp", Column("timeStamp", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("titleFontSize", Column("titleFontSize", "INTEGER", true, 0, null, 1))
    _columnsNotTableName.put("bodyFontSize", Column("bodyFontSize", "INTEGER", true, 0, null, 1))
    // id is nullable and the first primary key column, matching the CREATE TABLE statement.
    _columnsNotTableName.put("id", Column("id", "INTEGER", false, 1, null, 1))
    _columnsNotTableName.put("red", Column("red", "INTEGER", false, 0, null, 1))
    _columnsNotTableName.put("green", Column("green", "INTEGER", false, 0, null, 1))
    _columnsNotTableName.put("blue", Column("blue", "INTEGER", false, 0, null, 1))
    // No foreign keys or indices are expected, so adding either to the live table fails
    // validation.
    val _foreignKeysNotTableName: MutableSet<ForeignKey> = LinkedHashSet<ForeignKey>()
    val _indicesNotTableName: MutableSet<Index> = LinkedHashSet<Index>()
    val _infoNotTableName: TableInfo = TableInfo("notTableName", _columnsNotTableName,
        _foreignKeysNotTableName, _indicesNotTableName)
    val _existingNotTableName: TableInfo = read(connection, "notTableName")
    // On a mismatch, the message prints the expected and found descriptions side by side.
    if (!_infoNotTableName.equals(_existingNotTableName)) {
      return ValidationResult(false,
          "notTableName(com.veldelix.focs.feature_focs.domain.model.notes.Note).\n Expected:\n" +
          _infoNotTableName + "\n" + " Found:\n" + _existingNotTableName)
    }
    return ValidationResult(true, null)
  }
}
