/*
 * Draws the blocker screen as a full-size box. Its centred column shows a spinner while the
 * blocker state is loading, an illustration with a caption when no blocked apps are stored, or a
 * lazy list of rows otherwise. An info card is pinned to the top below the status bar. An event
 * overlay fades in over everything while the event state's signal is set. Both view models, the
 * service, the intent, the action flag and the scope are not used here. They are only handed on to
 * the row items or the overlay.
 */
package app.blocker.ui5

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import app.icons.ThemeColors
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import androidx.compose.material3.CircularProgressIndicator
import app.schedule.StoredSettings
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.responsiveWidth as adaptiveWidth
import app.ui.adaptive.appearAnimation
import app.ui.isTablet as isWideScreen
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.components.AppText as CustomText
import compose.drawInfoCard as InfoCard
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reading uiState.value and eventState.value during composition makes this content recompose
 * whenever either state changes.
 */
@Composable
fun BlockerScreenContent(
    paddingValues: PaddingValues,
    colors: ThemeColors,
    eventState: State<EventSystemState>,
    uiState: State<BlockerState>,
    blockedApps: List<StoredSettings>,
    viewModel: EventSystemViewModel,
    blockerViewModel: GBlockerViewModel,
    service: ForegroundService,
    intent: Intent,
    actionState: MutableState<Boolean>,
    context: Context,
    scope: CoroutineScope
) {

    // The background comes before padding in the chain, so it also covers the padded area at the
    // edges.
    Box(
        modifier = Modifier
            .background(colors.backgroundColor)
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The block spans the full width after its animation and padding, and wrapContentSize
            // centres the content inside that width.
            Column(
                modifier = Modifier
                    .appearAnimation(0f, 1000)
                    // Side padding only on wide screens
                    .adaptivePadding(
                        0.dp,
                        0.dp,
                        if (isWideScreen()) 50.dp else 0.dp,
                        if (isWideScreen()) 50.dp else 0.dp,
                        0.dp,
                        0.dp
                    )
                    .fillMaxWidth(1f)
                    .wrapContentSize(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Loading is checked first, so while loading the spinner shows even if the list is
                // empty or already filled.
                if (uiState.value.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(Modifier.adaptiveSize(15), colors.primaryColor)
                    }
                } else if (blockedApps.isEmpty()) {
                    // Empty state: the illustration and caption sit between fixed 50.dp adaptive
                    // spacers.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.adaptiveHeight(50.dp))
                        // The image and the strings are looked up by integer resource IDs, which
                        // must exist in the app's resources.
                        Image(
                            painter = painterResource(2131230856),
                            contentDescription = stringResource(2131887147),
                            modifier = Modifier.adaptiveWidth(300)
                        )
                        Spacer(modifier = Modifier.adaptiveHeight(50.dp))
                        CustomText(
                            modifier = Modifier.wrapContentSize(),
                            text = stringResource(2131886936),
                            fontSize = 18,
                            fontWeight = FontWeight.Thin,
                            color = colors.textColor,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                else {
                    // The rows are added inside the LazyColumn content lambda, where LazyListScope
                    // is the receiver.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        blockedAppItems(
                            blockedApps,
                            eventState,
                            viewModel,
                            blockerViewModel,
                            service,
                            intent,
                            actionState
                        )
                    }
                }
            }
        }
        // This column comes after the content column in the Box, so it draws over it. Its own
        // background hides any content scrolled beneath it.
        Column(
            modifier = Modifier
                .background(colors.backgroundColor)
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoCard(context.getString(2131886176))
        }
        // As the last child of the Box, the overlay draws above both the content and the info
        // card. It fades in and out over 500 ms as eventSignal changes.
        AnimatedVisibility(
            visible = eventState.value.eventSignal,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500))
        ) {
            EventOverlay(eventState, scope, blockedApps, viewModel)
        }
    }
}
