package app.intro

import app.features.DismissHost
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Sets the state to whether the item right after the last page is visible.
class IndexPresenceCollector<T>(
    private val viewModel: LazyListState,
    private val items: ArrayList<DismissHost>,
    private val loadingState: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if an emitted value is not a LazyListLayoutInfo.
        val state = value as LazyListLayoutInfo
        val mList = viewModel.layoutInfo.visibleItemsInfo
        // With 3 items, loadingState becomes true only if an entry has index 4.
        val targetIndex = items.size + 1
        loadingState.value = mList.any { it.index == targetIndex }
    }
}
