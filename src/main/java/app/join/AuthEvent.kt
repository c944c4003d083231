/*
 * Lists the authentication actions a screen can send: history navigation, Google, email sign-up
 * and login, verification and reset emails, view switches, secure clicks, and resets for the
 * forgot-password and Google sign-in flows.
 */
package app.join

/**
 * Being sealed, a when over AuthEvent can be exhaustive without an else branch.
 */
sealed class AuthEvent {
    data class AddScreen(val screenHistory: String) : AuthEvent()
    data object GoBackScreen : AuthEvent()
    data class GoogleSignIn(val idToken: String) : AuthEvent()

    data class SignUp(
        val email: String,
        val password: String,
        val userName: String
    ) : AuthEvent()

    data class Login(
        val email: String,
        val password: String
    ) : AuthEvent()

    data object SendVerificationEmail : AuthEvent()
    data class ChangeView(val view: String) : AuthEvent()
    data class ForgotPassword(val email: String) : AuthEvent()
    data class PerformSecureAction(val clickID: String) : AuthEvent()
    data object ResetForgotPassword : AuthEvent()
    data object ResetSignGoogle : AuthEvent()
}
