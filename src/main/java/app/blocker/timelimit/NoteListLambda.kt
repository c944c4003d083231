/*
 * Single-argument callbacks selected by kind. They cover day names, an identity mapping, bottom
 * sheet state checks, back stack options and the query that loads every note. Kind 5 is the heavy
 * path: it takes an open SQLite connection, reads the notes table newest first and turns each row
 * into a Note, closing the statement however the read ends. Kind 6 formats a chat message as a
 * role-prefixed line. Kind 2 and the fallback branch both tell whether a bottom sheet value is
 * anything other than half expanded.
 */
package app.blocker.timelimit

import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.NavOptionsBuilder
import app.blocker.edit.SwitchedAction
import androidx.navigation.PopUpToBuilder
import app.schedule.DaySchedule
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note

class NoteListLambda(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) : Any? {
    when (kind) {
        0 -> return (p1 as DaySchedule).dayName
        // Kind 1 returns its argument unchanged, including null.
        1 -> return p1
        // Returns false only for HalfExpanded; for example, Hidden and Expanded both give true.
        2 -> return (p1 as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
        3 -> {
            (p1 as PopUpToBuilder).inclusive = true
            return Unit
        }
        4 -> {
            val h = p1 as NavOptionsBuilder
            // Pops to the ai_chats route with options from SwitchedAction(6), and launchSingleTop
            // keeps a single copy on top.
            h.popUpTo("ai_chats") { SwitchedAction(6)(this) }
            h.launchSingleTop = true
            return Unit
        }
        5 -> {
            val connection = p1 as SQLiteConnection
            // Rows come newest first because of ORDER BY timeStamp DESC; the statement is prepared
            // once and stepped row by row below.
            val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM notTableName ORDER BY timeStamp DESC")
            try {
                // Column indexes are looked up by name once, before the loop, so each row is read
                // by index. getColumnIndexOrThrow throws if a named column is missing from the
                // result, which ends the whole read before any row is built.
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "notName")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "notBody")
                val _columnIndexOfCleaned: Int = getColumnIndexOrThrow(_stmt, "cleaned")
                val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
                val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
                val _columnIndexOfBold: Int = getColumnIndexOrThrow(_stmt, "bold")
                val _columnIndexOfItalic: Int = getColumnIndexOrThrow(_stmt, "italic")
                val _columnIndexOfEncrypted: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted")
                val _columnIndexOfProjectID: Int = getColumnIndexOrThrow(_stmt, "projectID")
                val _columnIndexOfProjectName: Int =
                    getColumnIndexOrThrow(_stmt, "projectName")
                val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
                val _columnIndexOfTitleFontSize: Int =
                    getColumnIndexOrThrow(_stmt, "titleFontSize")
                val _columnIndexOfBodyFontSize: Int =
                    getColumnIndexOrThrow(_stmt, "bodyFontSize")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRed: Int = getColumnIndexOrThrow(_stmt, "red")
                val _columnIndexOfGreen: Int = getColumnIndexOrThrow(_stmt, "green")
                val _columnIndexOfBlue: Int = getColumnIndexOrThrow(_stmt, "blue")
                val _result: MutableList<Note> = mutableListOf()
                // step() advances to the next row and returns false after the last one, so an
                // empty table gives an empty list rather than null.
                while (_stmt.step()) {
                    val _item: Note
                    val _tmpLinkedTitle: String
                    _tmpLinkedTitle = _stmt.getText(_columnIndexOfName)
                    val _tmpLinkedBody: String
                    _tmpLinkedBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpCleaned: Boolean
                    val _tmp: Int
                    // Flag columns are stored as integers, and any non-zero value reads as true;
                    // for example, 2 becomes true and 0 becomes false.
                    _tmp = _stmt.getLong(_columnIndexOfCleaned).toInt()
                    _tmpCleaned = _tmp != 0
                    val _tmpArchive: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfArchive).toInt()
                    _tmpArchive = _tmp_1 != 0
                    val _tmpPin: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfPin).toInt()
                    _tmpPin = _tmp_2 != 0
                    val _tmpBold: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfBold).toInt()
                    _tmpBold = _tmp_3 != 0
                    val _tmpItalic: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfItalic).toInt()
                    _tmpItalic = _tmp_4 != 0
                    val _tmpEncrypted: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfEncrypted).toInt()
                    _tmpEncrypted = _tmp_5 != 0
                    val _tmpProjectID: String
                    _tmpProjectID = _stmt.getText(_columnIndexOfProjectID)
                    val _tmpProjectName: String
                    _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                    val _tmpTimeStamp: Long
                    _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                    val _tmpTitleFontSize: Int
                    // Font sizes are read as Long and narrowed to Int for the Note fields.
                    _tmpTitleFontSize = _stmt.getLong(_columnIndexOfTitleFontSize).toInt()
                    val _tmpBodyFontSize: Int
                    _tmpBodyFontSize = _stmt.getLong(_columnIndexOfBodyFontSize).toInt()
                    val _tmpColor: RandomColor?
                    if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                        _stmt.isNull(_columnIndexOfBlue)
                    ) {
                        _tmpColor = null
                    } else {
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfRed).toInt()
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfGreen).toInt()
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfBlue).toInt()
                        _tmpColor = RandomColor(_tmp_6, _tmp_7, _tmp_8)
                    }
                    // Note takes its fields by position, so this order must match its constructor,
                    // with the color placed between the encrypted flag and the project ID.
                    _item = Note(
                        _tmpLinkedTitle,
                        _tmpLinkedBody,
                        _tmpCleaned,
                        _tmpArchive,
                        _tmpPin,
                        _tmpBold,
                        _tmpItalic,
                        _tmpEncrypted,
                        _tmpColor,
                        _tmpProjectID,
                        _tmpProjectName,
                        _tmpTimeStamp,
                        _tmpTitleFontSize,
                        _tmpBodyFontSize,
                    )
                    // The id is set after construction rather than passed in, and a NULL id column
                    // leaves the note with a null id.
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    _result.add(_item)
                }
                return _result
            } finally {
                // The finally block closes the statement both on normal return and when a column
                // lookup or read throws.
                _stmt.close()
            }
        }

        // Formats a chat message as role, colon, space, content; for example, role user and
        // content hi gives "user: hi".
        6 -> { val message = p1 as Message
                    return "${message.role}: ${message.content}"}
        else -> return (p1 as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
    }
    }
}
