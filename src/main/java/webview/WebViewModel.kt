/*
 * Holds the web view screen's state as Compose state, seeded from the "title" and "url"
 * saved-state entries; a missing entry keeps the WebViewState default.
 */
package webview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WebViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val state = mutableStateOf(WebViewState())

    init {
        savedStateHandle.get<String>("title")?.let {
            state.value = state.value.copy(title = it)
        }
        savedStateHandle.get<String>("url")?.let {
            state.value = state.value.copy(url = it)
        }
    }
}
