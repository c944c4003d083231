/*
 * Renders files as tappable-looking cards in a list using Jetpack Compose. FileListItem is the
 * entry point: it works out selection from the shared event state, and derives background alpha
 * from scroll direction and selection. It loads the file's thumbnail once per file id in a
 * LaunchedEffect and passes it to drawFileCard. When the event state flags the file for deletion,
 * it hides the card with a fade and shrink animation and sends a RemoveItem event. drawFileCard,
 * drawRotatedThumbnail and drawThumbnailOrLabel draw a thumbnail, optionally rotated or with an
 * overlay, and draw nothing when no bitmap is available.
 */
package app.files5

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.ui.components.AppText as LabelText
import eventsystem.FocsEvent
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel as EventViewModel
import app.chat.events.FilesViewModel as FileViewModel
import app.thumbnail.ThumbnailHolder as Thumbnail
import app.colors.toColor as getColor
import app.todo.viewmodel.TodoState as SettingState
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import theme.AppIcons as AppIcon
import app.icons.LocalThemeColors as LocalColorStyle
import util.ext

@Composable
fun drawFileCard(files: Files, thumbnail: Thumbnail?, color: Color) {
    // The match is exact, so only "pdf" and "PDF" take this branch; "Pdf" or any other extension
    // falls through to the icon tile below.
    if (files.filesName.ext().equals("pdf") || files.filesName.ext().equals("PDF")) {
        Box {
            // When the thumbnail or its bitmap is null, the Box stays empty rather than showing
            // the fallback icon.
            thumbnail?.bitmap?.let { bitmap ->

                // EXIF orientation mapped to a rotation in degrees
                val rotationValue = files.orientation?.toInt()
                // For example, an orientation of 6 gives 90f, 3 gives 180f, and null or any
                // unlisted value such as 1 gives 0f.
                val rotation = when (rotationValue) {
                    6 -> 90f
                    8 -> 270f
                    3 -> 180f
                    else -> 0f
                }

                // graphicsLayer comes first in the chain, so the rounded clip and the image rotate
                // together inside the 90-unit slot.
                Image(
                    bitmap.asImageBitmap(),
                    files.filesName,
                    Modifier
                        .graphicsLayer { rotationZ = rotation }
                        .clip(shape = RoundedCornerShape(10.dp))
                        .responsiveSize(90),
                    contentScale = ContentScale.Crop
                )

                // Centred over the image, on a background that is the card color at 30% alpha,
                // with text in the full card color.
                LabelText(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(shape = RoundedCornerShape(10.dp))
                        .background(color.copy(alpha = 0.3f))
                        .responsivePadding(5),
                    text = "",
                    fontSize = 25,
                    fontWeight = FontWeight.Black,
                    color = color,
                    textAlign = TextAlign.Center
                )
            }
        }
    } else {
        // Fallback for non-PDF names: a 90-unit rounded tile tinted at 30% alpha, holding an
        // 80-unit icon at 80% alpha.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .background(color.copy(alpha = 0.3f))
                .responsiveSize(90),
            contentAlignment = Alignment.Center
        ) {

            Icon(
                painter = painterResource(id = AppIcon.Text.id),
                contentDescription = files.filesName,
                modifier = Modifier.responsiveSize(80),
                tint = color.copy(
                    alpha = 0.8f
                )
            )
        }
    }
}

@Composable
fun FileListItem(
    selectedIndex: Int,
    files: Files,
    viewModel: FileViewModel,
    project: Project,
    uiState: State<SettingState>,
    context: Context,
    isScrollingDown: Boolean,
    uiEventSystemState: State<EventSystemState>,
    eventViewModel: EventViewModel,
    width: Float = 8f,
    height: Float = 25f,
) {

    val colors = LocalColorStyle.current
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // A card counts as selected only while eventSignal is on and the event list holds this file's
    // id as a string; the two conditions are checked together.
    val selected = uiEventSystemState.value.eventSignal && uiEventSystemState.value.eventList.contains(files.id.toString())
    // Keyed on project.colorRandom, so both held colors are rebuilt when the project's color
    // changes and kept otherwise.
    val colorAnimator = remember(project.colorRandom) { mutableStateOf(colors.getTextColor()) }
    // With no colorRandom on the project, the card color falls back to the theme color.
    val randomColor = remember(project.colorRandom) { mutableStateOf(project.colorRandom?.getColor() ?: colors.getThemes()) }

    val activeState = remember { mutableStateOf(true) }

    // Alpha levels depend on the scroll direction and the selection
    val isScroll = isScrollingDown
    // Worked values: not scrolling down gives 0.1 when selected and 0.03 when not; scrolling down
    // gives 0.5 when selected and 0.1 when not.
    val alphaIconColor = if (!isScroll) {
        if (selected) 0.1f else 0.03f
    } else {
        if (selected) 0.5f else 0.1f
    }

    // Calculated colors with the alpha applied
    val iconColor = if (isScroll && !selected) {
        colors.getAssets()
    } else {
        colorAnimator.value.copy(alpha = alphaIconColor)
    }

    val alphaTextColor = if (!isScroll) {
        if (selected) 0.7f else 0.5f
    } else {
        if (selected) 1f else 0.6f
    }

    val textColor = colorAnimator.value.copy(alpha = alphaTextColor)

    // This check runs on every composition while both conditions hold. It sets activeState to
    // false, which starts the exit animation, and sends RemoveItem with the same string id.
    if (uiEventSystemState.value.deleteStatusAnimation && uiEventSystemState.value.eventList.contains(files.id.toString())) {
        activeState.value = false
        eventViewModel.onEvent(FocsEvent.RemoveItem(files.id.toString()))
    }

    val thumbnailURI = files.thumbnailURI

    // Use remember to keep the state across recompositions
    val thumbnail = remember(files.id) { mutableStateOf<Thumbnail?>(null) }

    // Load the thumbnail whenever the file changes
    LaunchedEffect(files.id) {
        // thumbnailURI is captured when the effect starts. The effect restarts only when files.id
        // changes, not when the URI alone changes.
        thumbnail.value = getThumbnail(thumbnailURI, viewModel, context)
    }

    // Both entering and leaving take 1000 ms of fade, paired with a vertical expand or shrink so
    // that neighbouring rows slide rather than jump.
    AnimatedVisibility(
        visible = activeState.value,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 1000)
        ) + expandVertically(),
        exit = fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(durationMillis = 1000)
        ) + shrinkVertically()
    ) {
        // The top padding lies outside the clip and background, so it acts as spacing between
        // rows. The 5 dp padding after the background insets the content inside the tinted card.
        Column(
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(iconColor)
                .padding(5.dp)
        ) {
            // Passes null until the thumbnail has loaded; for PDF names that leaves the card area
            // empty until then.
            drawFileCard(files, thumbnail.value, randomColor.value)
            Text(
                text = files.filesName,
                color = colors.getTextColor(),
                fontWeight = FontWeight.Light,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = if (selected) 19.dp else 13.dp)
            )
        }
    }
}

@Composable
fun drawRotatedThumbnail(thumbnail: Thumbnail?, files: Files) {
    // Draws nothing when there is no thumbnail or no bitmap. The rotation uses the same
    // orientation mapping as drawFileCard, where 8 gives 270f.
    thumbnail?.bitmap?.let { bitmap ->

        // EXIF orientation mapped to a rotation in degrees
        val rotationValue = files.orientation?.toInt()
        val rotation = when (rotationValue) {
            6 -> 90f
            8 -> 270f
            3 -> 180f
            else -> 0f
        }

        Image(
            bitmap.asImageBitmap(),
            files.filesName,
            Modifier
                .graphicsLayer { rotationZ = rotation }
                .clip(shape = RoundedCornerShape(10.dp))
                .responsiveSize(90),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun drawThumbnailOrLabel(thumbnail: Thumbnail?, files: Files) {
    val colors = LocalColorStyle.current
    // Without a bitmap nothing is drawn. Otherwise a 40-unit icon, tinted with the theme icon
    // tint, is centred over the 90-unit unrotated image.
    thumbnail?.bitmap?.let { bitmap ->

        Box {
            Image(
                bitmap.asImageBitmap(),
                files.filesName,
                Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .responsiveSize(90),
                contentScale = ContentScale.Crop
            )

            Icon(
                painter = painterResource(id = AppIcon.Plugin.id),
                contentDescription = stringResource(
                    R.string.nothing
                ),
                tint = colors.getIconTint(),
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .responsiveSize(40)
                    .align(Alignment.Center)
            )
        }
    }
}
