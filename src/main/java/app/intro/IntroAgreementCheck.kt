package app.intro

import app.features.DismissHost
import androidx.compose.foundation.lazy.LazyListState as L_2
import androidx.compose.runtime.MutableState as k0_2
import F0.d_2
import l2.a_2
import Q3.u_2

/**
 * Suspends while collecting; each value the flow emits makes IndexPresenceCollector recompute
 * loadingState.
 */
suspend fun IntroAgreementCheck(viewModel: L_2, items: ArrayList<DismissHost>, loadingState: k0_2<Boolean>) {

    a_2.f(
        d_2.O(
            u_2(viewModel, 2)),
        0,
        3
    )
        .collect(IndexPresenceCollector(viewModel, items, loadingState)
    )

}
