/*
 * Adapts the project submit action to a keyboard-action callback. Each call launches a coroutine
 * on the given scope, which builds a new InsertProjectSubmitAction from the held states and view
 * models and runs it. The KeyboardActionScope argument is not used.
 */
package app.ui.dialog

import android.app.Activity
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

class KeyboardAction(
    private val scope: CoroutineScope,
    private val state: ProjectListViewModel,
    private val activity: Activity,
    private val nameState: MutableState<TextFieldValue>,
    private val textState: MutableState<TextFieldValue>,
    private val visibleState: MutableState<RandomColor?>,
    private val errorState: MutableState<Boolean>,
    private val settingsState: State<ProjectState>,
    private val viewModel: HomeViewModel
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The submit runs in a launched coroutine, so it happens after this callback returns
        // rather than inside the key handling.
        scope.launch {
            InsertProjectSubmitAction(scope, state, activity, nameState, textState, visibleState, errorState, settingsState, viewModel).invoke()
        }
    }
}
