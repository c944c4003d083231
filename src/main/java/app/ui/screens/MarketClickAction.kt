package app.ui.screens

import app.billing.FCoinMarketEvent
import app.billing.FCoinMarketViewModel

/**
 * The chip of the F-coin market's loading panel (id 4): steps the market back one screen
 * (FCoinMarketEvent.NoOp drops the last entry of its screen history).
 */
fun ClickAction(viewModel: FCoinMarketViewModel, id: Int): () -> Unit = {
    viewModel.handleEvent(FCoinMarketEvent.NoOp)
}
