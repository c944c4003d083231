/*
 * When run, it waits 1.5 seconds and then calls onVerified, but only if the login step is
 * COMPLETED at that moment; otherwise it returns at once.
 */
package app.home2

import app.auth.phone.AuthStep
import app.home.state.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PhoneVerificationTimeoutEffect(
    private val viewModel: LoginState,
    private val onVerified: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.currentStep == AuthStep.COMPLETED) {
            delay(1500L)
            onVerified()
        }
    }
}
