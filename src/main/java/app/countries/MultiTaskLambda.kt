package app.countries

import com.veldelix.focs.R
import app.archive.menu.CallbackDispatcher
import app.archive.menu.ComposableItemList
import app.blocker.edit.SwitchedMapper
import app.lists.IndexedKeyLambda
import app.navigation.routes.SwitchLambda
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.ui.screens.ChatLambda
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import H0.I_2
import fj.h_2
import hj.D0_2
import java.io.IOException
import lj.t_2

/**
 * Runs one of several small callbacks, chosen by [kind], against [target].
 */
class MultiTaskLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val focusRequester = target as p0.l_2
                val coords = p1 as L0.s_2
                focusRequester.b = J2.a_2.d(coords)
                return Unit
            }
            1 -> {
                val cache = target as P4.b_2
                val exception = p1 as IOException
                cache.p = true
                return Unit
            }
            2 -> {
                val paramName = target as Q3.v_2
                // True means p1 is absent from what c() returns.
                return !paramName.c().contains(p1 as String)
            }
            3 -> {
                val items = target as List<*>
                val scope = p1 as K.I_2
                val contentFactory = ChatLambda(3)
                val itemCount = items.size
                val contentLambda = IndexedKeyLambda(1, contentFactory, items)
                val keyFactory = CallbackDispatcher(items, 0)
                val restartableFactory = ComposableItemList(items)
                scope.a(itemCount, contentLambda, keyFactory, k0.b_2(restartableFactory, -1091073711, true))
                return Unit
            }
            4 -> {
                val vm = target as ProjectListViewModel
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
                val intent = android.content.Intent(context, FocsExplorer::class.java).apply {
                    action = "android.intent.action.VIEW"
                    data = android.net.Uri.parse(resolvedUrl)
                    putExtra("viewWeb", true)
                }
                context.startActivity(intent)
                return Unit
            }
            6 -> {
                val serializer = target as dj.f_2
                val descriptor = p1 as fj.a_2
                // "type" is added before "value", so it always comes first in the descriptor.
                descriptor.a("type", D0_2.b)
                // The name wraps whatever serializer.a.h() returns. A result of Shape gives
                // "kotlinx.serialization.Sealed<Shape>".
                descriptor.a("value", h_2.c(
                    "kotlinx.serialization.Sealed<" + serializer.a.h() + ">",
                    fj.i_2.a_2.a,
                    arrayOf<fj.e_2>(),
                    SwitchLambda(serializer, 3)
                ))
                descriptor.b = serializer.b
                return Unit
            }
            7 -> {
                val host = target as Q3.r_2
                val builder = p1 as Q3.H_2
                builder.a(host.b.h().f.c, SwitchedMapper(4))
                builder.b = true
                return Unit
            }
            8 -> {
                val layout = target as t_2
                val focus = p1 as I_2
                // When M is false the result is false, and neither R nor focus.a is read.
                val set = layout.M && run {
                    val group = layout.R
                    val value = focus.a
                    // The branch is picked by ordinal, so reordering R's constants changes which
                    // bit is tested. With value 4097 (4096 + 1), ordinals 2 and 3 give true and 4
                    // and 5 give false. Ordinal 0 is always false and ordinal 1 is always true.
                    when (group.ordinal) {
                        0 -> false
                        1 -> true
                        2 -> (value and 4096) != 0
                        3 -> (value and 1) != 0
                        4 -> (value and 2) != 0
                        5 -> (value and 65536) != 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return set
            }
            else -> {
                val projectiD = target as String
                val connection = p1 as n4.a_2
                // Only rows for the bound projectID are read. When no row matches, the result is
                // an empty list.
                val statement = connection.N0("SELECT * FROM todolist WHERE projectID = ?")
                val list = mutableListOf<Todo>()
                // The finally block closes the statement whether every row maps or a read throws
                // part way.
                try {
                    statement.y(1, projectiD)
                    // Column indexes are looked up by name once, before any row is read, so the
                    // loop only reads by index.
                    val todoNameIndex = C.x0_2.m(statement, "todoName")
                    val todoTypeIndex = C.x0_2.m(statement, "todoType")
                    val createTypeIndex = C.x0_2.m(statement, "createType")
                    val createdIndex = C.x0_2.m(statement, "created")
                    val todoDescriptionIndex = C.x0_2.m(statement, "todoDescription")
                    val doneIndex = C.x0_2.m(statement, "done")
                    val updateSignalIndex = C.x0_2.m(statement, "updateSignal")
                    val showIndex = C.x0_2.m(statement, "show")
                    val trashIndex = C.x0_2.m(statement, "trash")
                    val projectIdIndex = C.x0_2.m(statement, "projectID")
                    val reminderStatusIndex = C.x0_2.m(statement, "reminderStatus")
                    val timeValueIndex = C.x0_2.m(statement, "timeValue")
                    val dateValueIndex = C.x0_2.m(statement, "dateValue")
                    val alarmIdIndex = C.x0_2.m(statement, "alarmId")
                    val timeStampIndex = C.x0_2.m(statement, "timeStamp")
                    val idIndex = C.x0_2.m(statement, "id")
                    val webPageUrlIndex = C.x0_2.m(statement, "webPageUrl")
                    val webPageTitleIndex = C.x0_2.m(statement, "webPageTitle")
                    val webPageDescriptionIndex = C.x0_2.m(statement, "webPageDescription")
                    val imageUrlIndex = C.x0_2.m(statement, "imageUrl")
                    val webTypeIndex = C.x0_2.m(statement, "webType")
                    val webPageSummaryIndex = C.x0_2.m(statement, "webPageSummary")
                    val videoUrlIndex = C.x0_2.m(statement, "videoUrl")
                    val positionIndex = C.x0_2.m(statement, "position")
                    val durationIndex = C.x0_2.m(statement, "duration")
                    val verticalIndex = C.x0_2.m(statement, "veritical")
                    val videoFilesNameIndex = C.x0_2.m(statement, "videoFilesName")
                    val videoFilesUriIndex = C.x0_2.m(statement, "videoFilesURI")
                    val videoFileTypeIndex = C.x0_2.m(statement, "videoFileType")
                    val videoFileFormatIndex = C.x0_2.m(statement, "videoFileFormat")
                    val videoOrientationIndex = C.x0_2.m(statement, "videoOrientation")
                    val videoPositionIndex = C.x0_2.m(statement, "videoPosition")
                    val videoDurationIndex = C.x0_2.m(statement, "videoDuration")
                    val videoThumbnailUriIndex = C.x0_2.m(statement, "videoThumbnailURI")
                    val imageFilesNameIndex = C.x0_2.m(statement, "imageFilesName")
                    val imageFilesUriIndex = C.x0_2.m(statement, "imageFilesURI")
                    val imageFileTypeIndex = C.x0_2.m(statement, "imageFileType")
                    val imageFileFormatIndex = C.x0_2.m(statement, "imageFileFormat")
                    val imageOrientationIndex = C.x0_2.m(statement, "imageOrientation")
                    val imageThumbnailUriIndex = C.x0_2.m(statement, "imageThumbnailURI")
                    while (statement.J0()) {
                        val todoName = statement.w0(todoNameIndex)
                        val todoType = statement.w0(todoTypeIndex)
                        val createType = statement.w0(createTypeIndex)
                        // Integer flags are true for any nonzero value. The Long is cut to Int
                        // first, so only its low 32 bits count: a stored 4294967296 reads as
                        // false.
                        val created = statement.getLong(createdIndex).toInt() != 0
                        val todoDescription = if (statement.isNull(todoDescriptionIndex)) null else statement.w0(todoDescriptionIndex)
                        val done = statement.getLong(doneIndex).toInt() != 0
                        val updateSignal = statement.getLong(updateSignalIndex).toInt() != 0
                        val show = statement.getLong(showIndex).toInt() != 0
                        // trash stays null when its column is null, which keeps unset apart from
                        // false.
                        val trash = if (statement.isNull(trashIndex)) null else (statement.getLong(trashIndex).toInt() != 0)
                        val projectID = statement.w0(projectIdIndex)
                        val reminderStatus = statement.getLong(reminderStatusIndex).toInt() != 0
                        val timeValue = statement.w0(timeValueIndex)
                        val dateValue = statement.w0(dateValueIndex)
                        // alarmId keeps only the low 32 bits of the stored Long.
                        val alarmId = statement.getLong(alarmIdIndex).toInt()
                        val timeStamp = statement.getLong(timeStampIndex)
                        // mediaItem is null only when all ten of its columns are null. A single
                        // non-null column is enough to build it, and the missing fields stay null.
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
                            val webPageUrl = if (statement.isNull(webPageUrlIndex)) null else statement.w0(webPageUrlIndex)
                            val webPageTitle = if (statement.isNull(webPageTitleIndex)) null else statement.w0(webPageTitleIndex)
                            val webPageDescription = if (statement.isNull(webPageDescriptionIndex)) null else statement.w0(webPageDescriptionIndex)
                            val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.w0(imageUrlIndex)
                            val webType = if (statement.isNull(webTypeIndex)) null else statement.w0(webTypeIndex)
                            val webPageSummary = if (statement.isNull(webPageSummaryIndex)) null else statement.w0(webPageSummaryIndex)
                            val videoUrl = if (statement.isNull(videoUrlIndex)) null else statement.w0(videoUrlIndex)
                            val position = if (statement.isNull(positionIndex)) null else statement.w0(positionIndex)
                            val duration = if (statement.isNull(durationIndex)) null else statement.w0(durationIndex)
                            val vertical = statement.getLong(verticalIndex).toInt() != 0
                            TodoMediaItem(webPageUrl, webPageTitle, webPageDescription, imageUrl, webType, webPageSummary, videoUrl, position, duration, vertical)
                        }
                        // videoTodo follows the same rule over its eight columns.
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
                            val videoFilesName = if (statement.isNull(videoFilesNameIndex)) null else statement.w0(videoFilesNameIndex)
                            val videoFilesUri = if (statement.isNull(videoFilesUriIndex)) null else statement.w0(videoFilesUriIndex)
                            val videoFileType = if (statement.isNull(videoFileTypeIndex)) null else statement.w0(videoFileTypeIndex)
                            val videoFileFormat = if (statement.isNull(videoFileFormatIndex)) null else statement.w0(videoFileFormatIndex)
                            val videoOrientation = if (statement.isNull(videoOrientationIndex)) null else statement.w0(videoOrientationIndex)
                            val videoPosition = if (statement.isNull(videoPositionIndex)) null else statement.w0(videoPositionIndex)
                            val videoDuration = if (statement.isNull(videoDurationIndex)) null else statement.w0(videoDurationIndex)
                            val videoThumbnailUri = if (statement.isNull(videoThumbnailUriIndex)) null else statement.w0(videoThumbnailUriIndex)
                            VideoTodo(videoFilesName, videoFilesUri, videoFileType, videoFileFormat, videoOrientation, videoPosition, videoDuration, videoThumbnailUri)
                        }
                        // imageTodo follows the same rule over its six columns. The three parts
                        // are decided independently, so one row can carry any mix of them.
                        val imageTodo = if (
                            statement.isNull(imageFilesNameIndex) &&
                            statement.isNull(imageFilesUriIndex) &&
                            statement.isNull(imageFileTypeIndex) &&
                            statement.isNull(imageFileFormatIndex) &&
                            statement.isNull(imageOrientationIndex) &&
                            statement.isNull(imageThumbnailUriIndex)
                        ) null else {
                            val imageFilesName = if (statement.isNull(imageFilesNameIndex)) null else statement.w0(imageFilesNameIndex)
                            val imageFilesUri = if (statement.isNull(imageFilesUriIndex)) null else statement.w0(imageFilesUriIndex)
                            val imageFileType = if (statement.isNull(imageFileTypeIndex)) null else statement.w0(imageFileTypeIndex)
                            val imageFileFormat = if (statement.isNull(imageFileFormatIndex)) null else statement.w0(imageFileFormatIndex)
                            val imageOrientation = if (statement.isNull(imageOrientationIndex)) null else statement.w0(imageOrientationIndex)
                            val imageThumbnailUri = if (statement.isNull(imageThumbnailUriIndex)) null else statement.w0(imageThumbnailUriIndex)
                            ImageTodo(imageFilesName, imageFilesUri, imageFileType, imageFileFormat, imageOrientation, imageThumbnailUri)
                        }
                        val todoValue = Todo(todoName, todoType, createType, created, todoDescription, done, updateSignal, show, trash, projectID, reminderStatus, timeValue, dateValue, alarmId, timeStamp, mediaItem, videoTodo, imageTodo)
                        todoValue.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        list.add(todoValue)
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
