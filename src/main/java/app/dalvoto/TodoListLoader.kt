package app.dalvoto

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo

/**
 * projectId serves as the prefix for kind 0 and as the bound query parameter for every other kind;
 * kind is fixed per instance, so one instance always takes the same branch.
 */
public class TodoListLoader(
  public val projectId: String,
  public val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * Both input and result are typed Any?, so callers must pass the type the chosen branch casts to
   * and cast the result back themselves; a wrong input type throws ClassCastException at the cast.
   */
  public override operator fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // Blank lines keep the longer of themselves and the prefix, others get the prefix prepended
      p1 as String
      if (p1.isBlank()) {
        // With projectId "abc", an input of two spaces (length 2) is shorter, so "abc" comes back,
        // while an input of four spaces is returned unchanged.
        if (p1.length < projectId.length) projectId else p1
      } else {
        // Example: projectId "abc" and input "x" give "abcx"; no separator is inserted between
        // them.
        projectId + p1
      }
    }
    else -> {
      // Every kind other than 0 lands here, negative values included, and the input must then be
      // an open SQLiteConnection.
      p1 as SQLiteConnection
      "SELECT * FROM todolist WHERE projectID = ?".let { sql ->
        val stmt = p1.prepare(sql)
        // The try/finally closes the prepared statement whether the column lookups, the row
        // mapping or the return throw.
        try {
          val _stmtIndex = 1
          // SQLite parameter positions start at 1, so index 1 binds the single ? in the WHERE
          // clause to projectId.
          stmt.bindText(_stmtIndex, projectId)
          // Each column position is resolved by name once, before stepping, so the loop only does
          // indexed reads; a name absent from the result set throws here before any row is read,
          // and the finally still closes the statement.
          val _columnIndexOfTodoName = getColumnIndexOrThrow(stmt, "todoName")
          val _columnIndexOfTodoType = getColumnIndexOrThrow(stmt, "todoType")
          val _columnIndexOfCreateType = getColumnIndexOrThrow(stmt, "createType")
          val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
          val _columnIndexOfTodoDescription = getColumnIndexOrThrow(stmt, "todoDescription")
          val _columnIndexOfDone = getColumnIndexOrThrow(stmt, "done")
          val _columnIndexOfUpdateSignal = getColumnIndexOrThrow(stmt, "updateSignal")
          val _columnIndexOfShow = getColumnIndexOrThrow(stmt, "show")
          val _columnIndexOfTrash = getColumnIndexOrThrow(stmt, "trash")
          val _columnIndexOfProjectId = getColumnIndexOrThrow(stmt, "projectID")
          val _columnIndexOfReminderStatus = getColumnIndexOrThrow(stmt, "reminderStatus")
          val _columnIndexOfTimeValue = getColumnIndexOrThrow(stmt, "timeValue")
          val _columnIndexOfDateValue = getColumnIndexOrThrow(stmt, "dateValue")
          val _columnIndexOfAlarmId = getColumnIndexOrThrow(stmt, "alarmId")
          val _columnIndexOfTimeStamp = getColumnIndexOrThrow(stmt, "timeStamp")
          val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
          val _columnIndexOfWebPageUrl = getColumnIndexOrThrow(stmt, "webPageUrl")
          val _columnIndexOfWebPageTitle = getColumnIndexOrThrow(stmt, "webPageTitle")
          val _columnIndexOfWebPageDescription = getColumnIndexOrThrow(stmt, "webPageDescription")
          val _columnIndexOfImageUrl = getColumnIndexOrThrow(stmt, "imageUrl")
          val _columnIndexOfWebType = getColumnIndexOrThrow(stmt, "webType")
          val _columnIndexOfWebPageSummary = getColumnIndexOrThrow(stmt, "webPageSummary")
          val _columnIndexOfVideoUrl = getColumnIndexOrThrow(stmt, "videoUrl")
          val _columnIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
          val _columnIndexOfDuration = getColumnIndexOrThrow(stmt, "duration")
          val _columnIndexOfVeritical = getColumnIndexOrThrow(stmt, "veritical")
          val _columnIndexOfVideoFilesName = getColumnIndexOrThrow(stmt, "videoFilesName")
          val _columnIndexOfVideoFilesURI = getColumnIndexOrThrow(stmt, "videoFilesURI")
          val _columnIndexOfVideoFileType = getColumnIndexOrThrow(stmt, "videoFileType")
          val _columnIndexOfVideoFileFormat = getColumnIndexOrThrow(stmt, "videoFileFormat")
          val _columnIndexOfVideoOrientation = getColumnIndexOrThrow(stmt, "videoOrientation")
          val _columnIndexOfVideoPosition = getColumnIndexOrThrow(stmt, "videoPosition")
          val _columnIndexOfVideoDuration = getColumnIndexOrThrow(stmt, "videoDuration")
          val _columnIndexOfVideoThumbnailURI = getColumnIndexOrThrow(stmt, "videoThumbnailURI")
          val _columnIndexOfImageFilesName = getColumnIndexOrThrow(stmt, "imageFilesName")
          val _columnIndexOfImageFilesURI = getColumnIndexOrThrow(stmt, "imageFilesURI")
          val _columnIndexOfImageFileType = getColumnIndexOrThrow(stmt, "imageFileType")
          val _columnIndexOfImageFileFormat = getColumnIndexOrThrow(stmt, "imageFileFormat")
          val _columnIndexOfImageOrientation = getColumnIndexOrThrow(stmt, "imageOrientation")
          val _columnIndexOfImageThumbnailURI = getColumnIndexOrThrow(stmt, "imageThumbnailURI")
          // Rows are appended in the order step returns them; the query has no ORDER BY, so that
          // order is whatever SQLite produces, and a project with no matching rows yields an empty
          // list.
          val _result = mutableListOf<Todo>()
          // step advances one row per call and returns false once the rows are exhausted, which
          // ends the loop.
          while(stmt.step()) {
            val _item: Todo
            val _tmpTodoName: String
            _tmpTodoName = stmt.getText(_columnIndexOfTodoName)
            val _tmpTodoType: String
            _tmpTodoType = stmt.getText(_columnIndexOfTodoType)
            val _tmpCreateType: String
            _tmpCreateType = stmt.getText(_columnIndexOfCreateType)
            val _tmpCreated: Boolean
            val _tmp: Int
            // Integer flag columns become Booleans by the rule that nonzero is true, so 1 and 2
            // both read as true; the value is narrowed with toInt first, so a stored 4294967296
            // truncates to 0 and reads as false.
            _tmp = stmt.getLong(_columnIndexOfCreated).toInt()
            _tmpCreated = _tmp != 0
            // Nullable text columns are checked with isNull before reading, so SQL NULL maps to
            // Kotlin null instead of going through getText.
            val _tmpTodoDescription: String?
            if (stmt.isNull(_columnIndexOfTodoDescription)) {
              _tmpTodoDescription = null
            } else {
              _tmpTodoDescription = stmt.getText(_columnIndexOfTodoDescription)
            }
            val _tmpDone: Boolean
            val _tmp_1: Int
            _tmp_1 = stmt.getLong(_columnIndexOfDone).toInt()
            _tmpDone = _tmp_1 != 0
            val _tmpUpdateSignal: Boolean
            val _tmp_2: Int
            _tmp_2 = stmt.getLong(_columnIndexOfUpdateSignal).toInt()
            _tmpUpdateSignal = _tmp_2 != 0
            val _tmpShow: Boolean
            val _tmp_3: Int
            _tmp_3 = stmt.getLong(_columnIndexOfShow).toInt()
            _tmpShow = _tmp_3 != 0
            // trash is the one tri-state flag: a NULL column stays null, otherwise the same
            // nonzero-is-true rule gives true or false.
            val _tmpTrash: Boolean?
            val _tmp_4: Int?
            if (stmt.isNull(_columnIndexOfTrash)) {
              _tmp_4 = null
            } else {
              _tmp_4 = stmt.getLong(_columnIndexOfTrash).toInt()
            }
            _tmpTrash = _tmp_4?.let { it != 0 }
            val _tmpProjectId: String
            _tmpProjectId = stmt.getText(_columnIndexOfProjectId)
            val _tmpReminderStatus: Boolean
            val _tmp_5: Int
            _tmp_5 = stmt.getLong(_columnIndexOfReminderStatus).toInt()
            _tmpReminderStatus = _tmp_5 != 0
            val _tmpTimeValue: String
            _tmpTimeValue = stmt.getText(_columnIndexOfTimeValue)
            val _tmpDateValue: String
            _tmpDateValue = stmt.getText(_columnIndexOfDateValue)
            val _tmpAlarmId: Int
            // alarmId is narrowed to Int, while timeStamp on the next read keeps the full Long.
            _tmpAlarmId = stmt.getLong(_columnIndexOfAlarmId).toInt()
            val _tmpTimeStamp: Long
            _tmpTimeStamp = stmt.getLong(_columnIndexOfTimeStamp)
            val _tmpWebPage: TodoMediaItem?
            if (stmt.isNull(_columnIndexOfWebPageUrl) && stmt.isNull(_columnIndexOfWebPageTitle) && stmt.isNull(_columnIndexOfWebPageDescription) && stmt.isNull(_columnIndexOfImageUrl) && stmt.isNull(_columnIndexOfWebType) && stmt.isNull(_columnIndexOfWebPageSummary) && stmt.isNull(_columnIndexOfVideoUrl) && stmt.isNull(_columnIndexOfPosition) && stmt.isNull(_columnIndexOfDuration) && stmt.isNull(_columnIndexOfVeritical)) {
              _tmpWebPage = null
            } else {
              val _tmpWebPageUrl_1: String?
              if (stmt.isNull(_columnIndexOfWebPageUrl)) {
                _tmpWebPageUrl_1 = null
              } else {
                _tmpWebPageUrl_1 = stmt.getText(_columnIndexOfWebPageUrl)
              }
              val _tmpWebPageTitle_1: String?
              if (stmt.isNull(_columnIndexOfWebPageTitle)) {
                _tmpWebPageTitle_1 = null
              } else {
                _tmpWebPageTitle_1 = stmt.getText(_columnIndexOfWebPageTitle)
              }
              val _tmpWebPageDescription_1: String?
              if (stmt.isNull(_columnIndexOfWebPageDescription)) {
                _tmpWebPageDescription_1 = null
              } else {
                _tmpWebPageDescription_1 = stmt.getText(_columnIndexOfWebPageDescription)
              }
              val _tmpImageUrl_1: String?
              if (stmt.isNull(_columnIndexOfImageUrl)) {
                _tmpImageUrl_1 = null
              } else {
                _tmpImageUrl_1 = stmt.getText(_columnIndexOfImageUrl)
              }
              val _tmpWebType_1: String?
              if (stmt.isNull(_columnIndexOfWebType)) {
                _tmpWebType_1 = null
              } else {
                _tmpWebType_1 = stmt.getText(_columnIndexOfWebType)
              }
              val _tmpWebPageSummary_1: String?
              if (stmt.isNull(_columnIndexOfWebPageSummary)) {
                _tmpWebPageSummary_1 = null
              } else {
                _tmpWebPageSummary_1 = stmt.getText(_columnIndexOfWebPageSummary)
              }
              val _tmpVideoUrl_1: String?
              if (stmt.isNull(_columnIndexOfVideoUrl)) {
                _tmpVideoUrl_1 = null
              } else {
                _tmpVideoUrl_1 = stmt.getText(_columnIndexOfVideoUrl)
              }
              val _tmpPosition_1: String?
              if (stmt.isNull(_columnIndexOfPosition)) {
                _tmpPosition_1 = null
              } else {
                _tmpPosition_1 = stmt.getText(_columnIndexOfPosition)
              }
              val _tmpDuration_1: String?
              if (stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration_1 = null
              } else {
                _tmpDuration_1 = stmt.getText(_columnIndexOfDuration)
              }
              // veritical is read without an isNull check; in a row where another web column is
              // set but veritical is NULL, getLong returns 0 under SQLite's rules, so the flag
              // becomes false.
              val _tmpVeritical_1: Boolean
              val _tmp_6: Int
              _tmp_6 = stmt.getLong(_columnIndexOfVeritical).toInt()
              _tmpVeritical_1 = _tmp_6 != 0
              _tmpWebPage = TodoMediaItem(_tmpWebPageUrl_1,_tmpWebPageTitle_1,_tmpWebPageDescription_1,_tmpImageUrl_1,_tmpWebType_1,_tmpWebPageSummary_1,_tmpVideoUrl_1,_tmpPosition_1,_tmpDuration_1,_tmpVeritical_1)
            }
            // The video item follows the same all-NULL rule over its eight columns, and every
            // field here, position and duration included, is a nullable String.
            val _tmpVideoTodos: VideoTodo?
            if (stmt.isNull(_columnIndexOfVideoFilesName) && stmt.isNull(_columnIndexOfVideoFilesURI) && stmt.isNull(_columnIndexOfVideoFileType) && stmt.isNull(_columnIndexOfVideoFileFormat) && stmt.isNull(_columnIndexOfVideoOrientation) && stmt.isNull(_columnIndexOfVideoPosition) && stmt.isNull(_columnIndexOfVideoDuration) && stmt.isNull(_columnIndexOfVideoThumbnailURI)) {
              _tmpVideoTodos = null
            } else {
              val _tmpVideoFileName_1: String?
              if (stmt.isNull(_columnIndexOfVideoFilesName)) {
                _tmpVideoFileName_1 = null
              } else {
                _tmpVideoFileName_1 = stmt.getText(_columnIndexOfVideoFilesName)
              }
              val _tmpVideoFileUri_1: String?
              if (stmt.isNull(_columnIndexOfVideoFilesURI)) {
                _tmpVideoFileUri_1 = null
              } else {
                _tmpVideoFileUri_1 = stmt.getText(_columnIndexOfVideoFilesURI)
              }
              val _tmpVideoFileType_1: String?
              if (stmt.isNull(_columnIndexOfVideoFileType)) {
                _tmpVideoFileType_1 = null
              } else {
                _tmpVideoFileType_1 = stmt.getText(_columnIndexOfVideoFileType)
              }
              val _tmpVideoFileFormat_1: String?
              if (stmt.isNull(_columnIndexOfVideoFileFormat)) {
                _tmpVideoFileFormat_1 = null
              } else {
                _tmpVideoFileFormat_1 = stmt.getText(_columnIndexOfVideoFileFormat)
              }
              val _tmpVideoOrientation_1: String?
              if (stmt.isNull(_columnIndexOfVideoOrientation)) {
                _tmpVideoOrientation_1 = null
              } else {
                _tmpVideoOrientation_1 = stmt.getText(_columnIndexOfVideoOrientation)
              }
              val _tmpVideoPosition_1: String?
              if (stmt.isNull(_columnIndexOfVideoPosition)) {
                _tmpVideoPosition_1 = null
              } else {
                _tmpVideoPosition_1 = stmt.getText(_columnIndexOfVideoPosition)
              }
              val _tmpVideoDuration_1: String?
              if (stmt.isNull(_columnIndexOfVideoDuration)) {
                _tmpVideoDuration_1 = null
              } else {
                _tmpVideoDuration_1 = stmt.getText(_columnIndexOfVideoDuration)
              }
              val _tmpVideoThumbnailUri_1: String?
              if (stmt.isNull(_columnIndexOfVideoThumbnailURI)) {
                _tmpVideoThumbnailUri_1 = null
              } else {
                _tmpVideoThumbnailUri_1 = stmt.getText(_columnIndexOfVideoThumbnailURI)
              }
              // As with the web item, this positional argument list must follow VideoTodo's
              // parameter order.
              _tmpVideoTodos = VideoTodo(_tmpVideoFileName_1,_tmpVideoFileUri_1,_tmpVideoFileType_1,_tmpVideoFileFormat_1,_tmpVideoOrientation_1,_tmpVideoPosition_1,_tmpVideoDuration_1,_tmpVideoThumbnailUri_1)
            }
            // The image item applies the same rule to six columns: a row with only imageFilesURI
            // set still produces an ImageTodo whose other five fields are null.
            val _tmpImageTodos: ImageTodo?
            if (stmt.isNull(_columnIndexOfImageFilesName) && stmt.isNull(_columnIndexOfImageFilesURI) && stmt.isNull(_columnIndexOfImageFileType) && stmt.isNull(_columnIndexOfImageFileFormat) && stmt.isNull(_columnIndexOfImageOrientation) && stmt.isNull(_columnIndexOfImageThumbnailURI)) {
              _tmpImageTodos = null
            } else {
              val _tmpImageFileName_1: String?
              if (stmt.isNull(_columnIndexOfImageFilesName)) {
                _tmpImageFileName_1 = null
              } else {
                _tmpImageFileName_1 = stmt.getText(_columnIndexOfImageFilesName)
              }
              val _tmpImageFileUri_1: String?
              if (stmt.isNull(_columnIndexOfImageFilesURI)) {
                _tmpImageFileUri_1 = null
              } else {
                _tmpImageFileUri_1 = stmt.getText(_columnIndexOfImageFilesURI)
              }
              val _tmpImageFileType_1: String?
              if (stmt.isNull(_columnIndexOfImageFileType)) {
                _tmpImageFileType_1 = null
              } else {
                _tmpImageFileType_1 = stmt.getText(_columnIndexOfImageFileType)
              }
              val _tmpImageFileFormat_1: String?
              if (stmt.isNull(_columnIndexOfImageFileFormat)) {
                _tmpImageFileFormat_1 = null
              } else {
                _tmpImageFileFormat_1 = stmt.getText(_columnIndexOfImageFileFormat)
              }
              val _tmpImageOrientation_1: String?
              if (stmt.isNull(_columnIndexOfImageOrientation)) {
                _tmpImageOrientation_1 = null
              } else {
                _tmpImageOrientation_1 = stmt.getText(_columnIndexOfImageOrientation)
              }
              val _tmpImageThumbnailUri_1: String?
              if (stmt.isNull(_columnIndexOfImageThumbnailURI)) {
                _tmpImageThumbnailUri_1 = null
              } else {
                _tmpImageThumbnailUri_1 = stmt.getText(_columnIndexOfImageThumbnailURI)
              }
              _tmpImageTodos = ImageTodo(_tmpImageFileName_1,_tmpImageFileUri_1,_tmpImageFileType_1,_tmpImageFileFormat_1,_tmpImageOrientation_1,_tmpImageThumbnailUri_1)
            }
            _item = Todo(_tmpTodoName,_tmpTodoType,_tmpCreateType,_tmpCreated,_tmpTodoDescription,_tmpDone,_tmpUpdateSignal,_tmpShow,_tmpTrash,_tmpProjectId,_tmpReminderStatus,_tmpTimeValue,_tmpDateValue,_tmpAlarmId,_tmpTimeStamp,_tmpWebPage,_tmpVideoTodos,_tmpImageTodos)
            // id is read after construction and assigned to the mutable id property instead of
            // being passed in; a NULL id column leaves it null.
            val _tmpId: Int?
            if (stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = stmt.getLong(_columnIndexOfId).toInt()
            }
            _item.id = _tmpId
            _result.add(_item)
          }
          // The list is the value of the let block, and so of invoke; it is produced before the
          // finally block closes the statement.
          _result
        } finally {
          // Only the prepared statement is closed here; the connection is left open and stays with
          // the caller.
          stmt.close()
        }
      }
    }
  }
}
