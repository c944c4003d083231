/*
 * Renders one saved notification as a card with its source app icon, title, content and a relative
 * post time, inside an enter/exit scale-and-fade animation. The card reads the shared event state
 * to pick its background highlight and, during the delete animation, to send a removal event for
 * its own id through the event sink. Clicks and long clicks are handed to SavedModelCardActions
 * together with the same state and sink. Layout is adjusted across recompositions: the icon box
 * and text column report their measured heights into remembered ints, and the next composition
 * uses them to choose alignment and padding.
 */
package app.dialogs2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.material3.ripple
import app.countries.styledText as StyledText
import app.ui.modifier.scaledPadding as margin
import app.ui.modifier.scaledSize as squareSize
import app.ui.modifier.scaledPadding as uniformMargin
import androidx.core.graphics.drawable.toBitmap
import app.icons.ThemeLocals
import app.resources.AppUtils
import androidx.compose.ui.text.font.FontWeight
import app.util2.DeviceAppUtils
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import model.notification.SaveNotificationModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The card's id is matched against eventState.eventList as a string, so the highlight, removal and
 * click handlers all key on notificationId.toString().
 */
@Composable
fun SavedModelCard(
    savedModel: SaveNotificationModel,
    uiEventSystemState: State<EventSystemState>,
    eventSink: EventSystemViewModel,
    shouldInvertColors: Boolean
) {
    // Read once per composition and used as the key for the formatted time below.
    val itemPostTime: Long? = savedModel.postTime

    val localContext = LocalContext.current

    val colors = ThemeLocals.colors.current

    // Starts true and nothing in this function changes it, so the card stays shown while it is
    // composed.
    val showAnimationEnter = remember { mutableStateOf(true) }

    // remember has no key here, so title and content come from the first savedModel seen at this
    // call site; a later model with different text keeps showing the first values.
    val itemTitle = remember { mutableStateOf(savedModel.title ?: "") }
    val itemContent = remember { mutableStateOf(savedModel.content ?: "") }


    // When the delete animation is running and this card's id is listed, a removal event for it is
    // sent. It is sent once each time both conditions become true, not on every recomposition.
    val shouldRemove = uiEventSystemState.value.deleteStatusAnimation && uiEventSystemState.value.eventList.contains(
            savedModel.notificationId.toString()
        )
    LaunchedEffect(shouldRemove) {
        if (shouldRemove) {
            eventSink.onEvent(FocsEvent.RemoveItem(savedModel.notificationId.toString()))
        }
    }


    // The colour animates to its target. The accent
    // highlight is used only while eventSignal is on and this card's id is listed.
    val cardBackground by animateColorAsState(
            targetValue = if (uiEventSystemState.value.eventSignal && uiEventSystemState.value.eventList.contains(
                    savedModel.notificationId.toString()
                )
            ) colors.accentColor.copy(
                alpha = if (shouldInvertColors) .5F else .3F
            ) else colors.cardColor.copy(alpha = .2f)
        )


    // Keyed on postTime, so the date is formatted again only when it changes. The pattern gives a
    // 12-hour clock with an AM/PM marker, and that string is passed to formatRelativeDate.
    val timeLogger by remember(itemPostTime) {
        mutableStateOf(
            DeviceAppUtils.formatRelativeDate(
                localContext, SimpleDateFormat("dd/MM/yy hh:mm a").format(
                    Date(
                        itemPostTime!!
                    )
                )
            )
        )
    }


    // Each slide of the scale animation runs for 500 ms, and the fade runs alongside it with its
    // default spec.
    AnimatedVisibility(
        visible = showAnimationEnter.value,
        enter = scaleIn(animationSpec = tween(500)) + fadeIn(),
        exit = scaleOut(animationSpec = tween(500)) + fadeOut()
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Held outside the Box because it feeds the Box's inner margin but is written from the
        // icon box's position callback deeper in the tree; each write recomposes the card.
        val rightPadding = remember { mutableIntStateOf(5) }

        // Modifier order matters: the outer margin sits outside the clip and click area, the
        // ripple and background are clipped to the 10 dp rounded corners, and the rightPadding
        // margin is applied inside the background.
        Box(
            modifier = Modifier
                .margin(5F, 5F, 15F, 15F, 0F, 0F)
                .clip(RoundedCornerShape(10.dp))
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, color = colors.rippleColor),
                    onLongClick = { SavedModelCardActions.onLongClick(eventSink, savedModel) },
                    onClick = {
                        SavedModelCardActions.onClick(uiEventSystemState, eventSink, savedModel, localContext)
                    }
                )
                .background(cardBackground, RectangleShape)
                .margin(rightPadding.intValue.toFloat(), 5F, 0F, 0F, 0F, 0F)
        ) {
            // Both ints start at 0, so the first layout pass uses center alignment and the
            // wider-left text margins until real heights arrive.
            val leftPadding = remember { mutableIntStateOf(0) }
            val totalSize = remember { mutableIntStateOf(0) }

            // Text taller than the icon by more than 10% switches the layout to top alignment
            val sizeThreshold = leftPadding.intValue * 1.1

            Column(horizontalAlignment = Alignment.Start) {

                Row(
                    verticalAlignment = if (totalSize.intValue > sizeThreshold) Alignment.Top
                    else Alignment.CenterVertically
                ) {

                    // With weights 1 and 5 the icon box takes one sixth of the row width and the
                    // text column five sixths.
                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .margin(0F, 0F, 5F, 0F, 0F, 0F)
                            .onGloballyPositioned { coordinates ->
                                leftPadding.intValue = coordinates.size.height
                                // For example, an icon box 50 px tall gives a threshold of 55; a
                                // text column 60 px tall exceeds it, so the padding becomes 10,
                                // the row aligns to the top and the text column uses the 5F and
                                // 20F margins.
                                rightPadding.intValue =
                                    if (totalSize.intValue > sizeThreshold) 10 else 5
                            }) {

                        // Recomputed only when packageName changes, so the package lookup and
                        // bitmap conversion are not repeated on every recomposition.
                        val appIcon = remember(savedModel.packageName) {
                            savedModel.packageName?.let {
                                // getApplicationIcon throws when the package is not installed; any
                                // exception here leaves the icon null.
                                try {
                                    val icon = localContext.packageManager.getApplicationIcon(it)
                                    icon.toBitmap().asImageBitmap()
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }

                        // With no icon the box is still laid out with its weight, so the text
                        // column does not shift left.
                        appIcon?.let {
                            Image(
                                bitmap = it,
                                contentDescription = AppUtils.getFormattedString(
                                    R.string.app_setting_icon_desc_check_pkg,
                                    savedModel.packageName ?: ""
                                ),
                                modifier = Modifier
                                    .uniformMargin(2F)
                                    .squareSize(45F)
                            )
                        }

                    }

                    // The two conditional margins switch together with the row alignment, using
                    // the same height comparison.
                    Column(
                        modifier = Modifier
                            .weight(5F)
                            .margin(
                                if (totalSize.intValue > sizeThreshold) 5F else 10F,
                                if (totalSize.intValue > sizeThreshold) 20F else 10F,
                                10F,
                                10F,
                                0F,
                                0F
                            )
                            .wrapContentHeight()
                            .onGloballyPositioned { coordinates ->
                                totalSize.intValue = coordinates.size.height
                            },
                        verticalArrangement = Arrangement.Center
                    ) {

                        // An absent title was turned into an empty string above, so a StyledText
                        // is always emitted even when there is nothing to show.
                        itemTitle.value.let {
                            StyledText(
                                modifier = Modifier.margin(0F, 5F, 0F, 0F, 0F, 0F),
                                text = it,
                                textSize = 17,
                                textStyle = FontWeight.SemiBold,
                                color = colors.textColor
                            )
                        }


                        // Content follows the same empty-string rule as the title, in a smaller
                        // normal-weight size.
                        itemContent.value.let {
                            StyledText(
                                text = it,
                                textSize = 15,
                                textStyle = FontWeight.Normal,
                                color = colors.textColor
                            )
                        }

                    }

                }

                // When formatRelativeDate yields null the time line is left out; otherwise it is
                // right-aligned on a single line below the row.
                timeLogger?.let {

                    StyledText(
                        modifier = Modifier
                            .align(Alignment.End)
                            .margin(5F, 0F, 0F, 10F, 0F, 0F),
                        text = it,
                        textSize = 12,
                        textStyle = FontWeight.Normal,
                        color = colors.textColor,
                        maxLines = 1
                    )

                }

            }
        }
    }
}
