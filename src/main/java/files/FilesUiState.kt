package files

/** What a screen's top bar needs of the files panel: whether it is hidden (the default) or open. */
data class FilesUiState(val isHidden: Boolean = true)
