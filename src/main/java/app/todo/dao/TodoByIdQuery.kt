package app.todo.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo

/**
 * Loads the single row of the todolist table with the given id.
 */
class TodoByIdQuery(val todoId: Int) : (SQLiteConnection) -> Todo {

    override fun invoke(_connection: SQLiteConnection): Todo {
        // SELECT * takes its column order from the table definition, which is why every index
        // below is looked up by name instead of being assumed from position.
        val stmt = _connection.prepare("SELECT * FROM todolist WHERE id = ?")
        try {
            stmt.bindLong(1, todoId.toLong())
            // Indices are resolved before step() because they depend only on the shape of the
            // result set. A renamed or dropped column therefore fails here, before any row is
            // read.
            val _columnIndexOfTodoName          = getColumnIndexOrThrow(stmt, "todoName")
            val _columnIndexOfTodoType          = getColumnIndexOrThrow(stmt, "todoType")
            val _columnIndexOfCreateType        = getColumnIndexOrThrow(stmt, "createType")
            val _columnIndexOfCreated           = getColumnIndexOrThrow(stmt, "created")
            val _columnIndexOfTodoDescription   = getColumnIndexOrThrow(stmt, "todoDescription")
            val _columnIndexOfDone              = getColumnIndexOrThrow(stmt, "done")
            val _columnIndexOfUpdateSignal      = getColumnIndexOrThrow(stmt, "updateSignal")
            val _columnIndexOfShow              = getColumnIndexOrThrow(stmt, "show")
            val _columnIndexOfTrash             = getColumnIndexOrThrow(stmt, "trash")
            val _columnIndexOfProjectID         = getColumnIndexOrThrow(stmt, "projectID")
            val _columnIndexOfReminderStatus    = getColumnIndexOrThrow(stmt, "reminderStatus")
            val _columnIndexOfTimeValue         = getColumnIndexOrThrow(stmt, "timeValue")
            val _columnIndexOfDateValue         = getColumnIndexOrThrow(stmt, "dateValue")
            val _columnIndexOfAlarmId           = getColumnIndexOrThrow(stmt, "alarmId")
            val _columnIndexOfTimeStamp         = getColumnIndexOrThrow(stmt, "timeStamp")
            val _columnIndexOfId                = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfWebPageUrl        = getColumnIndexOrThrow(stmt, "webPageUrl")
            val _columnIndexOfWebPageTitle      = getColumnIndexOrThrow(stmt, "webPageTitle")
            val _columnIndexOfWebPageDescription = getColumnIndexOrThrow(stmt, "webPageDescription")
            // The lookup matches the exact column string, so the value read through this index
            // ends up in _tmpUrlImage even though the column is named imageUrl.
            val _columnIndexOfUrlImage          = getColumnIndexOrThrow(stmt, "imageUrl")
            val _columnIndexOfWebType           = getColumnIndexOrThrow(stmt, "webType")
            val _columnIndexOfWebPageSummary    = getColumnIndexOrThrow(stmt, "webPageSummary")
            val _columnIndexOfVideoUrl          = getColumnIndexOrThrow(stmt, "videoUrl")
            val _columnIndexOfPosition          = getColumnIndexOrThrow(stmt, "position")
            val _columnIndexOfDuration          = getColumnIndexOrThrow(stmt, "duration")
            // As with every lookup here, this literal must match the stored column name character
            // for character. The Kotlin variable name plays no part in the lookup.
            val _columnIndexOfVertical          = getColumnIndexOrThrow(stmt, "veritical")
            val _columnIndexOfVideoFilesName    = getColumnIndexOrThrow(stmt, "videoFilesName")
            val _columnIndexOfVideoFilesURI     = getColumnIndexOrThrow(stmt, "videoFilesURI")
            val _columnIndexOfVideoFileType     = getColumnIndexOrThrow(stmt, "videoFileType")
            val _columnIndexOfVideoFileFormat   = getColumnIndexOrThrow(stmt, "videoFileFormat")
            val _columnIndexOfVideoOrientation  = getColumnIndexOrThrow(stmt, "videoOrientation")
            val _columnIndexOfVideoPosition     = getColumnIndexOrThrow(stmt, "videoPosition")
            val _columnIndexOfVideoDuration     = getColumnIndexOrThrow(stmt, "videoDuration")
            val _columnIndexOfVideoThumbnailURI = getColumnIndexOrThrow(stmt, "videoThumbnailURI")
            val _columnIndexOfImageFilesName    = getColumnIndexOrThrow(stmt, "imageFilesName")
            val _columnIndexOfImageFilesURI     = getColumnIndexOrThrow(stmt, "imageFilesURI")
            val _columnIndexOfImageFileType     = getColumnIndexOrThrow(stmt, "imageFileType")
            val _columnIndexOfImageFileFormat   = getColumnIndexOrThrow(stmt, "imageFileFormat")
            val _columnIndexOfImageOrientation  = getColumnIndexOrThrow(stmt, "imageOrientation")
            val _columnIndexOfImageThumbnailURI = getColumnIndexOrThrow(stmt, "imageThumbnailURI")

            // step() returns true only when a row is available, so a missing id fails here with
            // the message below. Only the first matching row is read, and any further rows are
            // ignored.
            check(stmt.step()) {
                "The query result was empty, but expected a single row to return a NON-NULL object of type <com.veldelix.focs.feature_focs.domain.model.todo.Todo>."
            }
            val _tmpTodoName: String = stmt.getText(_columnIndexOfTodoName)
            val _tmpTodoType: String = stmt.getText(_columnIndexOfTodoType)
            val _tmpCreateType: String = stmt.getText(_columnIndexOfCreateType)
            // SQLite has no boolean type, so flags are stored as integers: 0 maps to false and any
            // other value maps to true, e.g. 1 or 2 both give true.
            val _tmpCreated: Boolean = stmt.getLong(_columnIndexOfCreated).toInt() != 0
            // Description is the first nullable scalar. Testing isNull first keeps a SQL NULL as a
            // Kotlin null instead of reading it as text.
            val _tmpTodoDescription: String? =
                if (stmt.isNull(_columnIndexOfTodoDescription)) null else stmt.getText(_columnIndexOfTodoDescription)
            val _tmpDone: Boolean = stmt.getLong(_columnIndexOfDone).toInt() != 0
            val _tmpUpdateSignal: Boolean = stmt.getLong(_columnIndexOfUpdateSignal).toInt() != 0
            val _tmpShow: Boolean = stmt.getLong(_columnIndexOfShow).toInt() != 0
            // Trash has three states: NULL stays null, 0 becomes false, and any other integer
            // becomes true.
            val _tmpTrash: Boolean? =
                if (stmt.isNull(_columnIndexOfTrash)) null else stmt.getLong(_columnIndexOfTrash).toInt() != 0
            val _tmpProjectID: String = stmt.getText(_columnIndexOfProjectID)
            val _tmpReminderStatus: Boolean = stmt.getLong(_columnIndexOfReminderStatus).toInt() != 0
            val _tmpTimeValue: String = stmt.getText(_columnIndexOfTimeValue)
            val _tmpDateValue: String = stmt.getText(_columnIndexOfDateValue)
            val _tmpAlarmId: Int = stmt.getLong(_columnIndexOfAlarmId).toInt()
            // timeStamp keeps the full 64-bit value with no narrowing, unlike alarmId.
            val _tmpTimeStamp: Long = stmt.getLong(_columnIndexOfTimeStamp)
            // Each embedded object is null only when all of its columns are null.
            val _tmpTodoMediaItem: TodoMediaItem?
            if ((stmt.isNull(_columnIndexOfWebPageUrl) &&
                        stmt.isNull(_columnIndexOfWebPageTitle) &&
                        stmt.isNull(_columnIndexOfWebPageDescription) &&
                        stmt.isNull(_columnIndexOfUrlImage) &&
                        stmt.isNull(_columnIndexOfWebType) &&
                        stmt.isNull(_columnIndexOfWebPageSummary) &&
                        stmt.isNull(_columnIndexOfVideoUrl) &&
                        stmt.isNull(_columnIndexOfPosition) &&
                        stmt.isNull(_columnIndexOfDuration) &&
                        stmt.isNull(_columnIndexOfVertical))
            ) {
                _tmpTodoMediaItem = null
            } else {
                // Each field is read on its own, so a partly filled item keeps nulls where its
                // columns are NULL. For example, if only webPageUrl is set, the item holds that
                // URL and eight null strings.
                val _tmpWebPageUrl: String?
                if (stmt.isNull(_columnIndexOfWebPageUrl)) {
                    _tmpWebPageUrl = null
                } else {
                    _tmpWebPageUrl = stmt.getText(_columnIndexOfWebPageUrl)
                }
                val _tmpWebPageTitle: String?
                if (stmt.isNull(_columnIndexOfWebPageTitle)) {
                    _tmpWebPageTitle = null
                } else {
                    _tmpWebPageTitle = stmt.getText(_columnIndexOfWebPageTitle)
                }
                val _tmpWebPageDescription: String?
                if (stmt.isNull(_columnIndexOfWebPageDescription)) {
                    _tmpWebPageDescription = null
                } else {
                    _tmpWebPageDescription = stmt.getText(_columnIndexOfWebPageDescription)
                }
                val _tmpUrlImage: String?
                if (stmt.isNull(_columnIndexOfUrlImage)) {
                    _tmpUrlImage = null
                } else {
                    _tmpUrlImage = stmt.getText(_columnIndexOfUrlImage)
                }
                val _tmpWebType: String?
                if (stmt.isNull(_columnIndexOfWebType)) {
                    _tmpWebType = null
                } else {
                    _tmpWebType = stmt.getText(_columnIndexOfWebType)
                }
                val _tmpWebPageSummary: String?
                if (stmt.isNull(_columnIndexOfWebPageSummary)) {
                    _tmpWebPageSummary = null
                } else {
                    _tmpWebPageSummary = stmt.getText(_columnIndexOfWebPageSummary)
                }
                val _tmpVideoUrl: String?
                if (stmt.isNull(_columnIndexOfVideoUrl)) {
                    _tmpVideoUrl = null
                } else {
                    _tmpVideoUrl = stmt.getText(_columnIndexOfVideoUrl)
                }
                val _tmpPosition: String?
                if (stmt.isNull(_columnIndexOfPosition)) {
                    _tmpPosition = null
                } else {
                    _tmpPosition = stmt.getText(_columnIndexOfPosition)
                }
                val _tmpDuration: String?
                if (stmt.isNull(_columnIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = stmt.getText(_columnIndexOfDuration)
                }
                // Unlike the nine text fields above, vertical is read straight into a non-null
                // Boolean with no isNull branch, using the same nonzero test as the top-level
                // flags.
                val _tmpVertical: Boolean
                _tmpVertical = stmt.getLong(_columnIndexOfVertical).toInt() != 0
                _tmpTodoMediaItem = TodoMediaItem(
                    _tmpWebPageUrl,
                    _tmpWebPageTitle,
                    _tmpWebPageDescription,
                    _tmpUrlImage,
                    _tmpWebType,
                    _tmpWebPageSummary,
                    _tmpVideoUrl,
                    _tmpPosition,
                    _tmpDuration,
                    _tmpVertical,
                )
            }
            val _tmpVideoTodo: VideoTodo?
            if ((stmt.isNull(_columnIndexOfVideoFilesName) &&
                        stmt.isNull(_columnIndexOfVideoFilesURI) &&
                        stmt.isNull(_columnIndexOfVideoFileType) &&
                        stmt.isNull(_columnIndexOfVideoFileFormat) &&
                        stmt.isNull(_columnIndexOfVideoOrientation) &&
                        stmt.isNull(_columnIndexOfVideoPosition) &&
                        stmt.isNull(_columnIndexOfVideoDuration) &&
                        stmt.isNull(_columnIndexOfVideoThumbnailURI))
            ) {
                _tmpVideoTodo = null
            } else {
                // All eight video fields are nullable text with no conversion, so each one follows
                // the same isNull-then-getText pattern.
                val _tmpVideoFilesName: String?
                if (stmt.isNull(_columnIndexOfVideoFilesName)) {
                    _tmpVideoFilesName = null
                } else {
                    _tmpVideoFilesName = stmt.getText(_columnIndexOfVideoFilesName)
                }
                val _tmpVideoFilesURI: String?
                if (stmt.isNull(_columnIndexOfVideoFilesURI)) {
                    _tmpVideoFilesURI = null
                } else {
                    _tmpVideoFilesURI = stmt.getText(_columnIndexOfVideoFilesURI)
                }
                val _tmpVideoFileType: String?
                if (stmt.isNull(_columnIndexOfVideoFileType)) {
                    _tmpVideoFileType = null
                } else {
                    _tmpVideoFileType = stmt.getText(_columnIndexOfVideoFileType)
                }
                val _tmpVideoFileFormat: String?
                if (stmt.isNull(_columnIndexOfVideoFileFormat)) {
                    _tmpVideoFileFormat = null
                } else {
                    _tmpVideoFileFormat = stmt.getText(_columnIndexOfVideoFileFormat)
                }
                val _tmpVideoOrientation: String?
                if (stmt.isNull(_columnIndexOfVideoOrientation)) {
                    _tmpVideoOrientation = null
                } else {
                    _tmpVideoOrientation = stmt.getText(_columnIndexOfVideoOrientation)
                }
                val _tmpVideoPosition: String?
                if (stmt.isNull(_columnIndexOfVideoPosition)) {
                    _tmpVideoPosition = null
                } else {
                    _tmpVideoPosition = stmt.getText(_columnIndexOfVideoPosition)
                }
                val _tmpVideoDuration: String?
                if (stmt.isNull(_columnIndexOfVideoDuration)) {
                    _tmpVideoDuration = null
                } else {
                    _tmpVideoDuration = stmt.getText(_columnIndexOfVideoDuration)
                }
                val _tmpVideoThumbnailURI: String?
                if (stmt.isNull(_columnIndexOfVideoThumbnailURI)) {
                    _tmpVideoThumbnailURI = null
                } else {
                    _tmpVideoThumbnailURI = stmt.getText(_columnIndexOfVideoThumbnailURI)
                }
                // The arguments are positional, and all eight are String?, so a mismatch with the
                // VideoTodo constructor order would compile without error and store values in the
                // wrong fields.
                _tmpVideoTodo = VideoTodo(
                    _tmpVideoFilesName,
                    _tmpVideoFilesURI,
                    _tmpVideoFileType,
                    _tmpVideoFileFormat,
                    _tmpVideoOrientation,
                    _tmpVideoPosition,
                    _tmpVideoDuration,
                    _tmpVideoThumbnailURI,
                )
            }
            // The image group has six columns and is tested independently of the other two groups.
            // A single row can therefore yield all three embedded objects at once, or none of
            // them.
            val _tmpImageTodo: ImageTodo?
            if ((stmt.isNull(_columnIndexOfImageFilesName) &&
                        stmt.isNull(_columnIndexOfImageFilesURI) &&
                        stmt.isNull(_columnIndexOfImageFileType) &&
                        stmt.isNull(_columnIndexOfImageFileFormat) &&
                        stmt.isNull(_columnIndexOfImageOrientation) &&
                        stmt.isNull(_columnIndexOfImageThumbnailURI))
            ) {
                _tmpImageTodo = null
            } else {
                // For example, a row with only imageFilesURI set produces an ImageTodo holding
                // that URI and five null fields.
                val _tmpImageFilesName: String?
                if (stmt.isNull(_columnIndexOfImageFilesName)) {
                    _tmpImageFilesName = null
                } else {
                    _tmpImageFilesName = stmt.getText(_columnIndexOfImageFilesName)
                }
                val _tmpImageFilesURI: String?
                if (stmt.isNull(_columnIndexOfImageFilesURI)) {
                    _tmpImageFilesURI = null
                } else {
                    _tmpImageFilesURI = stmt.getText(_columnIndexOfImageFilesURI)
                }
                val _tmpImageFileType: String?
                if (stmt.isNull(_columnIndexOfImageFileType)) {
                    _tmpImageFileType = null
                } else {
                    _tmpImageFileType = stmt.getText(_columnIndexOfImageFileType)
                }
                val _tmpImageFileFormat: String?
                if (stmt.isNull(_columnIndexOfImageFileFormat)) {
                    _tmpImageFileFormat = null
                } else {
                    _tmpImageFileFormat = stmt.getText(_columnIndexOfImageFileFormat)
                }
                val _tmpImageOrientation: String?
                if (stmt.isNull(_columnIndexOfImageOrientation)) {
                    _tmpImageOrientation = null
                } else {
                    _tmpImageOrientation = stmt.getText(_columnIndexOfImageOrientation)
                }
                val _tmpImageThumbnailURI: String?
                if (stmt.isNull(_columnIndexOfImageThumbnailURI)) {
                    _tmpImageThumbnailURI = null
                } else {
                    _tmpImageThumbnailURI = stmt.getText(_columnIndexOfImageThumbnailURI)
                }
                // The arguments are positional and must follow the ImageTodo constructor order,
                // because all six are String? and the compiler would not catch a swap.
                _tmpImageTodo = ImageTodo(
                    _tmpImageFilesName,
                    _tmpImageFilesURI,
                    _tmpImageFileType,
                    _tmpImageFileFormat,
                    _tmpImageOrientation,
                    _tmpImageThumbnailURI,
                )
            }
            val _result = Todo(
                _tmpTodoName,
                _tmpTodoType,
                _tmpCreateType,
                _tmpCreated,
                _tmpTodoDescription,
                _tmpDone,
                _tmpUpdateSignal,
                _tmpShow,
                _tmpTrash,
                _tmpProjectID,
                _tmpReminderStatus,
                _tmpTimeValue,
                _tmpDateValue,
                _tmpAlarmId,
                _tmpTimeStamp,
                _tmpTodoMediaItem,
                _tmpVideoTodo,
                _tmpImageTodo,
            )
            if (stmt.isNull(_columnIndexOfId)) {
                _result.id = null
            } else {
                _result.id = stmt.getLong(_columnIndexOfId).toInt()
            }
            return _result
        } finally {
            // Closing here releases the statement on every path, including a failed column lookup,
            // the empty-result check, and a normal return. A fresh statement is prepared on each
            // invoke, so none is reused.
            stmt.close()
        }
    }
}
