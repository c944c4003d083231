/*
 * Acts as one function object whose behaviour is fixed by kind at construction: the UI passes it
 * to semantics, and the database branches expect an open SQLiteConnection as the argument. Each
 * query branch prepares one statement and binds value as the project id to parameter 1. It
 * resolves every column index by name before reading rows, then steps through the results to build
 * a fresh list, and closes the statement in finally whether it returns or throws. Integer columns
 * stand for booleans, with any non-zero value read as true. Kind 0 and the fallback branch return
 * Unit, and kinds 1 to 3 return an ArrayList.
 */
package app.blocker.toggle

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * Shared lambda body selected by [kind]: 0 sets the semantics description to [value],
 * 1, 2 and 3 load the chats, files and plans of the project [value], any other kind
 * deletes the project's to-do entries.
 */
class ProjectDataLoader(
    private val value: String,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * The type the argument must have depends on kind; passing the wrong one fails with a
     * ClassCastException at the cast, before any statement is prepared.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            // Kind 0 touches no database; the toggle uses it to set the switch's spoken
            // description to the checked or unchecked text.
            0 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = value
                // Returning Unit matches the SemanticsPropertyReceiver.() -> Unit type that the
                // toggle casts this object to.
                return Unit
            }
            // Kind 1 returns an ArrayList of AIChat built from every aiChatTableName row of the
            // project.
            1 -> {
                val projectId = value
                val connection = argument as SQLiteConnection
                // Rows are matched on projectID only, and the id is bound below as text, so it is
                // never spliced into the SQL.
                val statement = connection.prepare("SELECT * FROM aiChatTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    // getColumnIndexOrThrow throws if a column name is absent from the result, so
                    // a schema mismatch fails before any row is read; the finally block still
                    // closes the statement.
                    val chatNameIndex = getColumnIndexOrThrow(statement, "chatName")
                    val cleanedIndex = getColumnIndexOrThrow(statement, "cleaned")
                    val archiveIndex = getColumnIndexOrThrow(statement, "archive")
                    val delayedIndex = getColumnIndexOrThrow(statement, "delayed")
                    val pinIndex = getColumnIndexOrThrow(statement, "pin")
                    val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
                    val projectIdIndex = getColumnIndexOrThrow(statement, "projectID")
                    val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
                    val modelIndex = getColumnIndexOrThrow(statement, "model")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val chatsIndex = getColumnIndexOrThrow(statement, "chats")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val redIndex = getColumnIndexOrThrow(statement, "red")
                    val greenIndex = getColumnIndexOrThrow(statement, "green")
                    val blueIndex = getColumnIndexOrThrow(statement, "blue")
                    val list = ArrayList<AIChat>()
                    // step() returns false once the rows run out, so a project with no chats
                    // yields an empty list rather than null.
                    while (statement.step()) {
                        val chatName = statement.getText(chatNameIndex)
                        // cleaned has three states: NULL stays null, 0 becomes false, and any
                        // other number, say 2, becomes true.
                        val cleanedValue: Int? =
                            if (statement.isNull(cleanedIndex)) null else statement.getLong(cleanedIndex).toInt()
                        val cleaned = cleanedValue?.let { it != 0 }
                        // archive, delayed, pin and encrypted are read without a NULL check,
                        // unlike cleaned.
                        val archive = statement.getLong(archiveIndex).toInt() != 0
                        val delayed = statement.getLong(delayedIndex).toInt() != 0
                        val pin = statement.getLong(pinIndex).toInt() != 0
                        val encrypted = statement.getLong(encryptedIndex).toInt() != 0
                        val projectID = statement.getText(projectIdIndex)
                        val projectName = statement.getText(projectNameIndex)
                        val model = statement.getText(modelIndex)
                        // timeStamp is kept as a Long and is not narrowed to Int like the flags
                        // and colour channels.
                        val timeStamp = statement.getLong(timeStampIndex)
                        // chats is the only nullable text column here; the other text columns are
                        // read without a null check.
                        val chats = if (statement.isNull(chatsIndex)) null else statement.getText(chatsIndex)
                        // The color is only absent when all three channels are null
                        val color = if (statement.isNull(redIndex) && statement.isNull(greenIndex) &&
                            statement.isNull(blueIndex)
                        ) {
                            null
                        } else {
                            // This branch runs when at least one channel is non-null, for example
                            // red 200 with green and blue NULL, and it reads all three with
                            // getLong.
                            val red = statement.getLong(redIndex).toInt()
                            val green = statement.getLong(greenIndex).toInt()
                            val blue = statement.getLong(blueIndex).toInt()
                            // RandomColor receives the three channels as Ints, in red, green, blue
                            // order.
                            RandomColor(red, green, blue)
                        }
                        val chat = AIChat(
                            chatName, cleaned, archive, color, delayed, pin, encrypted,
                            projectID, projectName, model, timeStamp, chats
                        )
                        // The id is set after construction because it is not passed to the
                        // constructor; a NULL id is copied through as null.
                        if (statement.isNull(idIndex)) {
                            chat.id = null
                        } else {
                            // toInt() keeps only the low 32 bits, so a stored id of 2147483648
                            // would become -2147483648.
                            chat.id = statement.getLong(idIndex).toInt()
                        }
                        list.add(chat)
                    }
                    // The list is returned from inside try, and finally closes the statement
                    // before the caller receives it.
                    return list
                } finally {
                    statement.close()
                }
            }
            // Kind 2 returns an ArrayList of Files for the project's rows in filesTableName.
            2 -> {
                val projectId = value
                val connection = argument as SQLiteConnection
                // Same bind, lookup and step sequence as the chat query, run against the files
                // table.
                val statement = connection.prepare("SELECT * FROM filesTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    val filesNameIndex = getColumnIndexOrThrow(statement, "filesName")
                    val filesUriIndex = getColumnIndexOrThrow(statement, "filesURI")
                    val fileTypeIndex = getColumnIndexOrThrow(statement, "fileType")
                    val fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize")
                    val fileFormatIndex = getColumnIndexOrThrow(statement, "fileFormat")
                    val orientationIndex = getColumnIndexOrThrow(statement, "orientation")
                    val cleanedIndex = getColumnIndexOrThrow(statement, "cleaned")
                    val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
                    val projectIdIndex = getColumnIndexOrThrow(statement, "projectID")
                    val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val positionIndex = getColumnIndexOrThrow(statement, "position")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val thumbnailUriIndex = getColumnIndexOrThrow(statement, "thumbnailURI")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val redIndex = getColumnIndexOrThrow(statement, "red")
                    val greenIndex = getColumnIndexOrThrow(statement, "green")
                    val blueIndex = getColumnIndexOrThrow(statement, "blue")
                    val list = ArrayList<Files>()
                    while (statement.step()) {
                        val filesName = statement.getText(filesNameIndex)
                        val filesUri = statement.getText(filesUriIndex)
                        val fileType = statement.getText(fileTypeIndex)
                        // fileSize stays a Long, so sizes beyond 2 GB are not narrowed.
                        val fileSize = statement.getLong(fileSizeIndex)
                        val fileFormat = statement.getText(fileFormatIndex)
                        // orientation, position, duration and thumbnailURI are the nullable text
                        // columns of a file row.
                        val orientation =
                            if (statement.isNull(orientationIndex)) null else statement.getText(orientationIndex)
                        // Unlike chats and plans, cleaned here is read as a plain Boolean with no
                        // NULL check.
                        val cleaned = statement.getLong(cleanedIndex).toInt() != 0
                        val encrypted = statement.getLong(encryptedIndex).toInt() != 0
                        val projectID = statement.getText(projectIdIndex)
                        val projectName = statement.getText(projectNameIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val position = if (statement.isNull(positionIndex)) null else statement.getText(positionIndex)
                        val duration = if (statement.isNull(durationIndex)) null else statement.getText(durationIndex)
                        val thumbnailUri =
                            if (statement.isNull(thumbnailUriIndex)) null else statement.getText(thumbnailUriIndex)
                        // The color is only absent when all three channels are null
                        val color = if (statement.isNull(redIndex) && (statement.isNull(greenIndex) &&
                                statement.isNull(blueIndex))
                        ) {
                            null
                        } else {
                            val red = statement.getLong(redIndex).toInt()
                            val green = statement.getLong(greenIndex).toInt()
                            val blue = statement.getLong(blueIndex).toInt()
                            RandomColor(red, green, blue)
                        }
                        // The argument order differs from AIChat and Plan: color comes after
                        // encrypted and before projectID.
                        val files = Files(
                            filesName, filesUri, fileType, fileSize, fileFormat, orientation, cleaned,
                            encrypted, color, projectID, projectName, timeStamp, position, duration, thumbnailUri
                        )
                        if (statement.isNull(idIndex)) {
                            files.id = null
                        } else {
                            files.id = statement.getLong(idIndex).toInt()
                        }
                        list.add(files)
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Kind 3 returns an ArrayList of Plan rows for the project.
            3 -> {
                val projectId = value
                val connection = argument as SQLiteConnection
                // Plans use the same bind, lookup and step sequence against the plan table.
                val statement = connection.prepare("SELECT * FROM planTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    val planNameIndex = getColumnIndexOrThrow(statement, "planName")
                    val planTypeIndex = getColumnIndexOrThrow(statement, "planType")
                    val cleanedIndex = getColumnIndexOrThrow(statement, "cleaned")
                    val archiveIndex = getColumnIndexOrThrow(statement, "archive")
                    val delayedIndex = getColumnIndexOrThrow(statement, "delayed")
                    val pinIndex = getColumnIndexOrThrow(statement, "pin")
                    val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
                    val projectIdIndex = getColumnIndexOrThrow(statement, "projectID")
                    val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    // The steps text is stored in a column named stepsbigs, so renaming either
                    // side breaks this lookup.
                    val stepsIndex = getColumnIndexOrThrow(statement, "stepsbigs")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val redIndex = getColumnIndexOrThrow(statement, "red")
                    val greenIndex = getColumnIndexOrThrow(statement, "green")
                    val blueIndex = getColumnIndexOrThrow(statement, "blue")
                    val list = ArrayList<Plan>()
                    while (statement.step()) {
                        val planName = statement.getText(planNameIndex)
                        val planType = statement.getText(planTypeIndex)
                        // Same three-state rule as for chats: NULL gives a null cleaned flag.
                        val cleanedValue: Int? =
                            if (statement.isNull(cleanedIndex)) null else statement.getLong(cleanedIndex).toInt()
                        val cleaned = cleanedValue?.let { it != 0 }
                        val archive = statement.getLong(archiveIndex).toInt() != 0
                        val delayed = statement.getLong(delayedIndex).toInt() != 0
                        val pin = statement.getLong(pinIndex).toInt() != 0
                        val encrypted = statement.getLong(encryptedIndex).toInt() != 0
                        val projectID = statement.getText(projectIdIndex)
                        val projectName = statement.getText(projectNameIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val steps = if (statement.isNull(stepsIndex)) null else statement.getText(stepsIndex)
                        // The color is only absent when all three channels are null
                        val color = if (statement.isNull(redIndex) && statement.isNull(greenIndex) &&
                            statement.isNull(blueIndex)
                        ) {
                            null
                        } else {
                            val red = statement.getLong(redIndex).toInt()
                            val green = statement.getLong(greenIndex).toInt()
                            val blue = statement.getLong(blueIndex).toInt()
                            RandomColor(red, green, blue)
                        }
                        // color goes between archive and delayed, matching the AIChat argument
                        // order.
                        val plan = Plan(
                            planName, planType, cleaned, archive, color, delayed, pin, encrypted,
                            projectID, projectName, timeStamp, steps
                        )
                        if (statement.isNull(idIndex)) {
                            plan.id = null
                        } else {
                            plan.id = statement.getLong(idIndex).toInt()
                        }
                        list.add(plan)
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any kind outside 0 to 3, for example 4 or -1, lands here and removes every to-do
                // row whose projectID equals value.
                val projectId = value
                val connection = argument as SQLiteConnection
                val statement = connection.prepare("DELETE FROM todolist WHERE projectID = ?")
                try {
                    statement.bindText(1, projectId)
                    // A DELETE produces no rows, so one step() runs it to completion; the caller
                    // is not told how many rows were removed.
                    statement.step()
                } finally {
                    statement.close()
                }
                // Unit is returned even when no row matched.
                return Unit
            }
        }
    }
}
