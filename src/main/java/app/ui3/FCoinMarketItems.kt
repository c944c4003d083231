package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.FCoinMarketEvent
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.buttons.CoinLimitRow
import app.countries.styledText
import app.format.formatNumber
import app.icons.ThemeColors
import utils.findActivity
import com.veldelix.focs.R

/** The F-coin market's packages: key, name and the rules' F-coin amount each one gives. */
private val packages = listOf(
    Triple("spark_package", "Spark") { s: FCoinMarketState -> s.rules?.sparkLimit ?: 0 },
    Triple("growth_package", "Growth") { s: FCoinMarketState -> s.rules?.growthLimit ?: 0 },
    Triple("tactic_package", "Tactic") { s: FCoinMarketState -> s.rules?.tacticLimit ?: 0 },
    Triple("innovate_package", "Innovate") { s: FCoinMarketState -> s.rules?.innovateLimit ?: 0 },
    Triple("elite_package", "Elite") { s: FCoinMarketState -> s.rules?.eliteLimit ?: 0 },
    Triple("legend_package", "Legend") { s: FCoinMarketState -> s.rules?.legendLimit ?: 0 },
)

/** The user's F-coin balance at the top of the market. */
@Composable
fun CoinCountItem(count: Int, colors: ThemeColors) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        styledText(text = stringResource(R.string.fcoin_market_balance), color = colors.textColor(), modifier = Modifier.weight(1f))
        styledText(text = formatNumber(count), color = colors.primary, fontSize = 22, fontWeight = FontWeight.Bold)
    }
}

/** The Spark and Growth packages. */
@Composable
fun ScreenRow(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) =
    PackageCards(state, colors, viewModel, 0, 1)

/** The Elite and Legend packages. */
@Composable
fun ActionButtonComposable(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) =
    PackageCards(state, colors, viewModel, 4, 5)

/** What the chosen package gives: its F-coin amount and its price. */
@Composable
fun TacticItemLambda(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) {
    val chosen = packages.firstOrNull { it.first == state.value.fCoinPackageType } ?: return
    styledText(
        text = "${chosen.second}: ${formatNumber(chosen.third(state.value))} FCoin, ${priceOf(state.value, chosen.first)}",
        color = colors.textColor(),
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    )
}

/** Buys the chosen package through the store; a user without a verified phone number is sent to verify one first. */
@Composable
fun SummaryItem(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) {
    val activity = findActivity(LocalContext.current)
    Button(
        onClick = app.actions.ClickActions(activity, 6, state, viewModel),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        enabled = !state.value.pricingLoading && !state.value.pricingError,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(colors.primary, colors.cardColor)
    ) { Text(stringResource(R.string.fcoin_market_buy), fontSize = 18.sp, fontWeight = FontWeight.Bold) }
}

@Composable
internal fun PackageCards(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel, vararg indexes: Int) {
    Column(Modifier.fillMaxWidth()) {
        for (index in indexes) {
            val (key, name, limit) = packages[index]
            CoinLimitRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                selected = state.value.fCoinPackageType == key,
                title = name,
                subtitle = priceOf(state.value, key),
                subtitleColor = colors.primary,
                fCoinLimit = formatNumber(limit(state.value)),
                fCoinLimitFontWeight = FontWeight.Bold,
                textColor = colors.textColor(),
                contentPadding = 8.dp,
                cornerRadius = 10.dp,
                tint = colors.primary
            ) { viewModel.handleEvent(FCoinMarketEvent.ChangeFCoinPackageType(key)) }
        }
    }
}

/** The store's price of the package whose product id holds [key], "0" while none is known. */
private fun priceOf(state: FCoinMarketState, key: String): String =
    state.productList.firstOrNull { it.id.contains(key) }?.price ?: "0"
