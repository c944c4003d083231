package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import com.veldelix.focs.feature_focs.domain.model.user.User
import app.countries.styledText
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.ui.content.ComposeLambda
import com.veldelix.focs.R

/** The F-coin market: the user's coin count and the packages on sale, as LazyListBuilder lists them. */
@Composable
fun ProjectPanel(state: State<FCoinMarketState>, viewModel: FCoinMarketViewModel) {
    LazyColumn(content = LazyListBuilder(state.value.user?.currentFCoin ?: 0, ThemeLocals.current, state, viewModel))
}

/** ScreenHost's effect for each new user: FCoinMarketViewEffect, which shows the completed view once a purchase is verified. */
internal fun FCoinMarketViewModel.onUserChanged(user: User?) {
    FCoinMarketViewEffect(uiState, this, null).invokeSuspend(Unit)
}

/** Shown while the market's prices load: the user's name and the market's feature chip (app.ui.content.ComposeLambda). */
@Composable
fun LoadingContent(state: State<FCoinMarketState>, colors: ThemeColors, viewModel: FCoinMarketViewModel) {
    ComposeLambda(state, 2, colors, viewModel)(null, currentComposer, 0)
}

/** Shown when the prices could not be had. */
@Composable
fun VisibilityContent(colors: ThemeColors) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        styledText(text = stringResource(R.string.fcoin_pricing_error), color = colors.textColor(), textAlign = TextAlign.Center)
    }
}
