package app.ui.content

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.navigation.routes2.ScreenViewState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo

/**
 * index is read on every call but never changed, so one instance always runs the same case. The
 * values 0, 1 and 2 select the small cases, and any other value, negative ones included, selects
 * the table read.
 */
class DatabaseTodoReader(
    val index: Int
) : (Any?)->Any? {
    /**
     * p1 is cast without a type check, so an argument of the wrong type for the current index
     * throws a ClassCastException instead of returning a value. A null p1 also fails, because
     * every case casts to a non-null type.
     */
    override fun invoke(
        p1: Any?
    ):Any? {
        return when(index){
            // Returns the opposite of the project's pin flag as a Boolean: an unpinned project
            // gives true and a pinned one gives false.
            0 -> {
                val it = (p1 as Project)
                !(it.pin)
            }

            // Sets a popUpTo target so that the target destination stays on the back stack and
            // only the destinations above it are popped. The branch returns Unit explicitly
            // because the function type requires a value.
            1 -> {
                val it = p1 as PopUpToBuilder
                it.inclusive = false
                Unit
            }
            // Sets navigation options that pop the back stack up to the splash screen entry.
            // Because inclusive is true, the splash screen entry is removed as well, so pressing
            // back after this navigation cannot return to it. Unit is returned for the same reason
            // as in the previous case.
            2 -> {
                val it = p1 as NavOptionsBuilder
                it.popUpTo(
                    ScreenViewState.SplashScreenView.key) { inclusive = true
                }
                Unit
            }
            else -> {
                // Reads every row of the todolist table
                (p1 as SQLiteConnection).prepare("SELECT * FROM todolist").use { statement ->
                    val result = mutableListOf<Todo>()
                    // Every column position is looked up once, before the loop, so each value read
                    // inside a row is a plain index access. getColumnIndexOrThrow throws if a name
                    // is missing from the result set, so a missing column fails the whole read
                    // before any row is converted, and no partial list is returned.
                    val todoNameIndex = getColumnIndexOrThrow(statement, "todoName")
                    val todoTypeIndex = getColumnIndexOrThrow(statement, "todoType")
                    val createTypeIndex = getColumnIndexOrThrow(statement, "createType")
                    val createdIndex = getColumnIndexOrThrow(statement, "created")
                    val todoDescriptionIndex = getColumnIndexOrThrow(statement, "todoDescription")
                    val doneIndex = getColumnIndexOrThrow(statement, "done")
                    val updateSignalIndex = getColumnIndexOrThrow(statement, "updateSignal")
                    val showIndex = getColumnIndexOrThrow(statement, "show")
                    val trashIndex = getColumnIndexOrThrow(statement, "trash")
                    val projectIDIndex = getColumnIndexOrThrow(statement, "projectID")
                    val reminderStatusIndex = getColumnIndexOrThrow(statement, "reminderStatus")
                    val timeValueIndex = getColumnIndexOrThrow(statement, "timeValue")
                    val dateValueIndex = getColumnIndexOrThrow(statement, "dateValue")
                    val alarmIdIndex = getColumnIndexOrThrow(statement, "alarmId")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val webPageUrlIndex = getColumnIndexOrThrow(statement, "webPageUrl")
                    val webPageTitleIndex = getColumnIndexOrThrow(statement, "webPageTitle")
                    val webPageDescriptionIndex = getColumnIndexOrThrow(statement, "webPageDescription")
                    val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
                    val webTypeIndex = getColumnIndexOrThrow(statement, "webType")
                    val webPageSummaryIndex = getColumnIndexOrThrow(statement, "webPageSummary")
                    val videoUrlIndex = getColumnIndexOrThrow(statement, "videoUrl")
                    val positionIndex = getColumnIndexOrThrow(statement, "position")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    // The name is matched exactly as written, so it must equal the stored column
                    // name letter for letter; the same spelling is used for the veritical property
                    // below.
                    val verticalIndex = getColumnIndexOrThrow(statement, "veritical")
                    val videoFilesNameIndex = getColumnIndexOrThrow(statement, "videoFilesName")
                    val videoFilesUriIndex = getColumnIndexOrThrow(statement, "videoFilesURI")
                    val videoFileTypeIndex = getColumnIndexOrThrow(statement, "videoFileType")
                    val videoFileFormatIndex = getColumnIndexOrThrow(statement, "videoFileFormat")
                    val videoOrientationIndex = getColumnIndexOrThrow(statement, "videoOrientation")
                    val videoPositionIndex = getColumnIndexOrThrow(statement, "videoPosition")
                    val videoDurationIndex = getColumnIndexOrThrow(statement, "videoDuration")
                    val videoThumbnailUriIndex = getColumnIndexOrThrow(statement, "videoThumbnailURI")
                    val imageFilesNameIndex = getColumnIndexOrThrow(statement, "imageFilesName")
                    val imageFilesUriIndex = getColumnIndexOrThrow(statement, "imageFilesURI")
                    val imageFileTypeIndex = getColumnIndexOrThrow(statement, "imageFileType")
                    val imageFileFormatIndex = getColumnIndexOrThrow(statement, "imageFileFormat")
                    val imageOrientationIndex = getColumnIndexOrThrow(statement, "imageOrientation")
                    val imageThumbnailUriIndex = getColumnIndexOrThrow(statement, "imageThumbnailURI")
                    // step moves to the next row and returns false after the last one, so an empty
                    // table gives an empty list, and rows are added in the order the query returns
                    // them. The use block closes the statement when it ends, including when a
                    // column read or a constructor throws partway through.
                    while (statement.step()) {
                        val todo = Todo(
                            todoName = statement.getText(todoNameIndex),
                            todoType = statement.getText(todoTypeIndex),
                            createType = statement.getText(createTypeIndex),
                            created = statement.getLong(createdIndex).toInt() != 0,
                            todoDescription = if (statement.isNull(todoDescriptionIndex)) null else statement.getText(todoDescriptionIndex),
                            done = statement.getLong(doneIndex).toInt() != 0,
                            updateSignal = statement.getLong(updateSignalIndex).toInt() != 0,
                            show = statement.getLong(showIndex).toInt() != 0,
                            trash = if (statement.isNull(trashIndex)) null else statement.getLong(trashIndex).toInt() != 0,
                            projectID = statement.getText(projectIDIndex),
                            reminderStatus = statement.getLong(reminderStatusIndex).toInt() != 0,
                            timeValue = statement.getText(timeValueIndex),
                            dateValue = statement.getText(dateValueIndex),
                            alarmId = statement.getLong(alarmIdIndex).toInt(),
                            timeStamp = statement.getLong(timeStampIndex),
                            todoMediaItem = if (statement.isNull(webPageUrlIndex) && statement.isNull(webPageTitleIndex) && statement.isNull(
                                    webPageDescriptionIndex
                                ) && statement.isNull(imageUrlIndex) && statement.isNull(webTypeIndex) && statement.isNull(
                                    webPageSummaryIndex
                                ) && statement.isNull(videoUrlIndex) && statement.isNull(positionIndex) && statement.isNull(
                                    durationIndex
                                ) && statement.isNull(verticalIndex)
                            ) null else TodoMediaItem(
                                url = if (statement.isNull(webPageUrlIndex)) null else statement.getText(
                                    webPageUrlIndex
                                ),
                                title = if (statement.isNull(webPageTitleIndex)) null else statement.getText(
                                    webPageTitleIndex
                                ),
                                description = if (statement.isNull(webPageDescriptionIndex)) null else statement.getText(
                                    webPageDescriptionIndex
                                ),
                                imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(
                                    imageUrlIndex
                                ),
                                webType = if (statement.isNull(webTypeIndex)) null else statement.getText(
                                    webTypeIndex
                                ),
                                summary = if (statement.isNull(webPageSummaryIndex)) null else statement.getText(
                                    webPageSummaryIndex
                                ),
                                videoUrl = if (statement.isNull(videoUrlIndex)) null else statement.getText(
                                    videoUrlIndex
                                ),
                                position = if (statement.isNull(positionIndex)) null else statement.getText(
                                    positionIndex
                                ),
                                duration = if (statement.isNull(durationIndex)) null else statement.getText(
                                    durationIndex
                                ),
                                veritical = statement.getLong(verticalIndex).toInt() != 0
                            ),
                            videoTodo = if (statement.isNull(videoFilesNameIndex) && statement.isNull(
                                    videoFilesUriIndex
                                ) && statement.isNull(videoFileTypeIndex) && statement.isNull(
                                    videoFileFormatIndex
                                ) && statement.isNull(videoOrientationIndex) && statement.isNull(
                                    videoPositionIndex
                                ) && statement.isNull(videoDurationIndex) && statement.isNull(
                                    videoThumbnailUriIndex
                                )
                            ) null else VideoTodo(
                                videoFilesName = if (statement.isNull(videoFilesNameIndex)) null else statement.getText(
                                    videoFilesNameIndex
                                ),
                                videoFilesURI = if (statement.isNull(videoFilesUriIndex)) null else statement.getText(
                                    videoFilesUriIndex
                                ),
                                videoFileType = if (statement.isNull(videoFileTypeIndex)) null else statement.getText(
                                    videoFileTypeIndex
                                ),
                                videoFileFormat = if (statement.isNull(videoFileFormatIndex)) null else statement.getText(
                                    videoFileFormatIndex
                                ),
                                videoOrientation = if (statement.isNull(videoOrientationIndex)) null else statement.getText(
                                    videoOrientationIndex
                                ),
                                videoPosition = if (statement.isNull(videoPositionIndex)) null else statement.getText(
                                    videoPositionIndex
                                ),
                                videoDuration = if (statement.isNull(videoDurationIndex)) null else statement.getText(
                                    videoDurationIndex
                                ),
                                videoThumbnailURI = if (statement.isNull(videoThumbnailUriIndex)) null else statement.getText(
                                    videoThumbnailUriIndex
                                )
                            ),
                            imageTodo = if (statement.isNull(imageFilesNameIndex) && statement.isNull(
                                    imageFilesUriIndex
                                ) && statement.isNull(imageFileTypeIndex) && statement.isNull(
                                    imageFileFormatIndex
                                ) && statement.isNull(imageOrientationIndex) && statement.isNull(
                                    imageThumbnailUriIndex
                                )
                            ) null else ImageTodo(
                                imageFilesName = if (statement.isNull(imageFilesNameIndex)) null else statement.getText(
                                    imageFilesNameIndex
                                ),
                                imageFilesURI = if (statement.isNull(imageFilesUriIndex)) null else statement.getText(
                                    imageFilesUriIndex
                                ),
                                imageFileType = if (statement.isNull(imageFileTypeIndex)) null else statement.getText(
                                    imageFileTypeIndex
                                ),
                                imageFileFormat = if (statement.isNull(imageFileFormatIndex)) null else statement.getText(
                                    imageFileFormatIndex
                                ),
                                imageOrientation = if (statement.isNull(imageOrientationIndex)) null else statement.getText(
                                    imageOrientationIndex
                                ),
                                imageThumbnailURI = if (statement.isNull(imageThumbnailUriIndex)) null else statement.getText(
                                    imageThumbnailUriIndex
                                )
                            )
                        )
                        // id is assigned after construction because the constructor call does not
                        // take it. A NULL id column leaves it null, and a stored id is narrowed
                        // from Long to Int.
                        todo.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        result.add(todo)
                    }

                    // The list is the value of the use block and of invoke, so the statement is
                    // already closed when the caller receives it.
                    result
                }
            }

        }
    }

}
