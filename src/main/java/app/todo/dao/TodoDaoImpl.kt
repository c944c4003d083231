package app.todo.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.blocker.toggle.ProjectDataLoader
import app.ui.content.DatabaseTodoReader
import app.dalvoto.TodoListLoader
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST"])
class TodoDaoImpl(
    val database: RoomDatabase
) : ToDoRepository {
    val insertAdapter: TodoInsertAdapter = TodoInsertAdapter()
    val deleteAdapter: TodoDeleteAdapter = TodoDeleteAdapter()
    val updateAdapter: TodoUpdateAdapter = TodoUpdateAdapter()

    override suspend fun updateTodo(todo: Todo) {
        performSuspending(database, false, true) { updateAdapter.handle(it, todo) }
    }

    override fun observeTodo(projectId: String): Flow<List<Todo>> {
        val tableNames = arrayOf("todolist")
        // The loader is built once, outside the lambda, and captures projectId. The same instance
        // runs again on every re-emission.
        val loader = TodoListLoader(projectId, 1)
        // The false flag runs each query without wrapping it in a transaction. The cast is
        // unchecked, so a loader returning other element types would fail only when the elements
        // are used.
        return createFlow(database, false, tableNames) { loader(it) as List<Todo> }
    }

    /**
     * The deletion work lives in the object built from id and the constant 4, which is invoked on
     * the connection inside a writable transaction. Nothing is returned, so callers cannot see how
     * many rows it touched.
     */
    override suspend fun deleteTodoById(id: String) {
        performSuspending(database, false, true) { ProjectDataLoader(id, 4)(it) }
    }

    override suspend fun getTodoCount(id: Int): Todo? {
        return performSuspending(database, true, false, TodoByIdQuery(id))
    }

    override suspend fun insertTodo(todo: Todo): Long {
        return performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, todo) }
    }

    override fun getAllTodos(): Flow<List<Todo>> {
        val tableNames = arrayOf("todolist")
        val reader = DatabaseTodoReader(3)
        return createFlow(database, false, tableNames) { reader(it) as List<Todo> }
    }

    override suspend fun deleteTodo(todo: Todo) {
        performSuspending(database, false, true) { deleteAdapter.handle(it, todo) }
    }

    /**
     * Reads once in read-only mode without a transaction and returns a plain list, not a Flow, so
     * the result does not follow later table changes. It builds the same loader type, with the
     * same second argument 1, that observeTodo builds from a project id.
     */
    override suspend fun searchTodos(query: String): List<Todo> {
        // The search query string is handed to the loader as is.
        return performSuspending(database, true, false) { TodoListLoader(query, 1)(it) as List<Todo> }
    }

    // Binds every column of a Todo, including its embedded media, video and image parts.
    class TodoInsertAdapter : EntityInsertAdapter<Todo>() {
        /**
         * Fills the 40 placeholders of createQuery in column order. Every index here must line up
         * with that column list; a shifted index would store a value in the wrong column with no
         * error. Nullable values get bindNull, booleans become 1 or 0, and a missing embedded
         * object nulls its whole column range.
         */
        override fun bind(statement: SQLiteStatement, value: Todo) {
            val todo = value as Todo
            statement.bindText(1, todo.todoName)
            statement.bindText(2, todo.todoType)
            statement.bindText(3, todo.createType)
            // Booleans are stored as integers: true binds 1 and false binds 0. The same encoding
            // applies to done, updateSignal, show, reminderStatus and veritical.
            statement.bindLong(4, (if (todo.created) 1 else 0).toLong())
            val todoDescription = todo.todoDescription
            if (todoDescription == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, todoDescription)
            }
            statement.bindLong(6, (if (todo.done) 1 else 0).toLong())
            statement.bindLong(7, (if (todo.updateSignal) 1 else 0).toLong())
            statement.bindLong(8, (if (todo.show) 1 else 0).toLong())
            // trash is a nullable Boolean, so its column keeps three states: true becomes 1, false
            // becomes 0, and null becomes SQL NULL rather than 0.
            val trash = todo.trash
            val integer: Int? = if (trash != null) {
                if (trash) 1 else 0
            } else {
                null
            }
            if (integer == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, integer.toLong())
            }
            statement.bindText(10, todo.projectID)
            statement.bindLong(11, (if (todo.reminderStatus) 1 else 0).toLong())
            statement.bindText(12, todo.timeValue)
            statement.bindText(13, todo.dateValue)
            // alarmId and timeStamp are widened with toLong because SQLite integer binding takes a
            // Long.
            statement.bindLong(14, todo.alarmId.toLong())
            statement.bindLong(15, todo.timeStamp.toLong())
            // A null id binds NULL at index 16, so the stored id is left to the table's own rules
            // for that column.
            val id = todo.id
            if (id == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, id.toLong())
            }
            // Columns 17 to 26 hold the media item. Several names differ between property and
            // column: url, title, description and summary go to webPageUrl, webPageTitle,
            // webPageDescription and webPageSummary. imageUrl, webType, videoUrl, position and
            // duration keep their names.
            val todoMediaItem: TodoMediaItem? = todo.todoMediaItem
            if (todoMediaItem != null) {
                val url = todoMediaItem.url
                if (url == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, url)
                }
                val title = todoMediaItem.title
                if (title == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, title)
                }
                val description = todoMediaItem.description
                if (description == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, description)
                }
                val imageUrl = todoMediaItem.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, imageUrl)
                }
                val webType = todoMediaItem.webType
                if (webType == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, webType)
                }
                val summary = todoMediaItem.summary
                if (summary == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, summary)
                }
                val videoUrl = todoMediaItem.videoUrl
                if (videoUrl == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, videoUrl)
                }
                val position = todoMediaItem.position
                if (position == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, position)
                }
                val duration = todoMediaItem.duration
                if (duration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, duration)
                }
                // veritical is non-nullable, so it is always 1 or 0 while a media item is present.
                statement.bindLong(26, (if (todoMediaItem.veritical) 1 else 0).toLong())
            } else {
                // With no media item, all ten media columns from 17 to 26 are NULL, and veritical
                // becomes NULL instead of 0. That NULL is the one stored sign that tells a missing
                // item apart from a present item whose nullable fields are all null.
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            // Columns 27 to 34 hold the eight video fields. All are nullable text, bound in the
            // order of the column list.
            val videoTodo: VideoTodo? = todo.videoTodo
            if (videoTodo != null) {
                val videoFilesName = videoTodo.videoFilesName
                if (videoFilesName == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, videoFilesName)
                }
                val videoFilesURI = videoTodo.videoFilesURI
                if (videoFilesURI == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, videoFilesURI)
                }
                val videoFileType = videoTodo.videoFileType
                if (videoFileType == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, videoFileType)
                }
                val videoFileFormat = videoTodo.videoFileFormat
                if (videoFileFormat == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, videoFileFormat)
                }
                val videoOrientation = videoTodo.videoOrientation
                if (videoOrientation == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, videoOrientation)
                }
                val videoPosition = videoTodo.videoPosition
                if (videoPosition == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, videoPosition)
                }
                val videoDuration = videoTodo.videoDuration
                if (videoDuration == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, videoDuration)
                }
                val videoThumbnailURI = videoTodo.videoThumbnailURI
                if (videoThumbnailURI == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, videoThumbnailURI)
                }
            } else {
                // With no video part, the eight video columns are NULL. This binds exactly as a
                // VideoTodo whose fields are all null would, so the two cases cannot be told apart
                // in the stored row.
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
                statement.bindNull(34)
            }
            // Columns 35 to 40 hold the six image fields and end at the 40th and last placeholder
            // of the insert.
            val imageTodo: ImageTodo? = todo.imageTodo
            if (imageTodo != null) {
                val imageFilesName = imageTodo.imageFilesName
                if (imageFilesName == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, imageFilesName)
                }
                val imageFilesURI = imageTodo.imageFilesURI
                if (imageFilesURI == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, imageFilesURI)
                }
                val imageFileType = imageTodo.imageFileType
                if (imageFileType == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, imageFileType)
                }
                val imageFileFormat = imageTodo.imageFileFormat
                if (imageFileFormat == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindText(38, imageFileFormat)
                }
                val imageOrientation = imageTodo.imageOrientation
                if (imageOrientation == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, imageOrientation)
                }
                val imageThumbnailURI = imageTodo.imageThumbnailURI
                if (imageThumbnailURI == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, imageThumbnailURI)
                }
            } else {
                // With no image part, the six image columns are NULL, the same as an ImageTodo
                // with every field null.
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
            }
        }

        /**
         * The column order here fixes every index used in bind, and the placeholder count must
         * stay at 40. OR REPLACE resolves a primary-key or uniqueness conflict by deleting the old
         * row and inserting this one.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `todolist` (`todoName`,`todoType`,`createType`,`created`,`todoDescription`,`done`,`updateSignal`,`show`,`trash`,`projectID`,`reminderStatus`,`timeValue`,`dateValue`,`alarmId`,`timeStamp`,`id`,`webPageUrl`,`webPageTitle`,`webPageDescription`,`imageUrl`,`webType`,`webPageSummary`,`videoUrl`,`position`,`duration`,`veritical`,`videoFilesName`,`videoFilesURI`,`videoFileType`,`videoFileFormat`,`videoOrientation`,`videoPosition`,`videoDuration`,`videoThumbnailURI`,`imageFilesName`,`imageFilesURI`,`imageFileType`,`imageFileFormat`,`imageOrientation`,`imageThumbnailURI`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Deletes one row matched by id. Its handle call returns the number of rows removed, which
     * deleteTodo ignores.
     */
    class TodoDeleteAdapter : EntityDeleteOrUpdateAdapter<Todo>() {
        override fun bind(statement: SQLiteStatement, value: Todo) {
            val id = (value as Todo).id
            if (id == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, id.toLong())
            }
        }

        override fun createQuery(): String {
            return "DELETE FROM `todolist` WHERE `id` = ?"
        }
    }

    class TodoUpdateAdapter : EntityDeleteOrUpdateAdapter<Todo>() {
        override fun bind(statement: SQLiteStatement, value: Todo) {
            val todo = value as Todo
            statement.bindText(1, todo.todoName)
            statement.bindText(2, todo.todoType)
            statement.bindText(3, todo.createType)
            statement.bindLong(4, (if (todo.created) 1 else 0).toLong())
            val todoDescription = todo.todoDescription
            if (todoDescription == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, todoDescription)
            }
            statement.bindLong(6, (if (todo.done) 1 else 0).toLong())
            statement.bindLong(7, (if (todo.updateSignal) 1 else 0).toLong())
            statement.bindLong(8, (if (todo.show) 1 else 0).toLong())
            val trash = todo.trash
            val integer: Int? = if (trash != null) {
                if (trash) 1 else 0
            } else {
                null
            }
            if (integer == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, integer.toLong())
            }
            statement.bindText(10, todo.projectID)
            statement.bindLong(11, (if (todo.reminderStatus) 1 else 0).toLong())
            statement.bindText(12, todo.timeValue)
            statement.bindText(13, todo.dateValue)
            statement.bindLong(14, todo.alarmId.toLong())
            statement.bindLong(15, todo.timeStamp.toLong())
            val id = todo.id
            if (id == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, id.toLong())
            }
            val todoMediaItem: TodoMediaItem? = todo.todoMediaItem
            if (todoMediaItem != null) {
                val url = todoMediaItem.url
                if (url == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, url)
                }
                val title = todoMediaItem.title
                if (title == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, title)
                }
                val description = todoMediaItem.description
                if (description == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, description)
                }
                val imageUrl = todoMediaItem.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, imageUrl)
                }
                val webType = todoMediaItem.webType
                if (webType == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, webType)
                }
                val summary = todoMediaItem.summary
                if (summary == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, summary)
                }
                val videoUrl = todoMediaItem.videoUrl
                if (videoUrl == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, videoUrl)
                }
                val position = todoMediaItem.position
                if (position == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, position)
                }
                val duration = todoMediaItem.duration
                if (duration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, duration)
                }
                statement.bindLong(26, (if (todoMediaItem.veritical) 1 else 0).toLong())
            } else {
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            // The video range 27 to 34 and the image range 35 to 40 below follow the insert layout
            // exactly.
            val videoTodo: VideoTodo? = todo.videoTodo
            if (videoTodo != null) {
                val videoFilesName = videoTodo.videoFilesName
                if (videoFilesName == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, videoFilesName)
                }
                val videoFilesURI = videoTodo.videoFilesURI
                if (videoFilesURI == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, videoFilesURI)
                }
                val videoFileType = videoTodo.videoFileType
                if (videoFileType == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, videoFileType)
                }
                val videoFileFormat = videoTodo.videoFileFormat
                if (videoFileFormat == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, videoFileFormat)
                }
                val videoOrientation = videoTodo.videoOrientation
                if (videoOrientation == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, videoOrientation)
                }
                val videoPosition = videoTodo.videoPosition
                if (videoPosition == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, videoPosition)
                }
                val videoDuration = videoTodo.videoDuration
                if (videoDuration == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, videoDuration)
                }
                val videoThumbnailURI = videoTodo.videoThumbnailURI
                if (videoThumbnailURI == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, videoThumbnailURI)
                }
            } else {
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
                statement.bindNull(34)
            }
            val imageTodo: ImageTodo? = todo.imageTodo
            if (imageTodo != null) {
                val imageFilesName = imageTodo.imageFilesName
                if (imageFilesName == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, imageFilesName)
                }
                val imageFilesURI = imageTodo.imageFilesURI
                if (imageFilesURI == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, imageFilesURI)
                }
                val imageFileType = imageTodo.imageFileType
                if (imageFileType == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, imageFileType)
                }
                val imageFileFormat = imageTodo.imageFileFormat
                if (imageFileFormat == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindText(38, imageFileFormat)
                }
                val imageOrientation = imageTodo.imageOrientation
                if (imageOrientation == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, imageOrientation)
                }
                val imageThumbnailURI = imageTodo.imageThumbnailURI
                if (imageThumbnailURI == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, imageThumbnailURI)
                }
            } else {
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
            }
            // Parameter of the WHERE clause
            val id2 = todo.id
            // The same property feeds both SET id at 16 and WHERE id at 41, so the key never
            // changes. For example, id 7 binds 7 at both indexes and updates row 7 in place. A
            // null id makes the WHERE clause match nothing, so no row is updated.
            if (id2 == null) {
                statement.bindNull(41)
            } else {
                statement.bindLong(41, id2.toLong())
            }
        }

        /**
         * OR ABORT makes a constraint violation stop this statement and undo its changes; the
         * error then propagates out of updateTodo. The statement has 41 placeholders: 40 for SET
         * and one for WHERE.
         */
        override fun createQuery(): String {
            return "UPDATE OR ABORT `todolist` SET `todoName` = ?,`todoType` = ?,`createType` = ?,`created` = ?,`todoDescription` = ?,`done` = ?,`updateSignal` = ?,`show` = ?,`trash` = ?,`projectID` = ?,`reminderStatus` = ?,`timeValue` = ?,`dateValue` = ?,`alarmId` = ?,`timeStamp` = ?,`id` = ?,`webPageUrl` = ?,`webPageTitle` = ?,`webPageDescription` = ?,`imageUrl` = ?,`webType` = ?,`webPageSummary` = ?,`videoUrl` = ?,`position` = ?,`duration` = ?,`veritical` = ?,`videoFilesName` = ?,`videoFilesURI` = ?,`videoFileType` = ?,`videoFileFormat` = ?,`videoOrientation` = ?,`videoPosition` = ?,`videoDuration` = ?,`videoThumbnailURI` = ?,`imageFilesName` = ?,`imageFilesURI` = ?,`imageFileType` = ?,`imageFileFormat` = ?,`imageOrientation` = ?,`imageThumbnailURI` = ? WHERE `id` = ?"
        }
    }
}
