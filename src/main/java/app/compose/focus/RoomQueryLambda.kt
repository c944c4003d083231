/*
 * A single Function1 whose queryType picks one of four actions on its argument. Type 1 reads every
 * row of nBlockerTableName into FileRecord objects, and types other than 0, 1 and 2 read
 * saveNotificationTableName into SaveNotificationModel objects. Type 2 returns the trimmed text of
 * a jsoup Element, and type 0 sets inclusive on a PopUpToBuilder. The argument is cast to the type
 * its branch needs, so passing a different type throws ClassCastException.
 */
package app.compose.focus

import androidx.navigation.PopUpToBuilder as P_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import model.notification.SaveNotificationModel
import app.data.files.FileRecord
import org.jsoup.nodes.Element as j_2

// One Function1 shared by several call sites; queryType selects which body runs
class RoomQueryLambda(
    val queryType: Int
) : Function1<Any, Any> {

    /**
     * Returns a list for the two table reads, a String for type 2 and Unit for type 0.
     */
    override fun invoke(connection: Any): Any {
        return when (queryType) {
            1 -> {
                    val _connection = connection as androidx.sqlite.SQLiteConnection
                    val sql = "SELECT * FROM nBlockerTableName"
                    val _stmt = _connection.prepare(sql)
                    try {
                        // Column indexes are resolved once, before stepping, and a missing column
                        // throws before any row is read.
                        val col_name = getColumnIndexOrThrow(_stmt, "nBlockerName")
                        val col_active = getColumnIndexOrThrow(_stmt, "nBlockerActive")
                        val col_applist = getColumnIndexOrThrow(_stmt, "blockAppList")
                        val col_timestamp = getColumnIndexOrThrow(_stmt, "timeStamp")
                        val col_days = getColumnIndexOrThrow(_stmt, "days")
                        val col_id = getColumnIndexOrThrow(_stmt, "id")
                        val result = mutableListOf<FileRecord>()
                        // step() advances one row per pass and returns false after the last one,
                        // so an empty table gives an empty list.
                        while (_stmt.step()) {
                            // Nullable text columns become null, and the active flag is true for
                            // any non-zero value, so a stored 2 reads as true.
                            val item = FileRecord(
                                if (_stmt.isNull(col_name)) null else _stmt.getText(col_name),
                                (_stmt.getLong(col_active).toInt() != 0),
                                if (_stmt.isNull(col_applist)) null else _stmt.getText(col_applist),
                                _stmt.getLong(col_timestamp),
                                if (_stmt.isNull(col_days)) null else _stmt.getText(col_days)
                            )
                            // rowId is set after construction; for example, an id of 12 is read as
                            // a Long and narrowed to Int 12.
                            if (!_stmt.isNull(col_id)) item.rowId = _stmt.getLong(col_id).toInt() else item.rowId = null
                            result.add(item)
                        }
                        result
                    } finally {
                        // The statement is closed in finally, so it is released even when a column
                        // lookup or read throws.
                        _stmt.close()
                    }
            }
            
            2 -> {
                // text() on the element returns its combined text, and trim() strips leading and
                // trailing whitespace.
                val jsonString = (connection as j_2)
                    .text()
                jsonString.trim()
            }
            
            0 -> {
                (connection as P_2).inclusive = true
                Unit
            }

            else -> {
                // Fallback branch: any queryType other than 0, 1 or 2 runs this notification read.
                val _connection = connection as SQLiteConnection
                val _sql: String = "SELECT * FROM saveNotificationTableName"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
                    val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
                    val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MutableList<SaveNotificationModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: SaveNotificationModel
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpContent: String?
                        if (_stmt.isNull(_columnIndexOfContent)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _stmt.getText(_columnIndexOfContent)
                        }
                        val _tmpPackageName: String?
                        if (_stmt.isNull(_columnIndexOfPackageName)) {
                            _tmpPackageName = null
                        } else {
                            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                        }
                        val _tmpPostTime: Long?
                        if (_stmt.isNull(_columnIndexOfPostTime)) {
                            _tmpPostTime = null
                        } else {
                            _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
                        }
                        // Arguments go in the order title, content, postTime, packageName, which
                        // differs from the order the column indexes were looked up in.
                        _item = SaveNotificationModel(_tmpTitle,_tmpContent,_tmpPostTime,_tmpPackageName)
                        val _tmpNotificationId: Int?
                        if (_stmt.isNull(_columnIndexOfNotificationId)) {
                            _tmpNotificationId = null
                        } else {
                            // The id is narrowed from Long to Int, so the value must fit in an Int
                            // to be kept unchanged.
                            _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
                        }
                        _item.notificationId = _tmpNotificationId
                        _result.add(_item)
                    }
                    // Returns straight from invoke, and the finally block closes the statement
                    // before the list is handed back.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
