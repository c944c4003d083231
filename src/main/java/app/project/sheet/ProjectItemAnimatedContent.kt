/*
 * Draws one project card inside an AnimatedVisibility scope. The card is a tappable rounded box
 * holding a progress indicator, the project name, an optional error line, two animated badges and
 * an options icon. Every piece of state it reads comes in through the constructor, so the caller
 * owns that state, and this content recomposes when those State objects change. Taps and long
 * presses on the card go to remembered click-action objects. The options icon starts a separate
 * action through the given coroutine scope and bottom sheet state. The `selected` flag switches
 * several colours between theme colours and the background colour state.
 */
package app.project.sheet

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import theme.AppIcons
import app.icons.ThemeColors
import app.countries.styledText
import app.dimension.responsiveHeight
import app.dimension.responsiveHeightIn
import app.dimension.responsivePadding
import app.dimension.responsiveSize
import app.dimension.responsiveWidth
import app.progress.ProgressSegments
import app.project.actions.ProjectItemLongClickAction
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemState
import app.util.CommonUtils
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Instances are used by calling them with an AnimatedVisibilityScope, which runs the composable
 * invoke operator below.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProjectItemAnimatedContent(
    private val selected: Boolean,
    private val colors: ThemeColors,
    private val interactionSource: MutableInteractionSource,
    private val viewModel: EventSystemViewModel,
    private val pinState: MutableState<Boolean>,
    private val focusState: State<EventSystemState>,
    private val project: Project,
    private val context: Context,
    private val doneState: MutableState<ProjectState>,
    private val itemActions: ProjectListViewModel,
    private val deleteState: MutableState<RandomColor?>,
    private val contentColorState: MutableState<Color>,
    private val clickSource: MutableInteractionSource,
    private val coroutineScope: CoroutineScope,
    private val navigator: ModalBottomSheetState,
    private val progressAnimation: FloatState,
    private val backgroundColorState: MutableState<Color>,
    private val errorMessageState: MutableState<String?>,

) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier: Modifier
        modifier = Modifier.Companion
        // Height is kept between 50 and 200 dp, scaled by the responsive helper, and otherwise
        // wraps content. Clipping before the background gives the fill the 10 dp rounded shape.
        // Padding before the clip leaves the end and bottom gap outside the coloured area.
        val cardModifier = modifier
            .responsiveHeightIn(50.dp, 200.dp)
            .wrapContentHeight()
            .responsivePadding(end = 10.dp, bottom = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(contentColorState.value, RectangleShape)
        // Despite its name, this value is used only as the card's ripple colour: primary when
        // selected, secondary otherwise.
        val borderColor = if (selected) colors.primary() else colors.secondary()
        val indication = ripple(bounded = true, color = borderColor)
        // remember rebuilds the handler only when a listed key changes, so the card keeps the same
        // long-click object across recompositions. The pinState passed in here is the same state
        // that drives the calendar badge below.
        val onLongClick = remember(viewModel, pinState, focusState, project, context) {
            ProjectItemLongClickAction(viewModel, focusState, project, context, pinState)
        }
        // The tap handler is cached the same way, keyed on every object it is built from.
        val onClick = remember(focusState, viewModel, pinState, project, context, doneState, itemActions, deleteState) {
            ProjectItemClickAction(focusState, viewModel, project, context, doneState, itemActions, pinState, deleteState)
        }
        // combinedClickable sends short taps to onClick and long presses to onLongClick. Both
        // share interactionSource for pressed state and ripple.
        Box(
            modifier = cardModifier.combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onLongClick = onLongClick,
                onClick = onClick
            ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // SpaceBetween only affects the fixed-width children, because the weighted name column
            // takes all remaining width.
            Row(
                modifier = modifier
                    .wrapContentHeight()
                    .responsivePadding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = modifier.responsiveSize(35.dp), contentAlignment = Alignment.Center) {
                    // The colour argument is the theme indicator colour when selected and the
                    // background colour state otherwise. Progress is read from the animated float
                    // state, so the segments redraw as it animates.
                    ProgressSegments(
                        progressAnimation.floatValue,
                        if (selected) colors.indicator() else backgroundColorState.value,
                        project.done,
                        selected,
                        pinState.value
                    )
                }
                Spacer(modifier.responsiveWidth(12.dp))
                Box(modifier = modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    Column {
                        // The name passes through truncateText with a limit of 30 before display.
                        // The !! requires projectName to be non-null and throws
                        // NullPointerException otherwise.
                        styledText(
                            text = CommonUtils.truncateText(30, project.projectName!!),
                            fontSize = 16,
                            fontWeight = FontWeight.SemiBold,
                            color = if (selected) colors.text() else backgroundColorState.value,
                            maxLines = 1
                        )
                        Spacer(modifier.responsiveHeight(2.dp))
                        Row(
                            modifier = modifier.wrapContentWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The message is read once into a local so the null check and the text
                            // use the same value. When it is null no text is drawn, but the 5 dp
                            // spacer still follows.
                            val errorMessage = errorMessageState.value
                            if (errorMessage != null) {
                                styledText(
                                    text = errorMessage,
                                    fontSize = 12,
                                    color = Color.Gray,
                                    maxLines = 1
                                )
                            }
                            Spacer(modifier.responsiveWidth(5.dp))
                        }
                    }
                }
                // Qualified call selects the overload without the RowScope receiver
                androidx.compose.animation.AnimatedVisibility(visible = project.pin) {
                    // Visibility reads project.pin directly rather than through a State, so a
                    // change is only seen when this content recomposes for another reason.
                    ProjectCardBadge(AppIcons.Tick.resId, stringResource(2131887041), 15f, backgroundColorState)
                }
                Spacer(modifier.responsiveWidth(2.dp))
                // Visibility follows pinState, the same state handed to both click actions, so any
                // change either action makes to it shows or hides this badge with animation.
                androidx.compose.animation.AnimatedVisibility(visible = pinState.value) {
                    ProjectCardBadge(AppIcons.Calendar.resId, stringResource(2131886219), 14f, backgroundColorState)
                }
                val description = stringResource(2131887099)
                val icon = painterResource(IconResource.Options.resId)
                // This is a half-alpha copy of the background colour. For example, opaque white
                // becomes white at 0.5 alpha, so the icon reads dimmer than the title.
                val tint = backgroundColorState.value.copy(alpha = 0.5f)
                val iconModifier = modifier
                    .responsiveSize(20.dp)
                    .clip(RoundedCornerShape(20.dp))
                val iconIndication = ripple(bounded = true, color = colors.primary())
                // The launcher is cached and keyed on the scope, view model, project and sheet
                // state. The trailing 0 is passed through as given.
                val onIconClick = remember(coroutineScope, itemActions, project, navigator) {
                    ProjectCoroutineLauncher(coroutineScope, itemActions, project, navigator, 0)
                }
                // The icon uses clickSource rather than the card's interactionSource, so its
                // pressed state and ripple are tracked apart from the card's. The lambda calls the
                // remembered launcher on each click.
                Icon(
                    painter = icon,
                    contentDescription = description,
                    modifier = iconModifier.clickable(
                        interactionSource = clickSource,
                        indication = iconIndication,
                        onClick = { onIconClick() }
                    ),
                    tint = tint
                )
            }
        }
    }
}
