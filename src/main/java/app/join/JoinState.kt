/*
 * Holds the join flow's screen state: the user, error and success messages, screen history, and
 * per-action loading and completion flags. It also holds the current view, which starts as "join".
 * Every field has a default, so JoinState() is the starting state and updates are made as new
 * copies. Two derived properties read single flags.
 */
package app.join

import com.veldelix.focs.feature_focs.domain.model.user.User

data class JoinState(
    val user: User? = null,
    val error: String = "",
    val success: String = "",
    val screenHistory: List<String> = emptyList(),
    val signUpCompleted: Boolean = false,
    val signGoogleCompleted: Boolean = false,
    val signUpLoading: Boolean = false,
    val networkStatus: Boolean = false,
    val verifyEmailSignal: Boolean = false,
    val loginLoading: Boolean = false,
    val signGoogleLoading: Boolean = false,
    val forgotPasswordLoading: Boolean = false,
    val performSecureActionLoadingLogin: Boolean = false,
    val performSecureActionLoadingSkip: Boolean = false,
    val performSecureActionLoadingSignUp: Boolean = false,
    val performSecureActionCompleted: Boolean = false,
    val clickID: String = "",
    val sendVerificationMailLoading: Boolean = false,
    val logInCompleted: Boolean = false,
    val forgotPasswordCompleted: Boolean = false,
    val sendVerificationMailCompleted: Boolean = false,
    val verificationCompleted: Boolean = false,
    val enableSecure: Boolean = false,
    val view: String = "join",
    val back: Boolean = true
) {
    /** The secure action already ran, so the join screens switch view directly. */
    val canChangeView: Boolean get() = performSecureActionCompleted
    /**
     * A secure action is allowed only while networkStatus is true, and no other flag is checked.
     */
    val canPerformSecureAction: Boolean get() = networkStatus
}
