package app.data.items

import B.p_2
import Ch.d_2
import Ui.S_2
import app.actions.CallbackActions
import app.blocker.timelimit.RuleActionHandler
import app.blocker2.BlockerQueryFunction
import app.compose.focus.RoomQueryLambda
import app.data.files.FileRecord
import app.selravio.dialog.DispatchingLambda
import util.concurrent.r_2
import app.sqlite.c_2

/**
 * Reads and writes FileRecord rows in nBlockerTableName, where the field names differ from the
 * column names.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class NBlockerDaoImpl(
  __db: r_2,
) : ItemDataSource {
  private val __db: r_2

  private val __insertAdapterOfNBlockerModel: d_2<FileRecord>

  private val __deleteAdapterOfNBlockerModel: d_2<FileRecord>

  private val __updateAdapterOfNBlockerModel: d_2<FileRecord>

  init {
    this.__db = __db
    // The column order fixes the bind indexes in P: fileName 1, isDeleted 2, filePath 3, createdAt
    // 4, mimeType 5, rowId 6.
    this.__insertAdapterOfNBlockerModel = object : d_2<FileRecord>() {
      // With OR REPLACE, a record whose id already exists overwrites that row, and a null id lets
      // AUTOINCREMENT assign one.
      public override fun R(): String =
          "INSERT OR REPLACE INTO `nBlockerTableName` (`nBlockerName`,`nBlockerActive`,`blockAppList`,`timeStamp`,`days`,`id`) VALUES (?,?,?,?,?,?)"

      public override fun P(statement: c_2, value: FileRecord) {
        if (value.fileName == null) {
          statement.bindNull(1)
        } else {
          statement.y(1, value.fileName)
        }
        // The Boolean is stored as INTEGER, with true as 1 and false as 0.
        val _tmp: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (value.filePath == null) {
          statement.bindNull(3)
        } else {
          statement.y(3, value.filePath)
        }
        statement.bindLong(4, value.createdAt)
        if (value.mimeType == null) {
          statement.bindNull(5)
        } else {
          statement.y(5, value.mimeType)
        }
        if (value.rowId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, value.rowId.toLong())
        }
      }
    }
    this.__deleteAdapterOfNBlockerModel = object : d_2<FileRecord>() {
      public override fun R(): String = "DELETE FROM `nBlockerTableName` WHERE `id` = ?"

      public override fun P(statement: c_2, value: FileRecord) {
        // A null rowId binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (value.rowId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, value.rowId.toLong())
        }
      }
    }
    this.__updateAdapterOfNBlockerModel = object : d_2<FileRecord>() {
      // With OR ABORT, a constraint conflict backs out only this statement's changes.
      public override fun R(): String =
          "UPDATE OR ABORT `nBlockerTableName` SET `nBlockerName` = ?,`nBlockerActive` = ?,`blockAppList` = ?,`timeStamp` = ?,`days` = ?,`id` = ? WHERE `id` = ?"

      public override fun P(statement: c_2, value: FileRecord) {
        if (value.fileName == null) {
          statement.bindNull(1)
        } else {
          statement.y(1, value.fileName)
        }
        val _tmp: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (value.filePath == null) {
          statement.bindNull(3)
        } else {
          statement.y(3, value.filePath)
        }
        statement.bindLong(4, value.createdAt)
        if (value.mimeType == null) {
          statement.bindNull(5)
        } else {
          statement.y(5, value.mimeType)
        }
        // rowId fills both SET id (6) and WHERE id (7), so the id never changes; a null matches no
        // row.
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

  public override fun getScope(): S_2<List<FileRecord>> {
    return F0.d_2.q(__db, arrayOf("nBlockerTableName"), BlockerQueryFunction(9))
  }

  public override suspend fun fetchItems(): List<FileRecord> {
    return p_2.I(RoomQueryLambda(1), __db, true, false)
  }

  public override suspend fun insertItem(item: FileRecord) {
    p_2.I(CallbackActions(4, this@NBlockerDaoImpl, item), __db, false, true)
  }

  public override suspend fun deleteItem(item: FileRecord) {
    p_2.I(DispatchingLambda(3, this@NBlockerDaoImpl, item), __db, false, true)
  }

  public override suspend fun updateItem(item: FileRecord) {
    p_2.I(RuleActionHandler(1, this@NBlockerDaoImpl, item), __db, false, true)
  }
}
