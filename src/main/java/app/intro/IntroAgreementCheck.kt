/*
 * Keeps the loading flag updated on each list layout change, true while the row at index
 * items.size + 1 is visible.
 */
package app.intro

import app.features.DismissHost
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun IntroAgreementCheck(viewModel: LazyListState, items: ArrayList<DismissHost>, loadingState: MutableState<Boolean>) {

    snapshotFlow { viewModel.layoutInfo }
        .collect(IndexPresenceCollector(viewModel, items, loadingState)
    )

}
