package todo.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.LinkText
import app.icons.IconResource
import app.icons.ThemeColors
import coil.compose.AsyncImagePainter as TodoImagePainter
import app.serial.DividerComposable
import app.todo.viewmodel.TodoListUiState
import app.ui.modifier.isLargeScreen
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.util.CommonUtils
import app.util2.FontSizePreferences
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * Two states are written from inside composition, and only in the no-image branch. The caller
 * decides what they hold when an image is present.
 */
@Composable
@JvmName("TodoItemCard")
fun TodoItemCard(
    todo: Todo,
    state: TodoImagePainter,
    uiState: State<TodoListUiState>,
    imageThere: MutableState<Boolean>,
    textColorWhiteOrBlack: MutableState<Color>,
    colors: ThemeColors,
    noDataStart: Color,
    highlightTitle: Boolean,
    todoDone: Boolean
) {
    // The font-size preference is read on every composition. Values 1 to 3 pick taller image
    // heights; 0 or any other value keeps 150dp.
    val fontSize = FontSizePreferences.getFontSize(LocalContext.current)
    val mediaItems = todo.todoMediaItem
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        // A null media item, a null imageUrl and an empty imageUrl all take the else branch.
        if (!mediaItems?.imageUrl.isNullOrEmpty()) {
            // Media content; the image height grows with the chosen font size
            Image(
                painter = state,
                contentDescription = mediaItems?.description ?: "",
                modifier = Modifier.fillMaxWidth().then(
                    if (isLargeScreen()) Modifier.scaledHeight(200.dp)
                    else Modifier.scaledHeight(
                        if (!isLargeScreen() && fontSize != 0) {
                            // Example: on a non-large screen, fontSize 2 gives 250dp. On a large
                            // screen, 200dp is used whatever the font size is.
                            when (fontSize) {
                                1 -> 200.dp
                                2 -> 250.dp
                                3 -> 300.dp
                                else -> 150.dp
                            }
                        } else 150.dp
                    )
                ),
                contentScale = ContentScale.Crop
            )
            // The Canvas repeats the image's height mapping so the gradient covers exactly the
            // image area. Any change to one mapping has to be made in the other as well.
            Canvas(
                modifier = (
                    if (isLargeScreen()) Modifier.scaledHeight(200.dp)
                    else Modifier.scaledHeight(
                        if (!isLargeScreen() && fontSize != 0) {
                            when (fontSize) {
                                1 -> 200.dp
                                2 -> 250.dp
                                3 -> 300.dp
                                else -> 150.dp
                            }
                        } else 150.dp
                    )
                ).fillMaxWidth()
            ) {
                // Fades from fully transparent at the top to noDataStart at the bottom. Box draws
                // later children on top, so this sits over the image and under the text column.
                drawRect(Brush.verticalGradient(listOf(Color.Transparent, noDataStart)))
            }
        } else {
            // From here on, this composition's padding and text colour use the no-image values.
            imageThere.value = false
            textColorWhiteOrBlack.value = colors.textColor
            // A zero-height placeholder, so the card's height comes from the text column alone.
            Box(modifier = Modifier.scaledHeight(0.dp))
        }
        // As the last child of the Box, the column draws above the image and gradient. Padding is
        // 5dp at the start and top, plus 10dp more at the top and end when imageThere is true, or
        // 5dp more when it is false.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .scaledPadding(start = 5.dp, top = 5.dp)
                .fillMaxSize()
                .scaledPadding(
                    top = if (imageThere.value) 10.dp else 5.dp,
                    end = if (imageThere.value) 10.dp else 5.dp
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val title = CommonUtils.padSingleDigit(100, when {
                // The ?: "" only satisfies the type checker; the isNullOrEmpty check above has
                // already ruled out null.
                !mediaItems?.title.isNullOrEmpty() -> mediaItems?.title ?: ""
                !todo.todoName.isNullOrEmpty() -> todo.todoName ?: ""
                else -> ""
            })
            // An empty result adds no title element at all, so the spacing slot is not used
            // either.
            if (title.isNotEmpty())
                LinkText(
                    text = title,
                    fontSize = 19,
                    fontWeight = FontWeight.Bold,
                    color = if (highlightTitle) colors.accentColor else textColorWhiteOrBlack.value,
                    maxLines = 5,
                    strikeThrough = todoDone
                )
            // Same precedence as the title, using the description fields. Note that the media
            // description is also the image's contentDescription.
            val desc = CommonUtils.padSingleDigit(100, when {
                !mediaItems?.description.isNullOrEmpty() -> mediaItems?.description ?: ""
                !todo.todoDescription.isNullOrEmpty() -> todo.todoDescription ?: ""
                else -> ""
            })
            if (desc.isNotEmpty())
                LinkText(
                    text = desc,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = textColorWhiteOrBlack.value,
                    maxLines = 5,
                    lineHeight = 0,
                    strikeThrough = todoDone
                )
            // Footer content
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The host line appears only when the media item has a non-null url and the UI
                // state has showUrl set. The host comes from extractHost and then goes through
                // padSingleDigit with 30.
                mediaItems?.url?.let { url ->
                    if (uiState.value.showUrl) {
                        val securityWebSite = CommonUtils.padSingleDigit(
                            30,
                            CommonUtils.extractHost(url)
                        )
                        LinkText(
                            modifier = Modifier.scaledPadding(start = 5.dp),
                            text = securityWebSite,
                            fontSize = 13,
                            fontWeight = FontWeight.Bold,
                            color = textColorWhiteOrBlack.value,
                            maxLines = 5,
                            lineHeight = 0
                        )
                    }
                }
                // The schedule row depends only on reminderStatus. The date and time are then each
                // checked for emptiness on their own.
                if (todo.reminderStatus) {
                    // The -2dp x offset shifts the whole row slightly left of the column's start
                    // padding.
                    Row(
                        modifier = Modifier
                            .offset(x = (-2).dp)
                            .fillMaxWidth()
                            .scaledPadding(bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (todo.dateValue.isNotEmpty()) {
                            Icon(
                                painter = painterResource(IconResource.Date2.resId),
                                contentDescription = null,
                                modifier = Modifier.scaledSize(20.dp).scaledPadding(bottom = 2.dp),
                                tint = colors.secondaryTextColor
                            )
                            LinkText(
                                modifier = Modifier,
                                text = todo.dateValue,
                                fontSize = 14,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.secondaryTextColor,
                                maxLines = 5,
                                lineHeight = 0
                            )
                        }
                        // This divider is drawn even when the date or the time is empty, so a lone
                        // time still follows a 10dp gap.
                        DividerComposable(Modifier.scaledWidth(10.dp))
                        // The time group mirrors the date group, with the same icon size, tint and
                        // text style.
                        if (todo.timeValue.isNotEmpty()) {
                            Icon(
                                painter = painterResource(IconResource.Time.resId),
                                contentDescription = null,
                                modifier = Modifier.scaledSize(20.dp).scaledPadding(bottom = 2.dp),
                                tint = colors.secondaryTextColor
                            )
                            LinkText(
                                modifier = Modifier,
                                text = todo.timeValue,
                                fontSize = 14,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.secondaryTextColor,
                                maxLines = 5,
                                lineHeight = 0
                            )
                        }
                    }
                }
            }
        }
    }
}
