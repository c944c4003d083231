package app.intro

import androidx.compose.foundation.lazy.LazyListState
import app.features.DismissHost
import androidx.compose.runtime.MutableState

suspend fun LoadingStateUpdater(
    loadingState: MutableState<Boolean>,
    viewModel: LazyListState,
    items: ArrayList<DismissHost>
) {

    // Set true before the list scrolls to the current item count.
    loadingState.value = true
    viewModel.scrollToItem(items.size)
}
