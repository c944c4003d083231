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
            // isColorsItemLayoutVisible is true.
            viewModel.uiState.value = state.copy(
                blockProjectSingleLive = blockSettings ?: viewModel.uiState.value.blockProjectSingleLive,
                setSettingColors = blockSettings?.color?.toStringList() ?: emptyList(),
                getSettingsSummaries = blockSettings?.summary?.toStringList() ?: emptyList(),
                isColorsItemLayoutVisible = blockSettings?.color?.toStringList()?.isEmpty() ?: true,
                isSummaryTextViewVisible = blockSettings?.summary?.toStringList()?.isEmpty() ?: true
            )
        }
}
