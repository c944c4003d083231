package apex.screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * The apex plans to pick from. A pick selects its subscription type and shows that plan's usage
 * limit in [apexMonthlyLimit]; the user's own apex plan, while active, is marked.
 */
fun LazyListScope.apexScreenItems(
    apexMonthlyLimit: MutableIntState,
    uiState: State<SubscriptionState>,
    subscriptionType: String?,
    colors: ThemeColors,
    viewModel: SubscriptionViewModel,
    apexRemainingTimes: Boolean,
) {
    item(key = "apex_limit") {
        AppText(
            text = stringResource(R.string.apex_usage_limit, apexMonthlyLimit.intValue),
            modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
            fontSize = 17,
            fontWeight = FontWeight.SemiBold,
            color = colors.primaryText
        )
    }
    val apexProducts = uiState.value.productList.filter { it.id.startsWith("apex") }
    items(apexProducts, key = { it.id }) { product ->
        val selected = uiState.value.subscriptionType == product.id
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (selected) colors.primaryApp.copy(alpha = 0.2f) else colors.card)
                .clickable {
                    apexMonthlyLimit.intValue = apexLimit(uiState.value, product.id)
                    viewModel.onEvent(SubscriptionEvent.ChangeSubscriptionType(product.id))
                }
                .padding(16.dp)
        ) {
            AppText(text = product.title, fontSize = 18, fontWeight = FontWeight.Bold, color = colors.primaryText)
            AppText(text = product.description, color = colors.grayText)
            AppText(text = product.price, fontSize = 16, fontWeight = FontWeight.SemiBold, color = colors.primaryText)
            if (apexRemainingTimes && subscriptionType != null &&
                subscriptionType == product.id.substringBefore(':')) {
                AppText(text = stringResource(R.string.apex_current_plan), color = colors.primaryApp)
            }
        }
    }
    // Room for the purchase panel drawn over the end of the list.
    item(key = "apex_bottom") { Spacer(Modifier.height(250.dp)) }
}

/** The rules' usage limit of the apex plan [productId] ("apex_monthly:...", "apex_6months", "apex_annual"). */
private fun apexLimit(state: SubscriptionState, productId: String): Int {
    val rules = state.rules ?: return 0
    return when (productId.substringBefore(':')) {
        "apex_6months" -> rules.apexSemiannualLimit
        "apex_annual" -> rules.apexYearlyLimit
        else -> rules.apexMonthlyLimit
    }
}

/** Buys the selected apex plan from [activity]; nothing happens without an activity. */
fun startApexPurchase(activity: Activity?, viewModel: SubscriptionViewModel) {
    activity?.let { viewModel.onEvent(SubscriptionEvent.ContinueSubscription(it)) }
}
