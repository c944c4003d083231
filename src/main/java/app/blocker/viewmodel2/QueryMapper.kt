/*
 * Maps one input to one result, picking the branch by an index fixed at construction. Some
 * branches turn a model object into text, others build an animation or grid-span value, set a
 * navigation option, or read rows from SQLite. The two table branches prepare a SELECT on the
 * given connection and look up each column position once by name. They then step through the rows,
 * turning integer flags into Boolean, NULL columns into null and the red, green and blue columns
 * into one optional color, and collect one AIChat or Note per row. Callers must pass the type the
 * chosen index casts to, or the cast throws ClassCastException.
 */
package app.blocker.viewmodel2

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.navigation.PopUpToBuilder
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import model.snapshot.ItemSnapshot

// Several small lambdas merged into one class; the index selects the body.
class QueryMapper(
    private val index: Int
): Function1<Any?, Any?> {
    /**
     * The result type depends on the branch, so callers cast it back. Indexes 0 to 6 have their
     * own branch, and every other value, negative ones included, reaches the Note query.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Returns the snapshot's title as it is.
            0 -> (p1 as ItemSnapshot).title
            // Ignores the argument and returns an enter transition that expands the content
            // vertically over a 700 millisecond tween.
            1 -> expandVertically(tween(700))
            2 -> {
                // Steps through a statement the caller already prepared and keeps column 0 of each
                // row, narrowed from Long to Int; a statement with no rows gives an empty list.
                // Closing the statement is left to the caller.
                val _stmt = p1 as SQLiteStatement
                buildList { while (_stmt.step()) {
                    add(_stmt.getLong(0).toInt())
                } }
            }

            3 -> {
                // Joins role and content with a colon and a space: role user and content hi give
                // "user: hi".
                val message = p1 as Message
                "${message.role}: ${message.content}"
            }

            // Ignores the argument; the span makes a lazy-grid item take 5 cells of its line.
            5 -> GridItemSpan(5)

            4 -> {
                // This branch prepares the statement itself, so it owns it and closes it in the
                // finally block below.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM aiChatTableName")
                try {
                    // Positions are resolved by name once before the loop, so the mapping does not
                    // depend on column order. A name missing from the result throws here, before
                    // any row is read.
                    val _columnIndexOfChatName = getColumnIndexOrThrow(_stmt, "chatName")
                    val _columnIndexOfCleaned = getColumnIndexOrThrow(_stmt, "cleaned")
                    val _columnIndexOfArchive = getColumnIndexOrThrow(_stmt, "archive")
                    val _columnIndexOfDelayed = getColumnIndexOrThrow(_stmt, "delayed")
                    val _columnIndexOfPin = getColumnIndexOrThrow(_stmt, "pin")
                    val _columnIndexOfEncrypted = getColumnIndexOrThrow(_stmt, "encrypted")
                    val _columnIndexOfProjectID = getColumnIndexOrThrow(_stmt, "projectID")
                    val _columnIndexOfProjectName = getColumnIndexOrThrow(_stmt, "projectName")
                    val _columnIndexOfModel = getColumnIndexOrThrow(_stmt, "model")
                    val _columnIndexOfTimeStamp = getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfChats = getColumnIndexOrThrow(_stmt, "chats")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRed = getColumnIndexOrThrow(_stmt, "red")
                    val _columnIndexOfGreen = getColumnIndexOrThrow(_stmt, "green")
                    val _columnIndexOfBlue = getColumnIndexOrThrow(_stmt, "blue")
                    val _result: MutableList<AIChat> = mutableListOf()
                    // step returns false after the last row, so an empty table gives an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: AIChat
                        val _tmpChatName: String
                        _tmpChatName = _stmt.getText(_columnIndexOfChatName)
                        val _tmpCleaned: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfCleaned)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfCleaned).toInt()
                        }
                        _tmpCleaned = _tmp?.let { it != 0 }
                        val _tmpArchive: Boolean
                        // Each required flag keeps only the low 32 bits through toInt before the
                        // zero test. 1 gives true and 0 gives false, but a stored 4294967296
                        // narrows to 0 and reads as false.
                        _tmpArchive = _stmt.getLong(_columnIndexOfArchive).toInt() != 0
                        val _tmpDelayed: Boolean
                        _tmpDelayed = _stmt.getLong(_columnIndexOfDelayed).toInt() != 0
                        val _tmpPin: Boolean
                        _tmpPin = _stmt.getLong(_columnIndexOfPin).toInt() != 0
                        val _tmpEncrypted: Boolean
                        _tmpEncrypted = _stmt.getLong(_columnIndexOfEncrypted).toInt() != 0
                        val _tmpProjectID: String
                        _tmpProjectID = _stmt.getText(_columnIndexOfProjectID)
                        val _tmpProjectName: String
                        _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                        val _tmpModel: String
                        _tmpModel = _stmt.getText(_columnIndexOfModel)
                        val _tmpTimeStamp: Long
                        // timeStamp is kept as a full Long, while the flags and the id are
                        // narrowed to Int.
                        _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                        val _tmpChats: String?
                        if (_stmt.isNull(_columnIndexOfChats)) {
                            _tmpChats = null
                        } else {
                            _tmpChats = _stmt.getText(_columnIndexOfChats)
                        }
                        val _tmpNoteColor: RandomColor?
                        if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                            _stmt.isNull(_columnIndexOfBlue)) {
                            _tmpNoteColor = null
                        } else {
                            val _tmpRed: Int
                            _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
                            val _tmpGreen: Int
                            _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
                            val _tmpBlue: Int
                            _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
                            _tmpNoteColor = RandomColor(
                                _tmpRed,
                                _tmpGreen,
                                _tmpBlue,
                            )
                        }
                        // id is not a constructor parameter, so it is assigned on the built object
                        // afterwards.
                        _item = AIChat(
                            chatName = _tmpChatName,
                            cleaned = _tmpCleaned,
                            archive = _tmpArchive,
                            delayed = _tmpDelayed,
                            pin = _tmpPin,
                            encrypted = _tmpEncrypted,
                            projectID = _tmpProjectID,
                            projectName = _tmpProjectName,
                            model = _tmpModel,
                            timeStamp = _tmpTimeStamp,
                            chats = _tmpChats,
                            colorRandom = _tmpNoteColor,
                        )
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        _item.id = _tmpId
                        _result.add(_item)
                    }
                    // The finished list is the branch result, and the finally block still runs
                    // before it is returned.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                // Marks a popUpTo option inclusive, so the pop also removes the named destination
                // itself. The branch only configures the builder, so it returns Unit.
                val _tmpOptions: PopUpToBuilder = p1 as PopUpToBuilder
                _tmpOptions.inclusive = true
                Unit
            }
            else -> {
                // Reads every row of notTableName into Note objects, following the same steps as
                // the AIChat branch.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM notTableName")
                try {
                    // A missing column throws here, and the finally block still closes the
                    // statement.
                    val _columnIndexOfNotName = getColumnIndexOrThrow(_stmt, "notName")
                    val _columnIndexOfNotBody = getColumnIndexOrThrow(_stmt, "notBody")
                    val _columnIndexOfCleaned = getColumnIndexOrThrow(_stmt, "cleaned")
                    val _columnIndexOfArchive = getColumnIndexOrThrow(_stmt, "archive")
                    val _columnIndexOfPin = getColumnIndexOrThrow(_stmt, "pin")
                    val _columnIndexOfBold = getColumnIndexOrThrow(_stmt, "bold")
                    val _columnIndexOfItalic = getColumnIndexOrThrow(_stmt, "italic")
                    val _columnIndexOfEncrypted = getColumnIndexOrThrow(_stmt, "encrypted")
                    val _columnIndexOfProjectID = getColumnIndexOrThrow(_stmt, "projectID")
                    val _columnIndexOfProjectName = getColumnIndexOrThrow(_stmt, "projectName")
                    val _columnIndexOfTimeStamp = getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfTitleFontSize =
                        getColumnIndexOrThrow(_stmt, "titleFontSize")
                    val _columnIndexOfBodyFontSize =
                        getColumnIndexOrThrow(_stmt, "bodyFontSize")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRed = getColumnIndexOrThrow(_stmt, "red")
                    val _columnIndexOfGreen = getColumnIndexOrThrow(_stmt, "green")
                    val _columnIndexOfBlue = getColumnIndexOrThrow(_stmt, "blue")
                    val _result: MutableList<Note> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Note
                        val _tmpNotName: String
                        _tmpNotName = _stmt.getText(_columnIndexOfNotName)
                        val _tmpNotBody: String
                        _tmpNotBody = _stmt.getText(_columnIndexOfNotBody)
                        // Unlike the AIChat row, cleaned is required here: a nonzero value gives
                        // true and 0 gives false, with no null case.
                        val _tmpCleaned: Boolean
                        _tmpCleaned = _stmt.getLong(_columnIndexOfCleaned).toInt() != 0
                        val _tmpArchive: Boolean
                        _tmpArchive = _stmt.getLong(_columnIndexOfArchive).toInt() != 0
                        val _tmpPin: Boolean
                        _tmpPin = _stmt.getLong(_columnIndexOfPin).toInt() != 0
                        val _tmpBold: Boolean
                        _tmpBold = _stmt.getLong(_columnIndexOfBold).toInt() != 0
                        val _tmpItalic: Boolean
                        _tmpItalic = _stmt.getLong(_columnIndexOfItalic).toInt() != 0
                        val _tmpEncrypted: Boolean
                        _tmpEncrypted = _stmt.getLong(_columnIndexOfEncrypted).toInt() != 0
                        val _tmpProjectID: String
                        _tmpProjectID = _stmt.getText(_columnIndexOfProjectID)
                        val _tmpProjectName: String
                        _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                        val _tmpTitleFontSize: Int
                        // Both font sizes are stored as integers and narrowed from Long to Int.
                        _tmpTitleFontSize = _stmt.getLong(_columnIndexOfTitleFontSize).toInt()
                        val _tmpBodyFontSize: Int
                        _tmpBodyFontSize = _stmt.getLong(_columnIndexOfBodyFontSize).toInt()
                        // Same rule as the AIChat branch: no color only when red, green and blue
                        // are all NULL.
                        val _tmpNoteColor: RandomColor?
                        if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                            _stmt.isNull(_columnIndexOfBlue)) {
                            _tmpNoteColor = null
                        } else {
                            val _tmpRed: Int
                            _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
                            val _tmpGreen: Int
                            _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
                            val _tmpBlue: Int
                            _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
                            _tmpNoteColor = RandomColor(
                                _tmpRed,
                                _tmpGreen,
                                _tmpBlue,
                            )
                        }
                        _item = Note(
                            notName = _tmpNotName,
                            notBody = _tmpNotBody,
                            cleaned = _tmpCleaned,
                            archive = _tmpArchive,
                            pin = _tmpPin,
                            bold = _tmpBold,
                            italic = _tmpItalic,
                            encrypted = _tmpEncrypted,
                            projectID = _tmpProjectID,
                            projectName = _tmpProjectName,
                            timeStamp = _tmpTimeStamp,
                            titleFontSize = _tmpTitleFontSize,
                            bodyFontSize = _tmpBodyFontSize,
                            colorRandom = _tmpNoteColor,
                        )
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        // id is set after construction, and a NULL column leaves it null.
                        _item.id = _tmpId
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement whether the loop finishes or
                    // throws.
                    _stmt.close()
                }
            }
        }
    }
}
