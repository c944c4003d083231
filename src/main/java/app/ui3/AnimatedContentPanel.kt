/*
 * Centers ProjectPanel on the screen. The Column fills the available space and centers its child
 * both ways, while the inner Box keeps only the panel's own height. ScreenBodyContent shows it for
 * a view that is not "completed" with no loading and no error.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.billing.FCoinMarketViewModel
import app.billing.FCoinMarketState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment

@Composable
fun AnimatedContentPanel(
        state : State<FCoinMarketState>,
        viewModel : FCoinMarketViewModel
) = Column(
    modifier = Modifier
        .fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Box(modifier = Modifier.wrapContentHeight()) {
        ProjectPanel(state, viewModel)
    }
}
