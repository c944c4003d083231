package app.todo.ui3

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierFactory
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.util.CommonUtils
import app.util.extractDomain
import app.util.truncateText
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import feature.todo.reminder.ReminderTodoState

// The helpers in the form these cards call them: modifiers without a composer (unnamed sides 0),
// text cut to maxLength characters.
internal fun ModifierFactory.scaledHeight(modifier: Modifier, height: Float): Modifier = modifier.scaledHeight(height)

internal fun ModifierFactory.scaledPadding(modifier: Modifier, start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    modifier.scaledPadding(start, top, end, bottom)

internal fun ModifierFactory.scaledSymmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.scaledPadding(horizontal = horizontal, vertical = vertical)

internal fun CommonUtils.padSingleDigit(maxLength: Int, text: String): String = text.truncateText(maxLength)

internal fun CommonUtils.extractDomain(url: String): String = app.util.extractDomain(url)

/** Opens the to-do's web page (or web video) in FocsExplorer, with the reminder's project. */
internal fun onTodoItemClick(context: Context, todo: Todo, uiState: State<ReminderTodoState>) {
    val intent = Intent(context, FocsExplorer::class.java).apply {
        putExtra("todo", todo)
        if (todo.todoMediaItem?.webType == "webVideo") {
            putExtra("toolsID", "videoViewer")
        } else {
            putExtra("toolsID", "webViewer")
            putExtra("viewWeb", true)
        }
        putExtra("project", uiState.value.projectSingle)
    }
    context.startActivity(intent)
}
