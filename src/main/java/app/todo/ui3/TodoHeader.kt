package app.todo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import app.countries.styledText
import app.icons.ThemeColors
import app.ui.modifier.ModifierFactory
import app.scheduler.api.TextSizes
import feature.todo.reminder.ReminderTodoState
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DrawHeader(
    todoName: MutableState<String>,
    uiState: State<ReminderTodoState>,
    colors: ThemeColors
) {
    // Only the name passes an explicit fontSize (TextSizes.toSp(25)), so its size is not set the
    // same way as the description's.
    styledText(
        modifier = ModifierFactory.scaledSymmetricPadding(Modifier.wrapContentHeight(), 15f, 0f),
        text = todoName.value, textSize = 18, textStyle = FontWeight.Normal, color = colors.textColor(),
        maxLines = 3, lineHeight = 0, fontSize = TextSizes.toSp(25)
    )
    // Show todo description text if available
    uiState.value.todoSingleLive.todoDescription?.let { description ->
        styledText(
            modifier = ModifierFactory.scaledSymmetricPadding(Modifier.wrapContentHeight(), 15f, 0f),
            text = description, textSize = 15, textStyle = FontWeight.Normal, color = colors.textColor(), maxLines = 3,
            lineHeight = 1
        )
    }
}
