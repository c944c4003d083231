/*
 * Renders a width-capped frame that holds a scrolling list, with a bottom panel drawn over the
 * list's lower edge. The panel fades the list out behind a purchase button and two text links. The
 * user fields and rules are read from uiState on each recomposition. A LaunchedEffect copies the
 * monthly limit from the rules into local state and then sends an ApexSubscription event to the
 * view model. The panel measures its own height after layout so that the gradient behind it can
 * start at that height.
 */
package apex.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.GradientButton
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.scaledHorizontalPadding as responsiveSidePadding
import app.ui.modifier.responsiveWidth
import app.ui.modifier.scaledWidthIn as responsiveWidthIn
import app.navigation.routes2.ActivityResolver
import app.insets.screenInsetsPadding as screenFrame
import gb.openUrl as openLink
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.ui.components.AppText
import app.icons.ThemeLocals

@Composable
fun ApexScreen(
    uiState: State<SubscriptionState>,
    viewModel: SubscriptionViewModel,
) {
    val colors = ThemeLocals.colors.current
    val context = LocalContext.current
    // This is a plain call in the composable body, so it runs again on every recomposition; the
    // click handler uses its result.
    val activity = ActivityResolver.resolve(context)

    // Both reads are null-safe: with no user, subscriptionType is null and apexRemainingTimes
    // falls back to false.
    val subscriptionType = uiState.value.user?.subscriptionType
    val apexRemainingTimes = uiState.value.user?.apexSubscription ?: false
    // Remembered across recompositions and starting at 0, so the list sees 0 until the effect
    // below has run once.
    val apexMonthlyLimit = remember { mutableIntStateOf(0) }

    // Keyed on rules, so the block runs on first composition and again whenever the rules value
    // changes; a new run cancels the one before it.
    LaunchedEffect(uiState.value.rules) {
        // If rules is null the limit becomes 0 rather than keeping an older value.
        apexMonthlyLimit.intValue = uiState.value.rules?.apexMonthlyLimit ?: 0

        // Sent only after the limit is written, so every change of rules also sends the event
        // again.
        viewModel.onEvent(SubscriptionEvent.ApexSubscription)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .responsivePadding(top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Caps the width at 800.dp, applies the screen insets, then paints the background. Box
        // stacks its children in order, so the bottom panel is drawn on top of the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .responsiveWidthIn(max = 800.dp)
                .screenFrame()
                .background(colors.background, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The limit is passed as its state holder rather than as an Int, so item code that
                // reads it picks up later writes from the effect.
                apexScreenItems(apexMonthlyLimit, uiState, subscriptionType, colors, viewModel, apexRemainingTimes)
            }

            // Aligned to the bottom center and only as tall as its content, so the list stays
            // visible above it.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Height of the bottom panel, updated once it has been laid out.
                val panelHeight = remember { mutableStateOf(250.dp) }
                // Gradient colour stops are spread evenly from startY (the panel height in px) up
                // to endY = 0. The backdrop is opaque over the first third, eases to 0.9 alpha by
                // two thirds and is transparent at the top.
                val density = LocalDensity.current
                // Gradient backdrop behind the bottom panel.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .responsiveHeight(250.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colors.background,
                                    colors.background,
                                    colors.background.copy(alpha = 0.9f),
                                    Color.Transparent
                                ),
                                startY = with(density) { panelHeight.value.toPx() },
                                endY = 0f
                            )
                        )
                )
                // Writes its measured height into panelHeight. For example, 600 px at density 2.0
                // stores 300.dp, which gives startY = 600 px on the next composition. Until then
                // the gradient uses the 250.dp default, and writing an equal value does not
                // trigger another recomposition.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .onGloballyPositioned { coordinates ->
                            panelHeight.value = with(density) { coordinates.size.height.toDp() }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.responsiveHeight(20.dp))
                    AppText(
                        modifier = Modifier.responsivePadding(top = 25.dp, bottom = 25.dp),
                        text = stringResource(2131886204),
                        fontSize = 15,
                        fontWeight = FontWeight.Medium,
                        color = colors.primaryText,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.responsiveHeight(10.dp))
                    // Always enabled; a click hands the resolved activity and the view model to
                    // startApexPurchase.
                    GradientButton(
                        modifier = Modifier.responsiveWidth(400.dp),
                        text = stringResource(2131887396),
                        textColor = colors.buttonText,
                        enabled = true,
                        backgroundColor = colors.primaryApp,
                        brush = Brush.horizontalGradient(listOf(colors.primaryApp, colors.secondaryApp)),
                        fontSize = 20,
                        verticalPadding = 5.dp,
                        cornerRadius = 8.dp,
                        onClick = { startApexPurchase(activity, viewModel) }
                    )
                    Spacer(Modifier.responsiveHeight(5.dp))
                    Row(
                        modifier = Modifier.responsivePadding(top = 30.dp, bottom = 30.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each resource string is read once here, so every click lambda passes
                        // openLink the same text that its link displays.
                        val endLinkText = stringResource(2131887294)
                        val startLinkText = stringResource(2131887067)
                        // clip comes before clickable so the bounded ripple follows the 10.dp
                        // rounded shape. The side padding comes after it, which keeps the padding
                        // inside the clickable area. Each link remembers its own interaction
                        // source.
                        AppText(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.ripple),
                                    onClick = { openLink(context, startLinkText) }
                                )
                                .responsiveSidePadding(5.dp),
                            text = stringResource(2131887067),
                            fontSize = 15,
                            fontWeight = FontWeight.Medium,
                            color = colors.grayText,
                            textAlign = TextAlign.Center
                        )
                        // The weighted spacer takes any leftover row width, which pushes the two
                        // links toward opposite ends of the row.
                        Spacer(Modifier.weight(1f))
                        AppText(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = colors.ripple),
                                    onClick = { openLink(context, endLinkText) }
                                )
                                .responsiveSidePadding(5.dp),
                            text = stringResource(2131887294),
                            fontSize = 15,
                            fontWeight = FontWeight.Medium,
                            color = colors.grayText,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(Modifier.responsiveHeight(10.dp))
                }
            }
        }
    }

}
