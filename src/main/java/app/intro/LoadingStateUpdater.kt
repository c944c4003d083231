package app.intro

import androidx.compose.foundation.lazy.LazyListState as L_2
import app.features.DismissHost
import androidx.compose.runtime.MutableState as k0_2

suspend fun LoadingStateUpdater(
    loadingState: k0_2<Boolean>,
    viewModel: L_2,
    items: ArrayList<DismissHost>
) {

    // Set true before the list scrolls to the current item count.
    loadingState.value = true
    viewModel.scrollToItem(items.size)
}
