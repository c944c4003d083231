/*
 * Renders one of three composable fragments chosen by kind, using a shared MutableState and a data
 * object whose types depend on the branch. The toggle branch both reads and writes its Boolean
 * state, so the icon redraws after each click. The progress branch only forwards fields of the
 * project state to ProgressCard. The header branch reads a Boolean to animate a header in or out
 * above a divider and a spacer.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adaptive.adaptivePadding
import app.adaptive.scaledPadding
import app.adaptive.scaledSize
import app.divider.AppDivider
import app.icons.AppColors
import app.icons.IconResource
import app.intro.HeaderContent
import app.intro.IntroState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.progress.ProgressCard
import com.veldelix.focs.R

class ContentActions(
    private val kind: Int,
    private val state: MutableState<*>,
    private val data: Any?
) {
    // p1 is the receiver scope of the composable content
    @Composable
    operator fun invoke(p1: Any?) {

        when(kind){
            0 -> {
                val colors = data as AppColors
                val tabSelected = state as MutableState<Boolean>
                // The drawable switches between ToggleOn and ToggleOff from the state value, and a
                // click flips it. Clip comes before clickable, so the ripple stays inside the
                // rounded corners. The scaled padding after clickable lies inside the touch area.
                Icon(
                    painter = painterResource(
                        if (tabSelected.value) IconResource.ToggleOn.id else IconResource.ToggleOff.id
                    ),
                    contentDescription = stringResource(R.string.perform),
                    modifier = Modifier
                        .adaptivePadding(start = 3.dp)
                        .scaledSize(30f)
                        .clip(RoundedCornerShape(10))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { tabSelected.value = !tabSelected.value }
                        )
                        .scaledPadding(5),
                    tint = colors.iconTint
                )

            }

            1 -> {
                val mainViewModel = data as ProjectListViewModel
                val uiState = state as State<ProjectState>
                // The size, progress and visibility flag are read on each recomposition, so
                // ProgressCard follows the latest ProjectState.
                ProgressCard(
                    uiState.value.currentTaskSize,
                    uiState.value.progress,
                    uiState.value.showProgressFlag,
                    mainViewModel
                )

            }

            else ->{
                val uiState = data as State<IntroState>
                val hidden = state as MutableState<Boolean>
                Column {
                    // The header shows while hidden is false. Enter and exit both wait 500 ms and
                    // then run for 2000 ms, so either change takes 2.5 s to finish.
                    AnimatedVisibility(
                        visible = !hidden.value,
                        enter = fadeIn(tween(durationMillis = 2000, delayMillis = 500))
                                + expandVertically(tween(durationMillis = 2000, delayMillis = 500)),
                        exit = fadeOut(tween(durationMillis = 2000, delayMillis = 500))
                                + shrinkVertically(tween(durationMillis = 2000, delayMillis = 500))
                    ) {
                        HeaderContent()
                    }
                    // The divider and spacer sit outside AnimatedVisibility, so they stay when the
                    // header hides. The spacer height comes from the IntroState padding.
                    AppDivider()
                    Spacer(modifier = Modifier.height(uiState.value.padding).fillMaxWidth())
                }
            }
        }
    }
}
