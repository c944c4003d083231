package app.todo.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import app.ui.modifier.isLargeScreen
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.modifier.responsiveWidth
import theme.AppIcons
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListUiState
import app.util.CommonUtils
import app.util2.FontSizePreferences
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

@Composable
@JvmName("TodoItemCard")
fun TodoItemCard(
    todo: Todo,
    painter: BitmapPainter?,
    uiState: State<TodoListUiState>,
    imageThere: MutableState<Boolean>,
    textColorWhiteOrBlack: MutableState<Color>,
    colors: ThemeColors,
    rippleEffect: Color,
    cardDesign: Boolean,
    lightCheck: Boolean
) {
    // The font size is read from preferences through the context on each recomposition; the when
    // blocks below map the values 1 to 3 to taller images.
    val context = LocalContext.current
    val fontSize = FontSizePreferences.getFontSize(context)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        // A non-null painter means the card has an image; a null painter falls through to the run
        // branch.
        painter?.let {
            // These state writes must come before the Column because its padding and text colors
            // read them later in this same composition.
            imageThere.value = true
            // Over an image the text color depends on lightCheck, choosing secondaryText when it
            // is true and primaryText when it is false.
            textColorWhiteOrBlack.value = if (lightCheck) colors.secondaryText else colors.primaryText
            Image(
                painter = painter,
                contentDescription = todo.todoMediaItem?.description ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (isLargeScreen()) {
                            // On large screens the height stays at 200 whatever the font size is.
                            Modifier.responsiveHeight(200f)
                        } else {
                            // Image height grows with the chosen font size
                            Modifier.responsiveHeight(
                                if (!isLargeScreen() && fontSize != 0) {
                                    // For example, fontSize 2 gives 250 and fontSize 3 gives 300,
                                    // while 0 or any value outside 1 to 3, such as 4, falls back
                                    // to 150.
                                    when (fontSize) {
                                        1 -> 200f
                                        2 -> 250f
                                        3 -> 300f
                                        else -> 150f
                                    }
                                } else {
                                    150f
                                }
                            )
                        }
                    ),
                contentScale = ContentScale.Crop
            )
            // The Canvas is declared after the Image in the same Box, so it draws on top of it. It
            // repeats the image's height logic so the gradient covers the image exactly, which
            // means both calculations must change together.
            Canvas(
                modifier = (
                    if (isLargeScreen()) {
                        Modifier.responsiveHeight(200f)
                    } else {
                        Modifier.responsiveHeight(
                            if (!isLargeScreen() && fontSize != 0) {
                                when (fontSize) {
                                    1 -> 200f
                                    2 -> 250f
                                    3 -> 300f
                                    else -> 150f
                                }
                            } else {
                                150f
                            }
                        )
                    }
                    ).fillMaxWidth(),
                onDraw = remember(rippleEffect) { TodoCardBackgroundDrawer(rippleEffect) }
            )
        } ?: run {
            // With no image, the card falls back to cardText for its text and keeps a zero-height
            // placeholder box.
            imageThere.value = false
            textColorWhiteOrBlack.value = colors.cardText
            Box(modifier = Modifier.responsiveHeight(0f))
        }

        // The Column is aligned to the bottom start of the Box, so over an image the text sits at
        // the image's lower edge. Its top and end padding grows from 5 to 10 when an image is
        // present.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .responsivePadding(start = 5f, top = 5f)
                .fillMaxSize()
                .responsivePadding(
                    top = if (imageThere.value) 10f else 5f,
                    end = if (imageThere.value) 10f else 5f
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                painter = painterResource(AppIcons.TodoIcon.resId),
                contentDescription = stringResource(2131887421),
                modifier = Modifier
                    .responsiveSymmetricPadding(horizontal = 5f)
                    .clip(RoundedCornerShape(25.dp))
                    .responsiveSize(40f),
                tint = colors.primaryText
            )
            Spacer(modifier = Modifier.responsiveHeight(5f))

            // The name goes through CommonUtils.truncate with a limit of 100, and AppText also
            // caps it at five lines.
            val shortTodoName = CommonUtils.truncate(100, todo.todoName)
            // When cardDesign is true, accentText overrides the title color only; the description
            // and domain still use textColorWhiteOrBlack.
            val c = if (cardDesign) colors.accentText else textColorWhiteOrBlack.value
            AppText(
                text = shortTodoName,
                fontSize = 19,
                fontWeight = FontWeight.Black,
                color = c,
                maxLines = 5,
                lightCheck = lightCheck
            )
            // The description appears only when it is non-null, so an empty string still produces
            // an AppText.
            todo.todoDescription?.let { description ->
                AppText(
                    text = CommonUtils.truncate(100, description),
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = textColorWhiteOrBlack.value,
                    maxLines = 5,
                    letterSpacing = 0,
                    lightCheck = lightCheck
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The link's domain appears only when the media item has a url and the list's UI
                // state is editable.
                todo.todoMediaItem?.url?.let {
                    if (uiState.value.editable) {
                        // CommonUtils.domainOf gets the full url, and its result is then passed to
                        // truncate with a limit of 30.
                        val domain = CommonUtils.domainOf(it)
                        AppText(
                            modifier = Modifier.responsivePadding(start = 5f),
                            text = CommonUtils.truncate(30, domain),
                            fontSize = 13,
                            fontWeight = FontWeight.Black,
                            color = textColorWhiteOrBlack.value,
                            maxLines = 5,
                            letterSpacing = 0
                        )
                    }
                }
                // The reminder row exists only when reminderStatus is true, and its date and time
                // parts each need a non-empty string.
                if (todo.reminderStatus) {
                    Row(
                        modifier = Modifier
                            .responsivePadding(start = 5f)
                            .offset(x = (-2).dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty dateValue drops both the date icon and its text.
                        if (todo.dateValue.isNotEmpty()) {
                            Icon(
                                painter = painterResource(AppIcons.DateIcon.resId),
                                contentDescription = null,
                                modifier = Modifier
                                    .responsiveSize(20f)
                                    .responsivePadding(bottom = 2f),
                                tint = colors.primaryText
                            )
                            AppText(
                                modifier = Modifier,
                                text = todo.dateValue,
                                fontSize = 14,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.primaryText,
                                maxLines = 5,
                                letterSpacing = 0
                            )
                        }
                        // The spacer is always added, so the row keeps a 10-unit gap even when the
                        // date, the time or both are missing.
                        Spacer(modifier = Modifier.responsiveWidth(10f))
                        // An empty timeValue drops both the time icon and its text.
                        if (todo.timeValue.isNotEmpty()) {
                            Icon(
                                painter = painterResource(AppIcons.TimeIcon.resId),
                                contentDescription = null,
                                modifier = Modifier
                                    .responsiveSize(20f)
                                    .responsivePadding(bottom = 2f),
                                tint = colors.primaryText
                            )
                            AppText(
                                modifier = Modifier,
                                text = todo.timeValue,
                                fontSize = 14,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.primaryText,
                                maxLines = 5,
                                letterSpacing = 0
                            )
                        }
                    }
                }
            }
        }
    }
}
