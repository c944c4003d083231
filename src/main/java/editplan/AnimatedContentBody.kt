/*
 * Draws the placeholder shown when there are no plans: a centered bold no_plans message followed
 * by the project appearance section. The outer column's height is read from heightState, a Dp
 * holder, so writing that state resizes the whole block. Because it extends
 * AnimatedVisibilityScope, it can only be called inside AnimatedVisibility content, as
 * EmptyOrPlanItem does.
 */
package editplan

import com.veldelix.focs.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.icons.ThemeColors
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.project.ui.AppearanceSection as ProjectAppearanceSection
import app.ui.components.AppText
import app.ui.modifier.responsivePadding

@Composable
fun AnimatedVisibilityScope.AnimatedContentBody(
    heightState: MutableState<Dp>,
    colorProvider: ThemeColors,
    callbacks: PlansViewModel,
    uiState: State<PlanState>,
    visibleState: MutableState<Boolean>
) {
    // The outer column takes its fixed height from heightState; the inner Box fills that height,
    // and its column is centered both ways inside it.
    Column(
        modifier = Modifier.height(heightState.value).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    modifier = Modifier.wrapContentSize().responsivePadding(20),
                    text = stringResource(R.string.no_plans),
                    fontSize = 25,
                    fontWeight = FontWeight.Bold,
                    color = colorProvider.textColor,
                    textAlign = TextAlign.Center
                )
                // visibleState's boolean is passed as isDark, so whatever toggles it also switches
                // the section's dark flag.
                ProjectAppearanceSection(
                    viewModel = callbacks,
                    uiState = uiState,
                    isDark = visibleState.value
                )
            }
        }
    }
}
