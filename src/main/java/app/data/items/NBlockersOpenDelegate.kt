/*
 * Builds, drops and checks the one-table schema for NBlockersDatabase_Impl as Room opens the
 * database. createAllTables writes the data table plus Room's master table with the identity hash.
 * onOpen passes the connection back to the database, and onPreMigrate removes FTS sync triggers
 * before any migration. onValidateSchema compares an expected table description with the one read
 * from disk.
 */
package app.data.items

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase_Impl
import androidx.room.util.TableInfo

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SUSPICIOUS_CHECK_CAST", "UNUSED_ANONYMOUS_PARAMETER")
internal class NBlockersOpenDelegate(
  private val database: NBlockersDatabase_Impl,
) : RoomOpenDelegate(1, "597b0097852d9bbaefef9c6b90d20b63", "34392ba5f96da00aafb47aec8f5d70d7") {
  /**
   * Creates the schema on a fresh database; the stored identity hash must equal the first hash
   * passed to RoomOpenDelegate.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // id is an AUTOINCREMENT primary key, so rows inserted with a NULL id get fresh ids, and
    // nBlockerActive and timeStamp are NOT NULL, matching the adapters that always bind them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `nBlockerTableName` (`nBlockerName` TEXT, `nBlockerActive` INTEGER NOT NULL, `blockAppList` TEXT, `timeStamp` INTEGER NOT NULL, `days` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '597b0097852d9bbaefef9c6b90d20b63')")
  }

  /**
   * Only the data table is dropped, and room_master_table is left in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `nBlockerTableName`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.internalOnOpen(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsNBlockerTableName: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Each Column gives name, type, not-null flag, primary-key position (1 only for id), no
    // default and its source marker.
    _columnsNBlockerTableName.put("nBlockerName", TableInfo.Column("nBlockerName", "TEXT", false, 0, null, 1))
    _columnsNBlockerTableName.put("nBlockerActive", TableInfo.Column("nBlockerActive", "INTEGER", true,
        0, null, 1))
    _columnsNBlockerTableName.put("blockAppList", TableInfo.Column("blockAppList", "TEXT", false, 0, null, 1))
    _columnsNBlockerTableName.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1))
    _columnsNBlockerTableName.put("days", TableInfo.Column("days", "TEXT", false, 0, null, 1))
    _columnsNBlockerTableName.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    // The empty sets mean the expected table has no foreign keys and no indices.
    val _infoNBlockerTableName: TableInfo = TableInfo("nBlockerTableName", _columnsNBlockerTableName,
        mutableSetOf(), mutableSetOf())
    val _existingNBlockerTableName: TableInfo = TableInfo.read(connection, "nBlockerTableName")
    // Any column difference fails validation, and the message prints both table descriptions so
    // the mismatch can be read directly.
    if (!_infoNBlockerTableName.equals(_existingNBlockerTableName)) {
      return ValidationResult(false, """
          |nBlockerTableName(com.veldelix.focs.feature_focs.domain.model.notification_blocker.NBlockerModel).
          | Expected:
          |""".trimMargin() + _infoNBlockerTableName + """
          |
          | Found:
          |""".trimMargin() + _existingNBlockerTableName)
    }
    return ValidationResult(true, null)
  }
}
