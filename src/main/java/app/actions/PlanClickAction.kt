/*
 * Handles three kinds of click in one callable object: `invoke` branches on `kind` and casts
 * `arg1` to `arg3` to the types that branch expects. Kind 0 closes the plans search. Kind 1 either
 * turns hard mode off or opens the cancel dialog. Every other kind launches one of two pickers.
 * The caller must pass arguments whose classes match the chosen kind, or the casts throw.
 */
package app.actions

import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.datacontrol.DataControlState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

class PlanClickAction(
    val arg1: Any,
    val kind: Int,
    val arg2: Any,
    val arg3: Any?
) : () -> Unit {
    override fun invoke() {

        // Any value other than 0 or 1 reaches the else branch, so 2 and -1 both start a picker.
        when (kind) {

            0 -> {

                val viewModel = arg1 as PlansViewModel
                val focusRequester = arg2 as FocusRequester
                // `arg3` may be null. Hiding the keyboard is then skipped, but focus is still
                // released.
                val keyboardController = arg3 as SoftwareKeyboardController?



                viewModel.handleEvent(PlanIntent.SearchText(""))
                viewModel.handleEvent(PlanIntent.SearchSignal(false))

                focusRequester.freeFocus()
                keyboardController?.hide()

            }

            1 -> {

                val uiStateState = arg1 as State<BlockerState>
                val viewModel = arg2 as GBlockerViewModel
                val cancelDialogState = arg3 as MutableState<Boolean>


                // With `hardMode` true, `ChangeHardMode` receives `!true`, which is false. With
                // `hardMode` false, nothing goes to the view model and only the dialog flag is
                // set.
                if (uiStateState.value.hardMode) {

                    viewModel.handleEvent(
                        BlockerAction.ChangeHardMode(
                            !uiStateState.value.hardMode
                        )
                    )

                } else {

                    cancelDialogState.value = true

                }
            }

            else -> {

                val uiStateState = arg1 as State<DataControlState>
                val imageLauncher = arg2 as ManagedActivityResultLauncher<String, *>
                val fileLauncher = arg3 as ManagedActivityResultLauncher<Array<String>, *>

                // An `importMethod` other than "app" or "device" launches nothing.
                if(uiStateState.value.importMethod == "app"){

                    imageLauncher.launch("fc")

                } else if(uiStateState.value.importMethod == "device") {

                    fileLauncher.launch(arrayOf("application/octet-stream"))

                }
            }
        }
    }
}
