/*
 * Builds a read of one Project row by id, plus a lambda that throws for a missing index. The
 * loader's lambda prepares a parameterized SELECT, binds the id, resolves every column index by
 * name, steps once and maps that row into a Project, then closes the statement in finally.
 * Nullable columns are checked with isNull before reading, and integer flags become Booleans. The
 * three color columns fold into one optional RandomColor, and the id is assigned after
 * construction. An empty result throws rather than returning null.
 */
package app.database.project

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Nothing touches the database until the returned lambda is called with a connection.
 * ProjectDaoImpl.getProjectById passes it to performSuspending as a read-only block that runs
 * outside a transaction.
 */
fun ProjectByIdLoader(id: Int): Function1<SQLiteConnection, Project> {
	return { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM projectTableName WHERE id = ?"
        // The id is bound to the placeholder rather than written into the SQL text, so this one
        // statement string serves every id.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQLite bind positions start at 1, matching the single ? in the query.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id.toLong())
            // Each index is looked up by column name, so the order of columns in the table does
            // not matter. A column missing from the result makes getColumnIndexOrThrow throw
            // before any row is read.
            val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt, "projectName")
            val _columnIndexOfTrash: Int = getColumnIndexOrThrow(_stmt, "trash")
            val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
            val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
            val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
            val _columnIndexOfPrivate: Int = getColumnIndexOrThrow(_stmt, "private")
            val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_stmt, "editable")
            val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
            val _columnIndexOfEncrypted: Int = getColumnIndexOrThrow(_stmt, "encrypted")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfRemember: Int = getColumnIndexOrThrow(_stmt, "remember")
            val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
            val _columnIndexOfUnTick: Int = getColumnIndexOrThrow(_stmt, "unTick")
            val _columnIndexOfInstantTaskNumber: Int = getColumnIndexOrThrow(
                _stmt,
                "instantTaskNumber"
            )
            val _columnIndexOfTick: Int = getColumnIndexOrThrow(_stmt, "tick")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfTodoListTableName: Int = getColumnIndexOrThrow(
                _stmt,
                "todoListTableName"
            )
            val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
            val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
            val _columnIndexOfPasswordOnlyWifi: Int = getColumnIndexOrThrow(
                _stmt,
                "passwordOnlyWifi"
            )
            val _columnIndexOfUsbKeySecret: Int = getColumnIndexOrThrow(_stmt, "usbKeySecret")
            val _columnIndexOfUsbKeyEnabled: Int = getColumnIndexOrThrow(_stmt, "usbKeyEnabled")
            val _columnIndexOfRandomPassword: Int = getColumnIndexOrThrow(_stmt, "randomPassword")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRed: Int = getColumnIndexOrThrow(_stmt, "red")
            val _columnIndexOfGreen: Int = getColumnIndexOrThrow(_stmt, "green")
            val _columnIndexOfBlue: Int = getColumnIndexOrThrow(_stmt, "blue")
            val _result: Project
            // Only the first row is read; if the query matched more rows, the rest are never
            // stepped to.
            if (_stmt.step()) {
                val _tmpProjectName: String?
                if (_stmt.isNull(_columnIndexOfProjectName)) {
                    _tmpProjectName = null
                } else {
                    _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                }
                // trash and archive are nullable and keep three states. NULL stays null, 0 becomes
                // false and any other integer becomes true, so a stored 2 reads as true.
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfTrash)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfTrash).toInt()
                }
                val _tmpTrash: Boolean?
                if (_tmp == null) {
                    _tmpTrash = null
                } else {
                    _tmpTrash = _tmp != 0
                }
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfArchive)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfArchive).toInt()
                }
                val _tmpArchive: Boolean?
                if (_tmp_1 == null) {
                    _tmpArchive = null
                } else {
                    _tmpArchive = _tmp_1 != 0
                }
                val _tmpDone: Boolean
                // done and the other non-null flags are read without an isNull check; any non-zero
                // value gives true.
                val _tmp_2: Int = _stmt.getLong(_columnIndexOfDone).toInt()
                _tmpDone = _tmp_2 != 0
                val _tmpExported: Boolean
                val _tmp_3: Int = _stmt.getLong(_columnIndexOfExported).toInt()
                _tmpExported = _tmp_3 != 0
                val _tmpPrivate: Boolean
                val _tmp_4: Int = _stmt.getLong(_columnIndexOfPrivate).toInt()
                _tmpPrivate = _tmp_4 != 0
                val _tmpEditable: Boolean
                val _tmp_5: Int = _stmt.getLong(_columnIndexOfEditable).toInt()
                _tmpEditable = _tmp_5 != 0
                val _tmpSignature: String
                // signature and password are typed as non-null String and are read directly,
                // without the isNull branch used for category or owner.
                _tmpSignature = _stmt.getText(_columnIndexOfSignature)
                val _tmpEncrypted: Boolean
                val _tmp_6: Int = _stmt.getLong(_columnIndexOfEncrypted).toInt()
                _tmpEncrypted = _tmp_6 != 0
                val _tmpPassword: String
                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                val _tmpRemember: Boolean
                val _tmp_7: Int = _stmt.getLong(_columnIndexOfRemember).toInt()
                _tmpRemember = _tmp_7 != 0
                val _tmpPin: Boolean
                val _tmp_8: Int = _stmt.getLong(_columnIndexOfPin).toInt()
                _tmpPin = _tmp_8 != 0
                val _tmpUnTick: Int
                // Long values pass through toInt, which keeps only the low 32 bits, so a stored
                // 4294967297 becomes 1.
                _tmpUnTick = _stmt.getLong(_columnIndexOfUnTick).toInt()
                val _tmpInstantTaskNumber: Int
                _tmpInstantTaskNumber = _stmt.getLong(_columnIndexOfInstantTaskNumber).toInt()
                val _tmpTick: Int
                _tmpTick = _stmt.getLong(_columnIndexOfTick).toInt()
                val _tmpCategory: String?
                if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                }
                val _tmpTodoListTableName: String?
                if (_stmt.isNull(_columnIndexOfTodoListTableName)) {
                    _tmpTodoListTableName = null
                } else {
                    _tmpTodoListTableName = _stmt.getText(_columnIndexOfTodoListTableName)
                }
                val _tmpTimeStamp: Long
                // timeStamp stays a Long, so it skips the toInt narrowing applied to the other
                // numeric columns.
                _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                val _tmpOwner: String?
                if (_stmt.isNull(_columnIndexOfOwner)) {
                    _tmpOwner = null
                } else {
                    _tmpOwner = _stmt.getText(_columnIndexOfOwner)
                }
                val _tmpPasswordOnlyWifi: Boolean
                val _tmp_9: Int = _stmt.getLong(_columnIndexOfPasswordOnlyWifi).toInt()
                _tmpPasswordOnlyWifi = _tmp_9 != 0
                val _tmpUsbKeySecret: String?
                if (_stmt.isNull(_columnIndexOfUsbKeySecret)) {
                    _tmpUsbKeySecret = null
                } else {
                    _tmpUsbKeySecret = _stmt.getText(_columnIndexOfUsbKeySecret)
                }
                val _tmpUsbKeyEnabled: Boolean
                val _tmp_10: Int = _stmt.getLong(_columnIndexOfUsbKeyEnabled).toInt()
                _tmpUsbKeyEnabled = _tmp_10 != 0
                val _tmpRandomPassword: Boolean
                val _tmp_11: Int = _stmt.getLong(_columnIndexOfRandomPassword).toInt()
                _tmpRandomPassword = _tmp_11 != 0
                // A null color requires all three of red, green and blue to be NULL. If any one
                // has a value, all three are read and a RandomColor is built, so a stored (0, 0,
                // 0) reads back as a color, not as null.
                val _tmpColorRandom: RandomColor?
                if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                    _stmt.isNull(_columnIndexOfBlue)
                ) {
                    _tmpColorRandom = null
                } else {
                    val _tmpRed: Int
                    _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
                    val _tmpGreen: Int
                    _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
                    val _tmpBlue: Int
                    _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
                    _tmpColorRandom = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
                }
                // The arguments are positional, so their order must follow Project's constructor.
                // The color goes between tick and category, which differs from the order in which
                // the columns are read.
                _result = Project(
                    _tmpProjectName,
                    _tmpTrash, _tmpArchive, _tmpDone, _tmpExported, _tmpPrivate, _tmpEditable,
                    _tmpSignature, _tmpEncrypted, _tmpPassword, _tmpRemember, _tmpPin, _tmpUnTick,
                    _tmpInstantTaskNumber, _tmpTick, _tmpColorRandom, _tmpCategory,
                    _tmpTodoListTableName, _tmpTimeStamp, _tmpOwner, _tmpPasswordOnlyWifi,
                    _tmpUsbKeySecret, _tmpUsbKeyEnabled, _tmpRandomPassword,
                )
                // id is not a constructor argument. It is set on the built Project afterwards and
                // is null when the column is NULL.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _result.id = null
                } else {
                    _result.id = _stmt.getLong(_columnIndexOfId).toInt()
                }
            } else {
                // An empty result means no row has this id, and the caller gets this
                // IllegalStateException instead of a null Project.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veldelix.focs.feature_focs.domain.model.project.Project>.")
            }
            _result
        } finally {
            // Closing in finally releases the statement both after a normal return and after
            // either exception above.
            _stmt.close()
        }
    }
}
/**
 * Returns a function of shape (Int) -> Int that ignores its argument and always throws
 * IndexOutOfBoundsException. The message names the index captured when the function was built, not
 * the one it is called with.
 */
fun MissingElementLambda(index: Int): Function1<Int, Int> {
	return { _: Int ->
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
