/*
 * Checks the password typed into a confirm dialog and acts as a no-argument callback. When
 * projectLive.randomPassword is set, the text in confirmPasswordState must equal
 * randomPasswordState. Otherwise the text in passwordInputState must equal projectLive.password. A
 * match calls savePassword with the project state, view model, context and dialog-visibility
 * state. A mismatch hides the dialog and shows the correct-password toast.
 */
package app.selravio.dialog

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.animation.StringFormatter
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState

class ConfirmPasswordAction(
    private val settingsState: MutableState<ProjectState>,
    private val passwordInputState: State<TextFieldValue>,
    private val submitHandler: ProjectListViewModel,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
    private val confirmPasswordState: MutableState<TextFieldValue>,
    private val randomPasswordState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // This flag is read once and decides both which input field is checked and which expected
        // password it is compared with.
        val randomPasswordOn = settingsState.value.projectLive.randomPassword

        if (randomPasswordOn) {
            val confirmPassword = confirmPasswordState.value.text
            val hasRandomPassword = settingsState.value.projectLive.randomPassword
            // The length check rejects an empty entry even when the expected value is also empty,
            // so leaving the field blank never passes.
            if (confirmPassword == randomPasswordState.value && confirmPassword.length > 0 && hasRandomPassword) {
                savePassword(
                    intentState = settingsState,
                    viewModel = submitHandler,
                    context = context,
                    remember = dialogVisible
                )
            } else if (hasRandomPassword) {
                // The dialog is hidden before the toast, so a wrong entry closes it instead of
                // leaving it open for another try.
                dialogVisible.value = false
                StringFormatter.showToast(context, R.string.please_enter_correct_password, context, 0)
            } else {
                StringFormatter.showToast(
                    context,
                    R.string.please_set_password_before_exporting_the_project,
                    context,
                    0
                )
            }
        } else {
            val password = passwordInputState.value.text
            // The same non-empty rule applies here as in the random-password branch.
            if (password == settingsState.value.projectLive.password && password.length > 0) {
                savePassword(
                    intentState = settingsState,
                    viewModel = submitHandler,
                    context = context,
                    remember = dialogVisible
                )
            } else {
                dialogVisible.value = false
                StringFormatter.showToast(context, R.string.please_enter_correct_password, context, 0)
            }
        }

    }

}
