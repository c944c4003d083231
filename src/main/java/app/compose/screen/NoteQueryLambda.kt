/*
 * Bundles four callbacks keyed by id, each casting the captured value and the call argument to the
 * types it needs. Id 0 sends a URL to the to-do view model, and 1 configures navigation options to
 * clear the back stack. Id 2 forwards a chosen country to the phone verification view model. Any
 * other id runs a query that turns every row of one project into a Note. Only the query branch
 * returns real data; the others return Unit, so all of them fit the (Any?) -> Any? shape.
 */
package app.compose.screen

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.countries.CountryCode
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.todo.viewmodel.TodoViewAction
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note

class NoteQueryLambda(
    val value: Any?,
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val viewModel = value as TodoListViewModel
                val url = p1 as String
                // TextBadgeContent uses this branch for link clicks. The URL is wrapped in GoUrl
                // with true as its first argument.
                viewModel.onEvent(TodoViewAction.GoUrl(true, url))
                return Unit
            }

            1 -> {
                val navController = value as NavHostController
                val builder = p1 as NavOptionsBuilder
                // Popping up to the graph's start destination with inclusive set to true removes
                // that destination as well. launchSingleTop stops a second copy of the target from
                // stacking when it is already on top.
                builder.popUpTo(navController.graph.startDestinationId) { inclusive = true }
                builder.launchSingleTop = true
                return Unit
            }

            2 -> {
                val viewModel = value as PhoneVerificationViewModel
                val country = p1 as CountryCode
                viewModel.onEvent(PhoneVerificationEvent.CountryChanged(country))
                return Unit
            }

            // Loads all notes of a project
            else -> {
                val projectId = value as String
                val connection = p1 as SQLiteConnection
                // The project id is bound as a parameter rather than joined into the SQL text.
                // Parameter positions are 1-based, so index 1 is the single placeholder. Column
                // indexes are looked up once by name, and getColumnIndexOrThrow fails at once if
                // any listed column is missing.
                val statement = connection.prepare("SELECT * FROM notTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    val nameIndex = getColumnIndexOrThrow(statement, "notName")
                    val bodyIndex = getColumnIndexOrThrow(statement, "notBody")
                    val cleanedIndex = getColumnIndexOrThrow(statement, "cleaned")
                    val archiveIndex = getColumnIndexOrThrow(statement, "archive")
                    val pinIndex = getColumnIndexOrThrow(statement, "pin")
                    val boldIndex = getColumnIndexOrThrow(statement, "bold")
                    val italicIndex = getColumnIndexOrThrow(statement, "italic")
                    val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
                    val projectIdIndex = getColumnIndexOrThrow(statement, "projectID")
                    val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val titleFontSizeIndex = getColumnIndexOrThrow(statement, "titleFontSize")
                    val bodyFontSizeIndex = getColumnIndexOrThrow(statement, "bodyFontSize")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val redIndex = getColumnIndexOrThrow(statement, "red")
                    val greenIndex = getColumnIndexOrThrow(statement, "green")
                    val blueIndex = getColumnIndexOrThrow(statement, "blue")
                    val list = ArrayList<Note>()
                    // step() returns true for each row and false once the rows run out, so a
                    // project with no notes yields an empty list.
                    while (statement.step()) {
                        val name = statement.getText(nameIndex)
                        val body = statement.getText(bodyIndex)
                        // Flags are stored as integers; any non-zero value maps to true, and 0
                        // maps to false.
                        val cleaned = statement.getLong(cleanedIndex).toInt() != 0
                        val archive = statement.getLong(archiveIndex).toInt() != 0
                        val pin = statement.getLong(pinIndex).toInt() != 0
                        val bold = statement.getLong(boldIndex).toInt() != 0
                        val italic = statement.getLong(italicIndex).toInt() != 0
                        val encrypted = statement.getLong(encryptedIndex).toInt() != 0
                        val noteProjectId = statement.getText(projectIdIndex)
                        val projectName = statement.getText(projectNameIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val titleFontSize = statement.getLong(titleFontSizeIndex).toInt()
                        val bodyFontSize = statement.getLong(bodyFontSizeIndex).toInt()
                        val color: RandomColor?
                        if (statement.isNull(redIndex) && statement.isNull(greenIndex) && statement.isNull(blueIndex)) {
                            color = null
                        } else {
                            val red = statement.getLong(redIndex).toInt()
                            val green = statement.getLong(greenIndex).toInt()
                            val blue = statement.getLong(blueIndex).toInt()
                            color = RandomColor(red, green, blue)
                        }
                        val note = Note(
                            name, body, cleaned, archive, pin, bold, italic, encrypted, color,
                            noteProjectId, projectName, timeStamp, titleFontSize, bodyFontSize
                        )
                        // id is not a constructor argument, so it is set after construction, and a
                        // NULL column leaves it null.
                        if (statement.isNull(idIndex)) {
                            note.id = null
                        } else {
                            note.id = statement.getLong(idIndex).toInt()
                        }
                        list.add(note)
                    }
                    return list
                } finally {
                    // Running close in finally releases the statement both when the loop finishes
                    // and when a lookup or read throws.
                    statement.close()
                }
            }
        }
    }
}
