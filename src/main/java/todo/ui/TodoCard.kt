package todo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import coil.compose.rememberAsyncImagePainter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState

@Composable
@JvmName("TodoCard")
fun TodoCard(
    modifier: Modifier,
    todo: Todo,
    uiState: State<TodoState>,
    selected: Boolean,
    colors: ThemeColors,
    defaultColor: Color,
    referenced: Boolean,
    imageThere: MutableState<Boolean>,
    editTodo: Boolean,
) {
    // remember has no keys here, so the colour is fixed on first composition. Later changes to
    // referenced or defaultColor do not update it.
    val defualtCardColor = remember { mutableStateOf(if (referenced) colors.referencedColor else defaultColor) }
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }

    val selectedColor = remember { mutableStateOf(if (editTodo) colors.editColor else colors.idleColor) }
    val verticalState = remember { mutableStateOf(todo.todoMediaItem?.veritical ?: false) }

    val image = todo.todoMediaItem?.imageUrl
    // The painter is created even when image is null, and both layouts receive it.
    val resource = rememberAsyncImagePainter(image)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Reading imageThere.value here recomposes the card when it changes. The card is shifted
        // 5.dp left only while no image is present. Because clip comes before clickable, the
        // ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .offset(x = if (!imageThere.value) -5.dp else 0.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(true, color = colors.rippleColor),
                    onClick =
                        remember(context, todo, uiState) {
                            TodoClickAction(0, uiState, context, todo)
                        }
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            if (verticalState.value) {
                TodoItem(
                    todo,
                    resource,
                    uiState,
                    imageThere,
                    colors,
                    defualtCardColor.value,
                    selected,
                    Modifier
                        .align(Alignment.CenterStart)
                        .wrapContentWidth(Alignment.Start),
                    editTodo
                )
            } else {
                TodoItemCard(
                    todo,
                    resource,
                    uiState,
                    imageThere,
                    selectedColor,
                    colors,
                    defualtCardColor.value,
                    selected,
                    editTodo
                )
            }
        }
    }
}
