/*
 * Drives the join screen: a Compose mutableStateOf holds a JoinState, and every handler replaces
 * it through copy(). Construction starts four background jobs on viewModelScope and seeds view and
 * back from the SavedStateHandle. handleEvent maps each AuthEvent to one of two paths. Some events
 * make an immediate state copy. Others launch a coroutine that hands this view model to a helper
 * class, which reads its collaborators and writes uiState back. The signing-certificate hash is
 * computed synchronously before any job that takes it is launched.
 */
package app.join

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datasource.RepositoryHolder
import app.domain.perform.SecureFetcher
import perform.secure.PerformSecureUseCase
import app.di3.BaseApplication
import network.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.security.MessageDigest

/**
 * Collaborators are public vals so that helper classes receiving this instance can reach them, as
 * SignUpContinuation does with apiClient and hostContext.
 */
class JoinViewModel(
    val authRepository: PerformSecureUseCase,
    val userRepository: SecureFetcher,
    val eventTracker: RepositoryHolder,
    val preferences: RepositoryHolder,
    val localStore: RepositoryHolder,
    val navigator: RepositoryHolder,
    val analyticsTracker: RepositoryHolder,
    val scope: RepositoryHolder,
    val apiClient: RepositoryHolder,
    val sessionStore: RepositoryHolder,
    val validator: NetworkMonitor,
    val inputValidator: RepositoryHolder,
    val configStore: RepositoryHolder,
    val deepLinkHandler: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
    val hostContext: BaseApplication
) : ViewModel() {

    /**
     * This is the single state holder for the screen; SignUpContinuation switches to
     * Dispatchers.Main before reading or writing it.
     */
    val uiState = mutableStateOf(JoinState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            GetPerformSecureCoroutine(this@JoinViewModel)()
        }
        // The hash is computed on the constructing thread, so a failure in computeSigningHash
        // throws out of init and the view model is not created.
        val hash = computeSigningHash(hostContext)
        viewModelScope.launch(Dispatchers.IO) {
            checkAppIntegrity(this@JoinViewModel, hash)
        }
        viewModelScope.launch(Dispatchers.IO) {
            ListenAuthLambda(this@JoinViewModel)()
        }
        viewModelScope.launch {
            NetworkStatusObserver(this@JoinViewModel).observe()
        }
        // A missing "view" key falls back to "join" and a missing "back" key to true; the jobs
        // launched above may already be running when this write happens.
        uiState.value = uiState.value.copy(
            view = savedStateHandle.get<String>("view") ?: "join",
            back = savedStateHandle.get<Boolean>("back") ?: true
        )
    }

    /**
     * This launches a user reload on IO and returns without waiting; SignUpContinuation calls it
     * after a successful sign-up.
     */
    fun reloadState(){
        viewModelScope.launch(Dispatchers.IO) {
            GetUserCoroutine(this@JoinViewModel)()
        }
    }

    // SHA-1 fingerprint of the app's first signing certificate, hex bytes joined by ':'
    fun computeSigningHash(context: Context): String {
        val packageName = context.packageName
        val packageManager = context.packageManager

        try {
            val digest: ByteArray
            // On API 28 and up, SigningInfo is used: with multiple signers the APK's current
            // signers are read, otherwise the certificate history.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = packageInfo.signingInfo
                    ?: throw RuntimeException("Signing info is null")

                val signers = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }

                val md = MessageDigest.getInstance("SHA-1")
                // Only the first certificate is hashed; if the array is null or empty, no bytes
                // are fed to the digest.
                signers?.firstOrNull()?.let { md.update(it.toByteArray()) }
                digest = md.digest()
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val signatures = packageInfo.signatures

                val md = MessageDigest.getInstance("SHA-1")
                signatures?.firstOrNull()?.let { md.update(it.toByteArray()) }
                digest = md.digest()
            }

            // Each byte becomes two uppercase hex digits, so bytes 0x0A and 0xFF give "0A:FF", and
            // a 20-byte SHA-1 digest yields 59 characters.
            return digest.joinToString(":") {
                "%02X".format(it)
            }

        } catch (e: Exception) {
            // Any failure, including the null-signing-info exception thrown above, is rethrown as
            // a RuntimeException with the original as its cause.
            throw RuntimeException("Failed to get application signature", e)
        }
    }

    // ── Entrada principal ─────────────────────────────────────────────────────
    fun handleEvent(event: AuthEvent) {
        // State-only events are applied immediately on the calling thread, while auth work is
        // launched on Dispatchers.IO and returns at once. ChangeView clears clickID. AddScreen
        // appends only when the screen differs from the last entry, so the same screen twice in a
        // row is recorded once.
        when (event) {

            is AuthEvent.ChangeView ->
                uiState.value = uiState.value.copy(
                    clickID         = "",
                    view            = event.view,
                )

            is AuthEvent.AddScreen -> if(event.screenHistory != uiState.value.screenHistory.lastOrNull()) uiState.value = uiState.value.copy(
                screenHistory = listOf(*uiState.value.screenHistory.toTypedArray(), event.screenHistory)
            )

            is AuthEvent.GoBackScreen -> {
                val hist = uiState.value.screenHistory
                when{
                    // With history [join, login, forgot], the last entry is dropped and view
                    // becomes login, the new last entry.
                    hist.size > 1 -> {
                        val previous = hist[hist.size - 2]
                        uiState.value = uiState.value.copy(
                            screenHistory = hist.dropLast(1),
                            view = previous
                        )
                    }
                    // Popping the only entry empties the history and returns to "join"; an empty
                    // history leaves the state unchanged.
                    hist.size == 1 -> {
                        uiState.value = uiState.value.copy(
                            screenHistory = listOf(),
                            view = "join"
                        )
                    }
                }
            }

            is AuthEvent.Login ->
                viewModelScope.launch(Dispatchers.IO) {
                    LogInLambda(this@JoinViewModel, event.email, event.password)()
                }

            is AuthEvent.SignUp ->
                viewModelScope.launch(Dispatchers.IO) {
                    SignUpContinuation(
                        event.email,
                        event.password,
                        this@JoinViewModel,
                        event.userName
                    ).run()
                }

            is AuthEvent.GoogleSignIn ->
                viewModelScope.launch(Dispatchers.IO) {
                    signInWithGoogleSuspend(event.idToken)
                }

            is AuthEvent.ForgotPassword ->
                viewModelScope.launch(Dispatchers.IO) {
                    ForgotPasswordCoroutine(this@JoinViewModel, event.email)()
                }

            is AuthEvent.ResetForgotPassword ->
                uiState.value = uiState.value.copy(forgotPasswordCompleted = false)

            is AuthEvent.ResetSignGoogle ->
                uiState.value = uiState.value.copy(signGoogleCompleted = false)

            is AuthEvent.SendVerificationEmail ->
                viewModelScope.launch(Dispatchers.IO) {
                    // Both calls run in one coroutine, so the verification listener starts only
                    // after the send call returns.
                    sendVerificationEmailSuspend()
                    ListenVerificationEmailManualLambda(this@JoinViewModel)()
                }

            is AuthEvent.PerformSecureAction -> {
                // clickID is stored before the job starts, and a fresh signing hash is computed on
                // the calling thread for every action.
                uiState.value = uiState.value.copy(clickID = event.clickID)
                val hash = computeSigningHash(hostContext)
                viewModelScope.launch(Dispatchers.IO) {
                    PerformSecureActionJob(this@JoinViewModel, hash, event.clickID).run()
                }
            }
        }
    }
}
