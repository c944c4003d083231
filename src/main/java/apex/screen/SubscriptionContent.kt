package apex.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.icons.ThemeColors
import app.ui.buttons.AppButton
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * Scaffold body of the subscription screen: the products to pick from and the continue button.
 * Scrolling past a tenth of the screen hides the header ([headerHidden]); [contentSize] keeps the
 * body's measured size; [infoShown] opens the subscription info dialog.
 */
@Composable
fun SubscriptionContent(
    paddingValues: PaddingValues,
    uiState: MutableState<SubscriptionState>,
    palette: ThemeColors,
    activity: Activity?,
    context: Context,
    viewModel: SubscriptionViewModel,
    headerHidden: MutableState<Boolean>,
    firstShow: MutableState<Boolean>,
    contentSize: MutableState<IntSize>,
    scrollState: ScrollState,
    infoShown: MutableState<Boolean>,
    density: Density,
    screenHeightPx: Float,
    userSubscription: String?,
    isZenithSub: Boolean
) {
    val state = uiState.value
    LaunchedEffect(scrollState.value) {
        headerHidden.value = scrollState.value > screenHeightPx / 10
        if (scrollState.value > 0) firstShow.value = false
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .onSizeChanged { contentSize.value = it }
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Spacer(Modifier.height(with(density) { (screenHeightPx * 0.25f).toDp() }))
        if (userSubscription != null && userSubscription != "Freemium") {
            AppText(text = userSubscription, fontSize = 16, fontWeight = FontWeight.SemiBold, color = palette.accent)
        }
        when {
            state.pricingLoading -> CircularProgressIndicator(color = palette.accent)
            state.pricingError || state.productList.isEmpty() -> AppText(text = state.error, color = palette.error)
            else -> state.productList.forEach { product ->
                val selected = state.subscriptionType == product.id
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) palette.accent.copy(alpha = 0.2f) else palette.card)
                        .clickable { viewModel.onEvent(SubscriptionEvent.ChangeSubscriptionType(product.id)) }
                        .padding(16.dp)
                ) {
                    AppText(text = product.title, fontSize = 18, fontWeight = FontWeight.Bold, color = palette.text)
                    AppText(text = product.description, color = palette.textSecondary)
                    AppText(text = product.price, fontSize = 16, fontWeight = FontWeight.SemiBold, color = palette.text)
                }
            }
        }
        AppText(
            text = context.getString(R.string.subscription_info_link),
            fontSize = 18,
            color = palette.textSecondary,
            modifier = Modifier.clickable { infoShown.value = true }
        )
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = context.getString(R.string.subscription_continue),
            backgroundColor = palette.accent,
            enabled = activity != null && !state.pricingLoading && !state.pricingError && !isZenithSub,
            contentColor = palette.onAccent,
            fontSize = 18,
            fontWeight = FontWeight.Bold,
            contentPadding = 8.dp,
            onClick = { activity?.let { viewModel.onEvent(SubscriptionEvent.ContinueSubscription(it)) } }
        )
        Spacer(Modifier.height(24.dp))
    }
}
