package app.intro

import app.features.DismissHost
import androidx.compose.foundation.lazy.LazyListState as L_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.snapshotFlow

/**
 * Suspends while collecting; each value the flow emits makes IndexPresenceCollector recompute
 * loadingState.
 */
suspend fun IntroAgreementCheck(viewModel: L_2, items: ArrayList<DismissHost>, loadingState: k0_2<Boolean>) {

    snapshotFlow { viewModel.layoutInfo }
        .collect(IndexPresenceCollector(viewModel, items, loadingState)
    )

}
