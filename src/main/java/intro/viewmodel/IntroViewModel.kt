package intro.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.features.DismissHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class IntroUiState(
    val isCompleted: Boolean = false,
    val isFinished: Boolean? = null,
    val partially: Boolean = false,
    val accepted: Boolean = false,
    val requiresConsent: Boolean = false,
    val isError: Boolean = false
)

/**
 * State of the first-run feature list: saving the shown features completes the intro, and the screen's
 * IntroPrefsSaver then stores the agreement and the seen flag and leaves for the join screen.
 */
class IntroViewModel : ViewModel() {
    private val _uiState = mutableStateOf(IntroUiState())
    val uiState: MutableState<IntroUiState> = _uiState

    suspend fun saveSelection(context: Context, features: List<DismissHost>) {
        withContext(Dispatchers.IO) {
            context.getSharedPreferences("intro_screen_pref", 0).edit()
                .putStringSet("selected_features", features.map { it.text }.toSet())
                .commit()
        }
        _uiState.value = _uiState.value.copy(isCompleted = true)
    }

    /** Asking for consent marks the agreement as not yet given, so the screen shows its error. */
    fun onEvent(event: app.intro.IntroEvent) {
        when (event) {
            app.intro.IntroEvent.RequestConsent -> _uiState.value = _uiState.value.copy(accepted = false, isError = true)
        }
    }
}
