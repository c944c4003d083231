/*
 * Builds a Compose subscription screen that reads its state from an injected SubscriptionViewModel
 * and passes events back to it. Inside a centered Box it stacks, in drawing order, a themed
 * background image, a gradient scrim, a width-capped Scaffold whose body is SubscriptionContent, a
 * fading header and two conditional dialogs. The remembered state holders created here are handed
 * down to SubscriptionContent, so that composable and this one share them. For example,
 * stateFlagTwo controls whether the header is shown and stateFlagFive controls whether the info
 * dialog is shown.
 */
package apex.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dialog.NoConnectionDialog
import dialog.SubscriptionInfoDialog
import header.SubscriptionHeader
import app.billing.subscription.SubscriptionViewModel
import systembars.SystemBarsEffect
import app.icons.LocalThemeColors as LocalPalette
import app.ui.modifier.adaptiveWidth
import uikit.isDarkTheme
import app.util.rememberActivity

/**
 * Only the current value of stateFlag is read here, and it is forwarded to SubscriptionInfoDialog.
 * The default viewModel comes from Hilt, scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun SubscriptionScreen(
    stateFlag: MutableState<Boolean>,
    viewModel: SubscriptionViewModel = hiltViewModel()
) {
    val uiState = viewModel.state
    val palette = LocalPalette.current
    val context = LocalContext.current
    val activity = rememberActivity(context)
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // This starts false, so the header is visible on first composition until something holding
    // this state sets it to true.
    val stateFlagTwo = remember { mutableStateOf(false) }
    val stateFlagThree = remember { mutableStateOf(true) }
    val stateFlagFour = remember { mutableStateOf(IntSize.Zero) }
    val nav = rememberScrollState()
    // Both values fall back when user is null: userSubscription becomes null and isZenithSub
    // becomes false.
    val userSubscription = uiState.value.user?.subscriptionType
    val isZenithSub = uiState.value.user?.zenithSubscription ?: false
    // This starts false, so the info dialog is hidden until a holder of this state sets it to
    // true.
    val stateFlagFive = remember { mutableStateOf(false) }

    // The effect is keyed on the variant, so it runs once with the initial value and restarts on
    // each later change.
    LaunchedEffect(uiState.value.currentSubsVariant) {
        viewModel.onVariantChanged(uiState.value.currentSubsVariant)
    }

    // This relays every change of subscriptionCompleted, including the initial value on first
    // composition.
    LaunchedEffect(uiState.value.subscriptionCompleted) {
        viewModel.onSubscriptionCompleted(uiState.value.subscriptionCompleted)
    }

    // Back navigation is intercepted only while no subscription flow has finished
    if (uiState.value.currentSubsVariant != "zenith" &&
        uiState.value.currentSubsVariant != "completed" &&
        uiState.value.back
    ) {
        // While this condition is false the handler leaves composition, and system back falls
        // through to the default behaviour.
        BackHandler { viewModel.goToPrevious() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.Center
    ) {
        SystemBarsEffect(true)

        // Background artwork, dark and light variants
        Image(
            painter = painterResource(if (isDarkTheme()) 2131231073 else 2131231274),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The height is converted from dp to pixels for endY. For example, 800dp at density 2.5
        // gives 2000px.
        val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

        // The scrim stays fully opaque for the first 20% and fades to alpha 0.6 at endY. With
        // 2000px, dark theme ends at 1800px and light theme at 1600px. Below that point the
        // default clamp mode repeats the last stop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to palette.background,
                        0.2f to palette.background,
                        0.6f to palette.background.copy(alpha = 0.9f),
                        0.7f to palette.background.copy(alpha = 0.9f),
                        0.8f to palette.background.copy(alpha = 0.8f),
                        0.9f to palette.background.copy(alpha = 0.8f),
                        0.95f to palette.background.copy(alpha = 0.7f),
                        1.0f to palette.background.copy(alpha = 0.6f),
                        endY = (if (isDarkTheme()) 0.9f else 0.8f) * screenHeightPx
                    )
                )
        )

        // The Unspecified background and content colors keep the artwork and scrim visible behind
        // the content.
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .adaptiveWidth(maxWidth = 600.dp),
            backgroundColor = Color.Unspecified,
            contentColor = Color.Unspecified
        ) { paddingValues ->
            SubscriptionContent(
                paddingValues,
                uiState,
                palette,
                activity,
                context,
                viewModel,
                stateFlagTwo,
                stateFlagThree,
                stateFlagFour,
                nav,
                stateFlagFive,
                density,
                screenHeightPx,
                userSubscription,
                isZenithSub
            )
        }

        // This is composed after the Scaffold, so the header draws over the top of the content
        // whenever stateFlagTwo is false.
        AnimatedVisibility(
            visible = !stateFlagTwo.value,
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SubscriptionHeader(palette)
        }

        // The dialog is composed whenever networkStatus is false and is removed as soon as it
        // becomes true again.
        if (!uiState.value.networkStatus) {
            NoConnectionDialog(viewModel)
        }

        if (stateFlagFive.value) {
            // The dialog receives the stateFlagFive holder itself, so it shares the state that
            // controls its own visibility.
            SubscriptionInfoDialog(stateFlag.value, stateFlagFive, isZenithSub)
        }
    }
}
