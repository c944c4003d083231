/*
 * Runs Google sign-in through Credential Manager: it requests a credential for the activity,
 * parses its data as a Google ID token credential and sends the token to the view model as a
 * GoogleSignIn event. On a credential or parsing failure it clears the loading flag and shows the
 * exception message as a short toast; success leaves the flag as it is.
 */
package app.compose.focus

import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import androidx.credentials.GetCredentialRequest
import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.join.AuthEvent
import app.join.JoinViewModel

class SignInEffect(
    private val authRepository: CredentialManager,
    private val activity: Activity,
    private val request: GetCredentialRequest,
    private val viewModel: JoinViewModel,
    private val loading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            // Suspends while the system picker is shown; a user cancel arrives as a
            // GetCredentialException subclass and is caught below.
            val result = authRepository.getCredential(activity, request)
            val cred = GoogleIdTokenCredential.createFrom(result.credential.data)
            viewModel.handleEvent(AuthEvent.GoogleSignIn(cred.idToken))
        } catch (exp: GetCredentialException) {
            loading.value = false
            Toast.makeText(activity, exp.message, Toast.LENGTH_SHORT).show()
        } catch (exp: GoogleIdTokenParsingException) {
            loading.value = false
            Toast.makeText(activity, exp.message, Toast.LENGTH_SHORT).show()
        }
    }
}
