/*
 * Reads and writes FileRecord objects in the Room table nBlockerTableName. Three statement
 * adapters are built once in init: insert-or-replace, delete by id and update by id. Each suspend
 * write method runs one of them inside a transaction through performSuspending. The one-shot
 * fetchItems and the observed getScope both read through readAll, so its column mapping must stay
 * in step with the adapters' bind order.
 */
package app.data.items

import androidx.room.EntityDeleteOrUpdateAdapter as d_2
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase as r_2
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.files.FileRecord
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class NBlockerDaoImpl(
  __db: r_2,
) : ItemDataSource {
  private val __db: r_2

  public val __insertAdapterOfNBlockerModel: EntityInsertAdapter<FileRecord>

  private val __deleteAdapterOfNBlockerModel: d_2<FileRecord>

  private val __updateAdapterOfNBlockerModel: d_2<FileRecord>

  init {
    this.__db = __db
    // Each record binds as fileName to nBlockerName, isDeleted to nBlockerActive, filePath to
    // blockAppList, createdAt to timeStamp, mimeType to days and rowId to id, and readAll reads
    // them back in the same pairs.
    this.__insertAdapterOfNBlockerModel = object : EntityInsertAdapter<FileRecord>() {
      // OR REPLACE makes a record whose rowId already exists overwrite that row, while a null
      // rowId binds NULL to the integer primary key so SQLite assigns a new id.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nBlockerTableName` (`nBlockerName`,`nBlockerActive`,`blockAppList`,`timeStamp`,`days`,`id`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, value: FileRecord) {
        if (value.fileName == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, value.fileName)
        }
        // Booleans are stored as 1 or 0, and readAll turns any nonzero value back into true.
        val _tmp: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (value.filePath == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, value.filePath)
        }
        statement.bindLong(4, value.createdAt)
        if (value.mimeType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, value.mimeType)
        }
        if (value.rowId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, value.rowId.toLong())
        }
      }
    }
    this.__deleteAdapterOfNBlockerModel = object : d_2<FileRecord>() {
      public override fun createQuery(): String = "DELETE FROM `nBlockerTableName` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, value: FileRecord) {
        // A NULL bound here compares id = NULL, which matches no row, so nothing is deleted.
        if (value.rowId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, value.rowId.toLong())
        }
      }
    }
    this.__updateAdapterOfNBlockerModel = object : d_2<FileRecord>() {
      // OR ABORT means a constraint violation stops the statement and throws inside the
      // surrounding transaction.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `nBlockerTableName` SET `nBlockerName` = ?,`nBlockerActive` = ?,`blockAppList` = ?,`timeStamp` = ?,`days` = ?,`id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, value: FileRecord) {
        if (value.fileName == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, value.fileName)
        }
        val _tmp: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (value.filePath == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, value.filePath)
        }
        statement.bindLong(4, value.createdAt)
        if (value.mimeType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, value.mimeType)
        }
        // rowId fills both position 6 (the SET) and position 7 (the WHERE), so the row keeps its
        // id; rowId 5 gives SET id = 5 WHERE id = 5.
        if (value.rowId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, value.rowId.toLong())
        }
        if (value.rowId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, value.rowId.toLong())
        }
      }
    }
  }

  public override fun getScope(): Flow<List<FileRecord>> {
    // The flow runs readAll again each time Room marks nBlockerTableName as changed, so every
    // write below leads to a new list.
    return createFlow(__db, false, arrayOf("nBlockerTableName")) { readAll(it) }
  }

  public override suspend fun fetchItems(): List<FileRecord> {
    // Runs read-only and outside a transaction, while the writes pass false, true to get a
    // writable transaction.
    return performSuspending(__db, true, false) { readAll(it) }
  }

  public override suspend fun insertItem(item: FileRecord) {
    performSuspending(__db, false, true) { __insertAdapterOfNBlockerModel.insert(it, item) }
  }

  public override suspend fun deleteItem(item: FileRecord) {
    performSuspending(__db, false, true) { __deleteAdapterOfNBlockerModel.handle(it, item) }
  }

  public override suspend fun updateItem(item: FileRecord) {
    performSuspending(__db, false, true) { __updateAdapterOfNBlockerModel.handle(it, item) }
  }

  /** Every row of nBlockerTableName, in table order. */
  private fun readAll(connection: SQLiteConnection): List<FileRecord> =
      connection.prepare("SELECT * FROM nBlockerTableName").use { statement ->
        val name = getColumnIndexOrThrow(statement, "nBlockerName")
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws instead of reading the wrong field.
        val active = getColumnIndexOrThrow(statement, "nBlockerActive")
        val apps = getColumnIndexOrThrow(statement, "blockAppList")
        val time = getColumnIndexOrThrow(statement, "timeStamp")
        val days = getColumnIndexOrThrow(statement, "days")
        val id = getColumnIndexOrThrow(statement, "id")
        val result = ArrayList<FileRecord>()
        // step returns false after the last row, so an empty table gives an empty list.
        while (statement.step()) {
          val record = FileRecord(
              if (statement.isNull(name)) null else statement.getText(name),
              statement.getLong(active) != 0L,
              if (statement.isNull(apps)) null else statement.getText(apps),
              statement.getLong(time),
              if (statement.isNull(days)) null else statement.getText(days))
          // rowId is not a constructor argument here, so it is set afterwards, and a NULL id stays
          // null.
          record.rowId = if (statement.isNull(id)) null else statement.getLong(id).toInt()
          result.add(record)
        }
        result
      }
}
