/*
 * Builds three animated blocks of the project list screen, chosen by tag. Tag 0 draws a faded list
 * item whose visibility follows the project list state. Tag 1 draws an AI chats section driven by
 * the shared Boolean state. Any other tag draws a toolbar with a back button and a labelled action
 * button. The palette and modifier fields are untyped and each branch casts them, so the secondary
 * constructor fixes tag 0 and takes a ThemeColors and a ProjectListViewModel. The shared state is
 * read as ProjectListUiState for tag 0 and as a Boolean for tag 1, and the toolbar binds it to its
 * action button's click.
 */
package app.ui.content

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.activity.ActivityAction
import app.ai.chat.AIChatsSectionKt
import ai.chat.viewmodel.AIChatsViewModel
import app.common.ScreenModifiers
import app.content.VisibilityContent
import app.countries.styledText
import app.flags.StateFlagAction
import app.ui.content.PlanScreenIcons as IconResource
import app.icons.ThemeColors
import app.projects.importing.ProjectState as ProjectListUiState
import app.projects.importing.ProjectListViewModel
import app.ui.modifier.ModifierFactory as ResponsiveModifiers
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function3

/**
 * Animated content blocks of the project list screen; [tag] selects which one.
 */
class PlanScreenLambda(
    private val tag: Int,
    private val state: MutableState<*>,
    private val palette: Any,
    private val modifier: Any
) : Function3<Any, Composer, Int, Unit> {

    constructor(state: MutableState<*>, palette: ThemeColors, viewModel: ProjectListViewModel) :
        this(0, state, palette, viewModel)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                val pal = palette as ThemeColors
                val im = modifier as ProjectListViewModel
                scope as LazyItemScope
                // The body is skipped only when bit 16 is set and bit 0 is clear, as with changed
                // = 16, and changed = 0 always draws. When drawn, the block fades in and out over
                // 500 ms each as the visible flag of the state flips.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (@Composable { AnimatedVisibility(
                        (state.value as ProjectListUiState).visible,
                        Modifier,
                        fadeIn(tween(500)),
                        fadeOut(tween(500)),
                        content = { rememberComposableLambda(1408147682, true, VisibilityContent(2, im, pal)).invoke(this, currentComposer, 0) }
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val theme = palette as State<Boolean>
                val plansVm = modifier as AIChatsViewModel
                scope as AnimatedVisibilityScope
                // Here the state must hold a Boolean. It is passed together with the theme state
                // and the chats view model.
                AIChatsSectionKt.AIChatsSection(0, composer, theme, plansVm, state.value as Boolean)
            }
            else -> {
                val colors = palette as ThemeColors
                val ctx = modifier as Activity
                scope as AnimatedVisibilityScope
                val companion = Modifier
                // A root box holds a column with a row of two buttons split by a weighted spacer.
                val fillMaxWidth = Modifier.fillMaxWidth()
                // The root applies the screen defaults, wraps its content height and then spans
                // the full width.
                val rootModifier = ScreenModifiers.withScreenDefaults(companion).wrapContentHeight().then(fillMaxWidth)
                (@Composable { Box(rootModifier) {
                val columnModifier = ResponsiveModifiers.scaledPadding(
                    companion.wrapContentSize(),
                    15f, 0f, 0f, 0f, 0f, 0f, composer, 62
                ).then(fillMaxWidth)
                Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // Left button, closes the activity-bound action
                val rowChild = companion.wrapContentSize()
                val edge = 20f
                // The circular clip keeps the back button's ripple and content inside a circle.
                val backModifier = ResponsiveModifiers.scaledPadding(rowChild, 0f, 0f, edge, 0f, 0f, 0f, composer, 59).clip(CircleShape)
                // The interaction sources are remembered in order. The slot order of the two
                // buttons must not be swapped.
                val backInteraction = remember { MutableInteractionSource() }
                val empty = Composer.Empty
                val backRipple = ripple(true, color = colors.rippleColor())
                // The back action is rebuilt when a different activity instance arrives, so it
                // always captures the current activity.
                val activityChanged = composer.changedInstance(ctx)
                var onBack = composer.rememberedValue()
                if (activityChanged || onBack === empty) {
                    onBack = ActivityAction(ctx, 7)
                    composer.updateRememberedValue(onBack)
                }
                val backButton = ResponsiveModifiers.scaledSymmetricPadding(
                    backModifier.clickable(backInteraction, backRipple, onClick = onBack as () -> Unit),
                    2f, 0f, composer, 48, 6
                )
                Row(backButton, Arrangement.Center, Alignment.CenterVertically) {
                val backIcon = painterResource(IconResource.NavigationIcon.resId)
                val backTint = colors.contentColor()
                Icon(
                    backIcon, stringResource(2131886258),
                    ResponsiveModifiers.scaledSize(companion, 25f, composer, 54), backTint
                )
                }
                // Weight 1 with fill set to true takes all leftover row width, which pushes the
                // action button to the far end of the row.
                Spacer(Modifier.weight(1.0f, true))

                // Right button, toggles the screen state
                val actionModifier = ResponsiveModifiers.scaledPadding(
                        companion.wrapContentSize(),
                        0f, 0f, 0f, edge, 0f, 0f, composer, 55
                    ).clip(RoundedCornerShape(10))
                val actionInteraction = remember { MutableInteractionSource() }
                val actionRipple = ripple(true, color = colors.rippleColor())
                var onAction = composer.rememberedValue()
                // Created once for this slot and bound to the shared state field. Unlike the back
                // action, it is never rebuilt.
                if (onAction === empty) {
                    onAction = StateFlagAction(4, state)
                    composer.updateRememberedValue(onAction)
                }
                val actionClickable = actionModifier.clickable(actionInteraction, actionRipple, onClick = onAction as () -> Unit)
                val gap = 5f
                // The gap of 5 is used both for the button's symmetric padding and for the space
                // before the label.
                val actionButton = ResponsiveModifiers.scaledSymmetricPadding(actionClickable, gap, 0f, composer, 48, 6)
                Row(actionButton, Arrangement.Center, Alignment.CenterVertically) {
                val actionIcon = painterResource(IconResource.ActionIcon.resId)
                val actionTint = colors.contentColor()
                Icon(
                    actionIcon, stringResource(2131887140),
                    ResponsiveModifiers.scaledSize(companion, 20f, composer, 54), actionTint
                )
                // The label reuses the resource id that the icon above uses as its content
                // description.
                val label = stringResource(2131887140)
                val labelWeight = FontWeight.Bold
                val labelColor = colors.contentColor()
                // The label is drawn bold, in the palette's content colour, with padding and
                // content-wrapping applied to it.
                styledText(
                    ResponsiveModifiers.scaledPadding(companion, 0f, 0f, gap, 0f, 0f, 0f, composer, 59).wrapContentSize(),
                    label, null, 14, labelWeight, labelColor
                )
                }
                } } } } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }
}
