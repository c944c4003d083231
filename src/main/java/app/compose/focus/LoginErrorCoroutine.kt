/*
 * Asks the credential manager for a Google credential, takes the ID token from it and sends that
 * token to the view model as a GoogleSignIn event. A credential failure or a token-parsing failure
 * shows the exception message in a short toast. The finally block clears the loading flag on every
 * path, including success and exceptions that no catch handles.
 */
package app.compose.focus

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import app.join.AuthEvent
import app.join.JoinViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

suspend fun LoginErrorCoroutine(
                                repo: CredentialManager,
                                activity: Activity,
                                request: GetCredentialRequest,
                                viewModel: JoinViewModel,
                                isGoogleSignLoading : MutableState<Boolean>,
) {
 try {
  // Suspends until the credential request ends; a failure or cancellation of the request arrives
  // here as a GetCredentialException.
  val response = repo.getCredential(activity, request)
  // If the returned data cannot be parsed as a Google ID token, the second catch handles it.
  val idToken = GoogleIdTokenCredential.createFrom(response.credential.data).idToken
  viewModel.handleEvent(AuthEvent.GoogleSignIn(idToken))
 }catch (e: GetCredentialException){
  isGoogleSignLoading.value = false
  Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
 } catch (e: GoogleIdTokenParsingException){
  isGoogleSignLoading.value = false
  Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
 } finally {
  isGoogleSignLoading.value = false
 }
}
