/*
 * Two composables for the plan and billing area: one hosts a selectable list inside a fixed-height
 * box, and the other draws the card for the "growth" coin package. The card works out its
 * purchased flag, limit text and price from `FCoinMarketState`. A click sends a package-type
 * change event to the market view model.
 */
package app.editplan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.FCoinMarketEvent
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.buttons.CoinLimitRow as CoinLimitCard
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsiveWidth
import app.format.formatNumber as formatCount
import lists.SelectableItemList
import app.icons.ThemeColors

@Composable
internal fun AnimatedVisibilityScope.SelectableListContent(
    items: ArrayList<*>,
    selection: MutableState<*>,
    isDark: State<Boolean>
) {
    // The height is fixed at 40 responsive units, so the list scrolls or clips inside that box
    // rather than growing the layout.
    Box(modifier = Modifier.responsiveHeight(40)) {
        SelectableItemList(items, selection, isDark.value)
    }
}

@Composable
internal fun LazyItemScope.GrowthPackageItem(
    state: State<FCoinMarketState>,
    theme: ThemeColors,
    viewModel: FCoinMarketViewModel
) {
    // This is a case-sensitive substring check, so any package type containing "growth_package"
    // counts as purchased.
    val isPurchased = state.value.fCoinPackageType.contains("growth_package", ignoreCase = false)
    val rules = state.value.rules
    // When `rules` is null, the limit becomes 0 before formatting, so the card always has a value
    // to show.
    val growthLimit = formatCount(rules?.growthLimit ?: 0)
    // The first product whose id contains "growth_package" is taken. If there is none, the price
    // shows "0".
    val product = state.value.productList.firstOrNull { it.id.contains("growth_package", ignoreCase = false) }
    val price = product?.price ?: "0"
    val spacing = 8.dp
    // All arguments are positional, so their order must match the card's parameter list. `spacing`
    // fills two slots and `0.dp` fills two others.
    CoinLimitCard(
        Modifier.responsiveWidth(400),
        isPurchased,
        "Growth",
        FontWeight.SemiBold,
        18,
        price,
        FontWeight.ExtraBold,
        theme.secondaryColor(),
        20,
        22,
        growthLimit,
        FontWeight.Normal,
        17,
        theme.secondaryColor(),
        Color.Transparent,
        spacing,
        0.dp,
        0.dp,
        spacing,
        theme.defaultColor(),
        Color.Transparent
    ) {
        // This trailing lambda is the card's click action. It asks the view model to switch the
        // package type to "growth_package".
        viewModel.handleEvent(FCoinMarketEvent.ChangeFCoinPackageType("growth_package"))
    }
}
