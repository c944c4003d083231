package app.todo.viewmodel

import app.common.Resource
import app.common.toStringList
import app.schedule.StoredSettings

class ProjectBlockStateUpdater(
    private val viewModel: TodoListViewModel,
    private val result: Resource.Success<StoredSettings?>
    ) {
        fun update(){
            val state = viewModel.uiState.value
            val blockSettings = result.data
            // Null data keeps the previous blockProjectSingleLive but empties both lists. A
            // visibility flag is true when its list is null or empty: with color null,
            // appListIsEmpty is true.
            viewModel.uiState.value = state.copy(
                blockProjectSingleLive = blockSettings ?: viewModel.uiState.value.blockProjectSingleLive,
                blockAppList = blockSettings?.color?.toStringList() ?: emptyList(),
                blockWebList = blockSettings?.summary?.toStringList() ?: emptyList(),
                appListIsEmpty = blockSettings?.color?.toStringList()?.isEmpty() ?: true,
                webListIsEmpty = blockSettings?.summary?.toStringList()?.isEmpty() ?: true
            )
        }
}
