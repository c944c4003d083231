package app.compose.focus

import android.app.Activity
import android.util.Patterns
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.join.JoinViewModel
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback that submits the sign-up form.
 *
 * 1. Validates input (empty fields, email format, password match).
 * 2. Triggers the sign-up event in the ViewModel if valid.
 * 3. Hides the keyboard in [scope].
 *
 * @property emailField State holding the email input.
 * @property passwordField State holding the password input.
 * @property nameField State holding the name input.
 * @property confirmPasswordField State holding the confirm password input.
 * @property viewModel ViewModel to dispatch events.
 * @property activity Host Activity for showing Toasts.
 * @property scope CoroutineScope in which the keyboard is hidden.
 * @property keyboardController Keyboard controller hidden after submitting.
 */
class JoinSubmitAction(
    val emailField: MutableState<TextFieldValue>,
    val passwordField: MutableState<TextFieldValue>,
    val nameField: MutableState<TextFieldValue>,
    val confirmPasswordField: MutableState<TextFieldValue>,
    val viewModel: JoinViewModel,
    val activity: Activity,
    val scope: CoroutineScope,
    val keyboardController: SoftwareKeyboardController
) : Function0<Unit>
{
    /**
     * Validates input, dispatches the sign-up event and hides the keyboard.
     */
    override operator fun invoke() {
        val email = (emailField).value
        val emailStr = email.text.trim()

        val password = passwordField.value.text
        val fullname = nameField.value.text
        val confirmPassword = confirmPasswordField.value.text

        // The check is by length, so a name of only spaces (e.g. "   ", length 3) counts as filled
        // in.
        if (emailStr.length > 0 && password.length > 0 && fullname.length > 0){
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()){
                // The confirm field is compared only here. An empty confirm field with a non-empty
                // password shows the mismatch message, not an empty-field one.
                if (password == confirmPassword) {
                    val join = app.join.AuthEvent.SignUp(
                        email = emailStr,
                        password = password,
                        userName = fullname
                    )

                    viewModel.handleEvent(join)
                }else{
                    Toast.makeText(activity, activity.getString(R.string.error_finput), Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(activity, activity.getString(R.string.err_inputEmail), Toast.LENGTH_SHORT).show()
            }
        }else{
            // Only the first empty field is reported, in the order email, password, name.
            if (emailStr.length == 0){
                Toast.makeText(activity, activity.getString(R.string.error_email), Toast.LENGTH_SHORT).show()
            }else if (password.length == 0){
                Toast.makeText(activity, activity.getString(R.string.error_passwordInput), Toast.LENGTH_SHORT).show()
            }else if (fullname.length == 0){
                Toast.makeText(activity, activity.getString(R.string.error_fullnameInput), Toast.LENGTH_SHORT).show()
            }
        }

        // The keyboard is hidden on every path, whether the input was accepted or a Toast was
        // shown.
        scope.launch {
            keyboardController.hide()
        }

    }
}
