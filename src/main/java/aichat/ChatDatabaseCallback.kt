/*
 * Defines the schema of version 1 of the chat database. It creates and drops the single
 * aiChatTableName table and checks on open that the table in the file matches the expected layout.
 * createAllTables also writes the identity string into room_master_table. The column list in
 * onValidateSchema must stay in step with the CREATE TABLE text; otherwise validation fails on
 * every open.
 */
package aichat

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class ChatDatabaseCallback(
  private val db: AIChatDataBase_Impl,
) : RoomOpenDelegate(1, "b8524162a8c349877e91c4f5f7df941f", "c10290e26b7f1d22ecdaf42e69528b58") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // The column order here is the same as the column list in ChatInsertAdapter. Only `cleaned`,
    // `chats`, `id` and the three colour columns allow NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `aiChatTableName` (`chatName` TEXT NOT NULL, `cleaned` INTEGER, `archive` INTEGER NOT NULL, `delayed` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, `model` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `chats` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The fixed row id 42 keeps a single hash row, which OR REPLACE overwrites. The value must
    // equal the first string passed to the RoomOpenDelegate constructor.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8524162a8c349877e91c4f5f7df941f')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Only the entity table is dropped; room_master_table is left in place.
    connection.execSQL("DROP TABLE IF EXISTS `aiChatTableName`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Hands the opened connection to the database implementation on each open.
    db.internalInitRoom(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Runs after any migration has finished.
    dropFtsSyncTriggers(connection)
  }

  // Compares the expected table layout with the one found in the database.
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Each Column gives the name, the type, whether it is NOT NULL, its primary-key position (0
    // means none), no default, and the last argument 1. For example, `cleaned` has no NOT NULL in
    // the DDL, so its flag here is false.
    val _columnsAIChatTableName: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
    _columnsAIChatTableName.put("chatName", TableInfo.Column("chatName", "TEXT", true, 0, null, 1))
    _columnsAIChatTableName.put("cleaned", TableInfo.Column("cleaned", "INTEGER", false, 0, null, 1))
    _columnsAIChatTableName.put("archive", TableInfo.Column("archive", "INTEGER", true, 0, null, 1))
    _columnsAIChatTableName.put("delayed", TableInfo.Column("delayed", "INTEGER", true, 0, null, 1))
    _columnsAIChatTableName.put("pin", TableInfo.Column("pin", "INTEGER", true, 0, null, 1))
    _columnsAIChatTableName.put("encrypted", TableInfo.Column("encrypted", "INTEGER", true, 0, null, 1))
    _columnsAIChatTableName.put("projectID", TableInfo.Column("projectID", "TEXT", true, 0, null, 1))
    _columnsAIChatTableName.put("projectName", TableInfo.Column("projectName", "TEXT", true, 0, null, 1))
    _columnsAIChatTableName.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
    _columnsAIChatTableName.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1))
    _columnsAIChatTableName.put("chats", TableInfo.Column("chats", "TEXT", false, 0, null, 1))
    // Here id has primary-key position 1 and notNull false, which matches INTEGER PRIMARY KEY
    // AUTOINCREMENT without NOT NULL.
    _columnsAIChatTableName.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsAIChatTableName.put("red", TableInfo.Column("red", "INTEGER", false, 0, null, 1))
    _columnsAIChatTableName.put("green", TableInfo.Column("green", "INTEGER", false, 0, null, 1))
    _columnsAIChatTableName.put("blue", TableInfo.Column("blue", "INTEGER", false, 0, null, 1))
    // Both sets are empty, so the table is expected to have no foreign keys and no indices.
    val _foreignKeysAIChatTableName: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
    val _indicesAIChatTableName: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
    val _infoAIChatTableName: TableInfo = TableInfo("aiChatTableName", _columnsAIChatTableName, _foreignKeysAIChatTableName, _indicesAIChatTableName)
    val _existingAIChatTableName: TableInfo = TableInfo.read(connection, "aiChatTableName")
    // Any difference in columns, flags or keys gives an invalid result whose message prints both
    // layouts, the expected one first.
    if (!_infoAIChatTableName.equals(_existingAIChatTableName)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |aiChatTableName(com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat).
          | Expected:
          |${_infoAIChatTableName}
          | Found:
          |${_existingAIChatTableName}
          """.trimMargin())
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
