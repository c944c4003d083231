package app.todo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.ThemeColors
import app.ui.modifier.ModifierFactory
import app.util.CommonUtils
import coil.compose.rememberAsyncImagePainter
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import feature.todo.reminder.ReminderTodoState
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DrawTodoItem(
    todo: Todo,
    uiState: State<ReminderTodoState>,
    colors: ThemeColors,
    color: Color,
    showCheckBox: Boolean
) {
    // Color the image fades into
    val cardColor = remember(showCheckBox, color, colors) { mutableStateOf(if (showCheckBox) colors.selectionColor() else color) }
    // Read here because the click lambda runs outside composition, where LocalContext cannot be
    // read.
    val context = LocalContext.current
    // Remembered so the clickable and its ripple keep one interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Text color; drawn over the image unless no image is shown
    val textColor = remember { mutableStateOf(colors.onImageText()) }
    // Image visibility
    val imageVisible = remember { mutableStateOf(true) }
    // Padding comes first in the chain, so the background and clip apply inside the padded area.
    // The background is drawn before clip(RoundedCornerShape(8)), so its fill stays rectangular
    // while the content and ripple after the clip are rounded.
    Box(
        modifier = ModifierFactory.scaledPadding(Modifier.fillMaxWidth(), end = 40f, bottom = 40f)
            .background(colors.cardBackground(), RectangleShape)
            .clip(RoundedCornerShape(8))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.rippleColor()),
                onClick = { onTodoItemClick(context, todo, uiState) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Display media image if available
        if (!todo.todoMediaItem?.imageUrl.isNullOrEmpty()) {
            imageVisible.value = true
            textColor.value = colors.onImageText()
            val painter = rememberAsyncImagePainter(todo.todoMediaItem?.imageUrl)
            val description = todo.todoMediaItem?.description ?: ""

            Image(
                painter = painter,
                contentDescription = description,
                modifier = ModifierFactory.scaledHeight(Modifier.fillMaxWidth(), 150f),
                contentScale = ContentScale.Crop
            )
            // Fade the image into the card color
            Canvas(modifier = ModifierFactory.scaledHeight(Modifier, 150f).then(Modifier.fillMaxWidth())) {
                // The vertical gradient runs from transparent at the top to cardColor at the
                // bottom. It fades the image's lower edge into selectionColor when showCheckBox is
                // true, otherwise into color. It matches the image's 150f height so that it covers
                // the image exactly.
                drawRect(Brush.verticalGradient(listOf(Color.Transparent, cardColor.value)))
            }
        } else {
            // If no imageUrl exists, hide image card
            imageVisible.value = false
            textColor.value = colors.textColor()
            Box(ModifierFactory.scaledHeight(Modifier, 0f))
        }

        // Declared after the image, so it draws on top of it, and when the image is visible it
        // sits over the faded lower part.
        Column(
            modifier = ModifierFactory.scaledPadding(Modifier.fillMaxWidth(), top = 10f, end = 10f, bottom = 10f)
                .align(if (imageVisible.value) Alignment.BottomStart else Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Media title takes precedence over the todo name
            val title = if (!todo.todoMediaItem?.title.isNullOrEmpty()) {
                todo.todoMediaItem?.title ?: ""
            } else {
                todo.todoName ?: ""
            }
            val titleText = CommonUtils.padSingleDigit(100, title)
            if (titleText.isNotEmpty()) {
                styledText(
                    text = titleText, maxLines = 5,
                    textSize = 19, color = textColor.value, textStyle = FontWeight.Bold,
                )
            }

            // Media description takes precedence over the todo description
            val description = if (!todo.todoMediaItem?.description.isNullOrEmpty()) {
                todo.todoMediaItem?.description ?: ""
            } else {
                todo.todoDescription ?: ""
            }
            // Chosen the same way as the title. A media description also serves as the image's
            // content description above.
            val descriptionText = CommonUtils.padSingleDigit(100, description)
            if (descriptionText.isNotEmpty()) {
                styledText(
                    text = descriptionText, maxLines = 5, lineHeight = 0,
                    textSize = 15, color = textColor.value, textStyle = FontWeight.Normal,
                )
            }

            // The domain text appears for any non-null url, including an empty one, and passes 30
            // rather than 100 to padSingleDigit.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Display URL domain if it exists
                todo.todoMediaItem?.url?.let { url ->
                    styledText(
                        modifier = ModifierFactory.scaledPadding(Modifier, start = 5f),
                        text = CommonUtils.padSingleDigit(
                            30,
                            CommonUtils.extractDomain(url)
                        ), maxLines = 5, lineHeight = 0,
                        textSize = 13, color = textColor.value, textStyle = FontWeight.Bold,
                    )
                }

                // Display reminder details if reminder is set
                if (todo.reminderStatus) {

                    // Example: date "D" and time "T" give "D - T"; only "D" gives "D"; otherwise
                    // timeValue is used, which is "" when both are empty.
                    val value = if (todo.dateValue != "" && todo.timeValue != "") {

                        "${todo.dateValue} - ${todo.timeValue}"
                    } else if (todo.dateValue != "") {
                        todo.dateValue
                    } else {
                        todo.timeValue
                    }

                    // Drawn whenever reminderStatus is true, even if the chosen value is empty.
                    styledText(
                        modifier = ModifierFactory.scaledPadding(Modifier, start = 5f, top = 5f)
                            .then(Modifier.fillMaxWidth()),
                        text = value, maxLines = 6, lineHeight = 1,
                        textSize = 14, color = textColor.value, textStyle = FontWeight.Normal,
                    )
                }
            }
        }
    }
}
