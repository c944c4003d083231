package app.countries

import com.veldelix.focs.R
import app.archive.menu.CallbackDispatcher
import app.archive.menu.ComposableItemList
import app.blocker.edit.SwitchedMapper
import app.navigation.routes.SwitchLambda
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.ui.screens.ChatLambda
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import java.io.IOException

/**
 * Runs one of several small callbacks, chosen by [kind], against [target].
 */
class MultiTaskLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A library focus node's placement lambda (internal to the library): nothing here builds this kind.
                return Unit
            }
            1 -> {
                // A library disk cache's error lambda (internal to the library): nothing here builds this kind.
                return Unit
            }
            2 -> {
                // A library navigation argument check (internal to the library): nothing here builds this kind.
                return Unit
            }
            3 -> {
                // The same list supplies the item count and is captured by all three lambdas built
                // below.
                val items = target as List<app.archive.menu.DismissHost>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // ChatLambda with kind 3 is the factory that IndexedItemMapper pairs with the
                // list.
                val contentFactory = ChatLambda(3)
                val itemCount = items.size
                val contentLambda = aichat.content.IndexedItemMapper(contentFactory, items)
                val keyFactory = CallbackDispatcher(items, 0)
                val restartableFactory = ComposableItemList(items)
                // In LazyListScope.items, the second argument is the key function and the third is
                // the content-type function. So IndexedItemMapper supplies the keys and
                // CallbackDispatcher supplies the content types. The row body is
                // ComposableItemList, wrapped as a tracked composable lambda under a fixed key.
                scope.items(itemCount, contentLambda as (Int) -> Any, keyFactory, androidx.compose.runtime.internal.composableLambdaInstance(-1091073711, true, restartableFactory) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                return Unit
            }
            4 -> {
                val vm = target as ProjectListViewModel
                // A null string sends no event. Any other string is handed to Uri.parse as it is,
                // and Uri.parse does not check that it is a well-formed URI.
                val uriString = p1 as String?
                if (uriString != null) {
                    val parsedUri = android.net.Uri.parse(uriString)
                    vm.onEvent(UiEvent.ImportFileManagerStart(parsedUri))
                }
                return Unit
            }
            5 -> {
                val context = target as android.content.Context
                val url = p1 as String
                val hasProtocol = url.startsWith("http://", false) || url.startsWith("https://", false)
                val resolvedUrl = if (hasProtocol) url else "https://$url"
                // Builds an explicit Intent to FocsExplorer with the VIEW action and the viewWeb
                // extra set to true, then starts it from the captured context.
                val intent = android.content.Intent(context, FocsExplorer::class.java).apply {
                    action = "android.intent.action.VIEW"
                    data = android.net.Uri.parse(resolvedUrl)
                    putExtra("viewWeb", true)
                }
                context.startActivity(intent)
                return Unit
            }
            6 -> {
                // kotlinx.serialization's own sealed descriptor builder (internal to the library): nothing here builds this kind.
                return Unit
            }
            7 -> {
                // A library navigation builder lambda (internal to the library): nothing here builds this kind.
                return Unit
            }
            8 -> {
                // A library focus-properties lambda (internal to the library): nothing here builds this kind.
                return Unit
            }
            else -> {
                val projectiD = target as String
                val connection = p1 as androidx.sqlite.SQLiteConnection
                val statement = connection.prepare("SELECT * FROM todolist WHERE projectID = ?")
                val list = mutableListOf<Todo>()
                try {
                    statement.bindText(1, projectiD)
                    // getColumnIndexOrThrow throws when a name is not in the result columns, and
                    // this happens before any row is read. Names such as veritical and
                    // videoFilesURI must match the table's column names exactly.
                    val todoNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "todoName")
                    val todoTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "todoType")
                    val createTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "createType")
                    val createdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "created")
                    val todoDescriptionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "todoDescription")
                    val doneIndex = androidx.room.util.getColumnIndexOrThrow(statement, "done")
                    val updateSignalIndex = androidx.room.util.getColumnIndexOrThrow(statement, "updateSignal")
                    val showIndex = androidx.room.util.getColumnIndexOrThrow(statement, "show")
                    val trashIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trash")
                    val projectIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "projectID")
                    val reminderStatusIndex = androidx.room.util.getColumnIndexOrThrow(statement, "reminderStatus")
                    val timeValueIndex = androidx.room.util.getColumnIndexOrThrow(statement, "timeValue")
                    val dateValueIndex = androidx.room.util.getColumnIndexOrThrow(statement, "dateValue")
                    val alarmIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "alarmId")
                    val timeStampIndex = androidx.room.util.getColumnIndexOrThrow(statement, "timeStamp")
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val webPageUrlIndex = androidx.room.util.getColumnIndexOrThrow(statement, "webPageUrl")
                    val webPageTitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "webPageTitle")
                    val webPageDescriptionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "webPageDescription")
                    val imageUrlIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageUrl")
                    val webTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "webType")
                    val webPageSummaryIndex = androidx.room.util.getColumnIndexOrThrow(statement, "webPageSummary")
                    val videoUrlIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoUrl")
                    val positionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "position")
                    val durationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "duration")
                    val verticalIndex = androidx.room.util.getColumnIndexOrThrow(statement, "veritical")
                    val videoFilesNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoFilesName")
                    val videoFilesUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoFilesURI")
                    val videoFileTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoFileType")
                    val videoFileFormatIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoFileFormat")
                    val videoOrientationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoOrientation")
                    val videoPositionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoPosition")
                    val videoDurationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoDuration")
                    val videoThumbnailUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "videoThumbnailURI")
                    val imageFilesNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageFilesName")
                    val imageFilesUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageFilesURI")
                    val imageFileTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageFileType")
                    val imageFileFormatIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageFileFormat")
                    val imageOrientationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageOrientation")
                    val imageThumbnailUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "imageThumbnailURI")
                    while (statement.step()) {
                        val todoName = statement.getText(todoNameIndex)
                        val todoType = statement.getText(todoTypeIndex)
                        val createType = statement.getText(createTypeIndex)
                        // Integer columns turn into booleans by a non-zero test: 0 is false and
                        // any other value is true. Among the top-level flags, only trash maps NULL
                        // to null; created, done, updateSignal, show and reminderStatus are read
                        // without a NULL check.
                        val created = statement.getLong(createdIndex).toInt() != 0
                        val todoDescription = if (statement.isNull(todoDescriptionIndex)) null else statement.getText(todoDescriptionIndex)
                        val done = statement.getLong(doneIndex).toInt() != 0
                        val updateSignal = statement.getLong(updateSignalIndex).toInt() != 0
                        val show = statement.getLong(showIndex).toInt() != 0
                        val trash = if (statement.isNull(trashIndex)) null else (statement.getLong(trashIndex).toInt() != 0)
                        val projectID = statement.getText(projectIdIndex)
                        val reminderStatus = statement.getLong(reminderStatusIndex).toInt() != 0
                        val timeValue = statement.getText(timeValueIndex)
                        val dateValue = statement.getText(dateValueIndex)
                        // alarmId is read as a Long and narrowed to Int with toInt(). timeStamp
                        // stays a Long.
                        val alarmId = statement.getLong(alarmIdIndex).toInt()
                        val timeStamp = statement.getLong(timeStampIndex)
                        val mediaItem = if (
                            statement.isNull(webPageUrlIndex) &&
                            statement.isNull(webPageTitleIndex) &&
                            statement.isNull(webPageDescriptionIndex) &&
                            statement.isNull(imageUrlIndex) &&
                            statement.isNull(webTypeIndex) &&
                            statement.isNull(webPageSummaryIndex) &&
                            statement.isNull(videoUrlIndex) &&
                            statement.isNull(positionIndex) &&
                            statement.isNull(durationIndex) &&
                            statement.isNull(verticalIndex)
                        ) null else {
                            val webPageUrl = if (statement.isNull(webPageUrlIndex)) null else statement.getText(webPageUrlIndex)
                            val webPageTitle = if (statement.isNull(webPageTitleIndex)) null else statement.getText(webPageTitleIndex)
                            val webPageDescription = if (statement.isNull(webPageDescriptionIndex)) null else statement.getText(webPageDescriptionIndex)
                            val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                            val webType = if (statement.isNull(webTypeIndex)) null else statement.getText(webTypeIndex)
                            val webPageSummary = if (statement.isNull(webPageSummaryIndex)) null else statement.getText(webPageSummaryIndex)
                            val videoUrl = if (statement.isNull(videoUrlIndex)) null else statement.getText(videoUrlIndex)
                            val position = if (statement.isNull(positionIndex)) null else statement.getText(positionIndex)
                            val duration = if (statement.isNull(durationIndex)) null else statement.getText(durationIndex)
                            // vertical is the one field in this group read without a NULL check,
                            // so the item gets a plain Boolean rather than a nullable one.
                            val vertical = statement.getLong(verticalIndex).toInt() != 0
                            TodoMediaItem(webPageUrl, webPageTitle, webPageDescription, imageUrl, webType, webPageSummary, videoUrl, position, duration, vertical)
                        }
                        // The video group follows the same rule: it is null only when all eight
                        // video columns are NULL. Otherwise each column maps to its own nullable
                        // text field.
                        val videoTodo = if (
                            statement.isNull(videoFilesNameIndex) &&
                            statement.isNull(videoFilesUriIndex) &&
                            statement.isNull(videoFileTypeIndex) &&
                            statement.isNull(videoFileFormatIndex) &&
                            statement.isNull(videoOrientationIndex) &&
                            statement.isNull(videoPositionIndex) &&
                            statement.isNull(videoDurationIndex) &&
                            statement.isNull(videoThumbnailUriIndex)
                        ) null else {
                            val videoFilesName = if (statement.isNull(videoFilesNameIndex)) null else statement.getText(videoFilesNameIndex)
                            val videoFilesUri = if (statement.isNull(videoFilesUriIndex)) null else statement.getText(videoFilesUriIndex)
                            val videoFileType = if (statement.isNull(videoFileTypeIndex)) null else statement.getText(videoFileTypeIndex)
                            val videoFileFormat = if (statement.isNull(videoFileFormatIndex)) null else statement.getText(videoFileFormatIndex)
                            val videoOrientation = if (statement.isNull(videoOrientationIndex)) null else statement.getText(videoOrientationIndex)
                            val videoPosition = if (statement.isNull(videoPositionIndex)) null else statement.getText(videoPositionIndex)
                            val videoDuration = if (statement.isNull(videoDurationIndex)) null else statement.getText(videoDurationIndex)
                            val videoThumbnailUri = if (statement.isNull(videoThumbnailUriIndex)) null else statement.getText(videoThumbnailUriIndex)
                            VideoTodo(videoFilesName, videoFilesUri, videoFileType, videoFileFormat, videoOrientation, videoPosition, videoDuration, videoThumbnailUri)
                        }
                        // The image group applies the same all-NULL test across its six columns
                        // before building an ImageTodo.
                        val imageTodo = if (
                            statement.isNull(imageFilesNameIndex) &&
                            statement.isNull(imageFilesUriIndex) &&
                            statement.isNull(imageFileTypeIndex) &&
                            statement.isNull(imageFileFormatIndex) &&
                            statement.isNull(imageOrientationIndex) &&
                            statement.isNull(imageThumbnailUriIndex)
                        ) null else {
                            val imageFilesName = if (statement.isNull(imageFilesNameIndex)) null else statement.getText(imageFilesNameIndex)
                            val imageFilesUri = if (statement.isNull(imageFilesUriIndex)) null else statement.getText(imageFilesUriIndex)
                            val imageFileType = if (statement.isNull(imageFileTypeIndex)) null else statement.getText(imageFileTypeIndex)
                            val imageFileFormat = if (statement.isNull(imageFileFormatIndex)) null else statement.getText(imageFileFormatIndex)
                            val imageOrientation = if (statement.isNull(imageOrientationIndex)) null else statement.getText(imageOrientationIndex)
                            val imageThumbnailUri = if (statement.isNull(imageThumbnailUriIndex)) null else statement.getText(imageThumbnailUriIndex)
                            ImageTodo(imageFilesName, imageFilesUri, imageFileType, imageFileFormat, imageOrientation, imageThumbnailUri)
                        }
                        // The three embedded groups are passed after timeStamp, in the order
                        // media, video, image. Each of them may be null.
                        val todoValue = Todo(todoName, todoType, createType, created, todoDescription, done, updateSignal, show, trash, projectID, reminderStatus, timeValue, dateValue, alarmId, timeStamp, mediaItem, videoTodo, imageTodo)
                        // id is not a constructor argument, so it is set afterwards. It stays null
                        // when the column is NULL.
                        todoValue.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        list.add(todoValue)
                    }
                    return list
                } finally {
                    // Closes the statement whether the loop finishes, a column lookup throws or a
                    // row read throws.
                    statement.close()
                }
            }
        }
    }
}
