/*
 * Dispatches one of four callback bodies by caseIndex, with captured holding the state, view
 * model, project id or player, and value holding the call's argument. The main path reads every
 * files row for one project id from a SQLite connection. It maps each row by column name into a
 * Files object and returns the list. The player case returns a PlayerView. The other two cases
 * return Unit after writing a height or sending an import event.
 */
package app.todo.view

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.ui.layout.LayoutCoordinates
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files

class FilesCallbackDispatcher(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val state = captured as i0_2
                val it = value as LayoutCoordinates
                // The height sits in the low 32 bits of the packed size
                state.intValue = it.size.height
            }
            1 -> {
                val viewModel = captured as AIChatsViewModel
                val it = value as ActivityResult
                if (it.resultCode == Activity.RESULT_OK) {
                    // An event is sent only for RESULT_OK with a non-null Intent and URI; a
                    // cancelled pick or a missing URI does nothing. The URI is wrapped in a
                    // one-element list.
                    it.data?.data?.let { viewModel.onEvent(AiChatIntent.GetImportFilesAIChats(listOf(it))) }
                }
            }
            2 -> {
                val projectID = captured as String
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM filesTableName WHERE projectID = ?")
                try {
                    statement.bindText(1, projectID)
                    // Indexes are looked up by name once, before stepping, so the column order in
                    // the table does not matter; a missing column throws before any row is read.
                    val _columnIndexOfFilesName_1 = getColumnIndexOrThrow(statement, "filesName")
                    val _columnIndexOfFilesUri_1 = getColumnIndexOrThrow(statement, "filesURI")
                    val _columnIndexOfFileType_1 = getColumnIndexOrThrow(statement, "fileType")
                    val _columnIndexOfFileSize_1 = getColumnIndexOrThrow(statement, "fileSize")
                    val _columnIndexOfFileFormat_1 = getColumnIndexOrThrow(statement, "fileFormat")
                    val _columnIndexOfOrientation_1 = getColumnIndexOrThrow(statement, "orientation")
                    val _columnIndexOfCleaned_1 = getColumnIndexOrThrow(statement, "cleaned")
                    val _columnIndexOfEncrypted_1 = getColumnIndexOrThrow(statement, "encrypted")
                    val _columnIndexOfProjectId_1 = getColumnIndexOrThrow(statement, "projectID")
                    val _columnIndexOfProjectName_1 = getColumnIndexOrThrow(statement, "projectName")
                    val _columnIndexOfTimeStamp_1 = getColumnIndexOrThrow(statement, "timeStamp")
                    val _columnIndexOfPosition_1 = getColumnIndexOrThrow(statement, "position")
                    val _columnIndexOfDuration_1 = getColumnIndexOrThrow(statement, "duration")
                    val _columnIndexOfThumbnailUri_1 = getColumnIndexOrThrow(statement, "thumbnailURI")
                    val _columnIndexOfId_1 = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfRed_1 = getColumnIndexOrThrow(statement, "red")
                    val _columnIndexOfGreen_1 = getColumnIndexOrThrow(statement, "green")
                    val _columnIndexOfBlue_1 = getColumnIndexOrThrow(statement, "blue")
                    val list = mutableListOf<Files>()

                    // step() returns true for each row; an empty result leaves the loop at once
                    // and returns an empty list.
                    while (statement.step()) {
                        val filesName_1 = statement.getText(_columnIndexOfFilesName_1)
                        val filesUri_1 = statement.getText(_columnIndexOfFilesUri_1)
                        val fileType_1 = statement.getText(_columnIndexOfFileType_1)
                        val fileSize_1 = statement.getLong(_columnIndexOfFileSize_1)
                        val fileFormat_1 = statement.getText(_columnIndexOfFileFormat_1)
                        // Nullable text columns are tested with isNull first, so SQL NULL maps to
                        // Kotlin null; the non-null columns are read directly.
                        val orientation_1 = if (statement.isNull(_columnIndexOfOrientation_1)) null else statement.getText(_columnIndexOfOrientation_1)
                        val _tmp_cleaned_1 = statement.getLong(_columnIndexOfCleaned_1)
                        // Flags are stored as integers: 0 reads as false and any other value, for
                        // example 1 or -1, reads as true.
                        val cleaned_1 = _tmp_cleaned_1.toInt() != 0
                        val _tmp_encrypted_1 = statement.getLong(_columnIndexOfEncrypted_1)
                        val encrypted_1 = _tmp_encrypted_1.toInt() != 0
                        val projectId_1 = statement.getText(_columnIndexOfProjectId_1)
                        val projectName_1 = statement.getText(_columnIndexOfProjectName_1)
                        val timeStamp_1 = statement.getLong(_columnIndexOfTimeStamp_1)
                        val position_1 = if (statement.isNull(_columnIndexOfPosition_1)) null else statement.getText(_columnIndexOfPosition_1)
                        val duration_1 = if (statement.isNull(_columnIndexOfDuration_1)) null else statement.getText(_columnIndexOfDuration_1)
                        val thumbnailUri_1 = if (statement.isNull(_columnIndexOfThumbnailUri_1)) null else statement.getText(_columnIndexOfThumbnailUri_1)
                        // The color is null only when all three channels are NULL. If just some of
                        // them are NULL, all three are still read as longs.
                        val _tmp_color_1 = if (statement.isNull(_columnIndexOfRed_1) && statement.isNull(_columnIndexOfGreen_1) && statement.isNull(_columnIndexOfBlue_1)) null else {
                // Each channel is narrowed from Long with toInt, which keeps only the low 32 bits.
                val red_1 = statement.getLong(_columnIndexOfRed_1).toInt()
                val green_1 = statement.getLong(_columnIndexOfGreen_1).toInt()
                val blue_1 = statement.getLong(_columnIndexOfBlue_1).toInt()
                RandomColor(red_1, green_1, blue_1)
                }
                        // The arguments are positional, so their order must match the Files
                        // constructor; the color goes between encrypted and projectId.
                        val _item_1 = Files(
                                filesName_1,
                                filesUri_1,
                                fileType_1,
                                fileSize_1,
                                fileFormat_1,
                                orientation_1,
                                cleaned_1,
                                encrypted_1,
                                _tmp_color_1,
                                projectId_1,
                                projectName_1,
                                timeStamp_1,
                                position_1,
                                duration_1,
                                thumbnailUri_1,
                            )
                        // The id is set after construction rather than passed in, and a NULL id
                        // leaves it null.
                        if (statement.isNull(_columnIndexOfId_1)) {
                    _item_1.id = null
                } else {
                    _item_1.id = statement.getLong(_columnIndexOfId_1).toInt()
                }
        list.add(_item_1)
                    }
                    // Returning inside the try still runs the finally, so the statement is closed
                    // before the caller gets the list.
                    return list
                } finally {
                    statement.close()
                }
            }
            else -> {
                val exoPlayer = captured as ExoPlayer
                val ctx = value as Context
                // Same player setup as in the other dispatcher: no controller, and the screen is
                // kept awake.
                return PlayerView(ctx).apply {
                                        player = exoPlayer
                                        useController = false
                                        keepScreenOn = true
                                    }
            }
        }
        return Unit
    }
}
