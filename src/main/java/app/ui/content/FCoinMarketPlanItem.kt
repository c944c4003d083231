package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.icons.ThemeColors
import app.ui3.PackageCards

/** The F-coin market's Tactic and Innovate packages. */
@Composable
fun PlanItem(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) =
    PackageCards(state, colors, viewModel, 2, 3)
