package todo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.LinkText
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListUiState
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledWidth
import app.util.CommonUtils
import coil.compose.AsyncImagePainter
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * The card of a to-do whose picture is upright: the picture at its own height above the title,
 * the description, the page's host and the reminder, as [TodoItemCard] shows them beside a wide one.
 */
@Composable
@JvmName("TodoItem")
fun TodoItem(
    todo: Todo,
    painter: AsyncImagePainter,
    uiState: State<TodoListUiState>,
    imageThere: MutableState<Boolean>,
    colors: ThemeColors,
    cardColor: Color,
    highlightTitle: Boolean,
    modifier: Modifier,
    todoDone: Boolean,
) {
    val media = todo.todoMediaItem
    Column(
        modifier = modifier.clip(RoundedCornerShape(10.dp)).background(cardColor).scaledPadding(all = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        if (!media?.imageUrl.isNullOrEmpty()) {
            Image(
                painter = painter,
                contentDescription = media?.description ?: "",
                modifier = Modifier.scaledWidth(160.dp).scaledHeight(240.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        } else imageThere.value = false
        val title = CommonUtils.padSingleDigit(100, media?.title?.takeIf { it.isNotEmpty() } ?: todo.todoName)
        if (title.isNotEmpty())
            LinkText(text = title, fontSize = 19, fontWeight = FontWeight.Bold,
                color = if (highlightTitle) colors.accentColor else colors.textColor, maxLines = 5, strikeThrough = todoDone)
        val description = CommonUtils.padSingleDigit(100, media?.description?.takeIf { it.isNotEmpty() } ?: todo.todoDescription.orEmpty())
        if (description.isNotEmpty())
            LinkText(text = description, fontSize = 15, fontWeight = FontWeight.SemiBold, color = colors.textColor, maxLines = 5,
                lineHeight = 0, strikeThrough = todoDone)
        media?.url?.let { url ->
            if (uiState.value.showUrl)
                LinkText(text = CommonUtils.padSingleDigit(30, CommonUtils.extractHost(url)), fontSize = 13, fontWeight = FontWeight.Bold,
                    color = colors.textColor, maxLines = 5, lineHeight = 0)
        }
        if (todo.reminderStatus && (todo.dateValue.isNotEmpty() || todo.timeValue.isNotEmpty()))
            LinkText(text = "${todo.dateValue} ${todo.timeValue}".trim(), fontSize = 14, fontWeight = FontWeight.Normal,
                color = colors.secondaryTextColor, maxLines = 1, lineHeight = 0)
    }
}
