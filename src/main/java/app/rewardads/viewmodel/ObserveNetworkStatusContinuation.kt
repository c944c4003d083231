/*
 * Reacts to network changes by recording connectivity, starting an integrity check and restarting
 * the sign-in listener when connected. On every emission it computes a SHA-1 fingerprint of the
 * app's signing certificate as colon-separated uppercase hex and launches
 * checkAppIntegrityCoroutine with it on the IO dispatcher. It then copies the connectivity flag
 * into the errorMessage state. On a connected emission it cancels the previous auth listener and
 * launches listenAuthContinuation, keeping the job in a local variable.
 */
package app.rewardads.viewmodel

import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.NetworkMonitor
import java.security.MessageDigest

suspend fun PlanListViewModel.observeNetworkStatusContinuation() {
    // authJob is local to this call, so cancelling reaches only listeners launched by this
    // collection.
    var authJob: Job? = null
    (this.networkStatusUseCase.monitor as NetworkMonitor)
        .networkStatus()
        .collect { isConnected ->
            val context =
                this@observeNetworkStatusContinuation.context
            val packageName =
                context.packageName
            val packageManager =
                context.packageManager
            // Holds the formatted string, not raw bytes: bytes 0x0A and 0xFF become "0A:FF", and a
            // 20-byte SHA-1 gives 59 characters.
            val signatureBytes =
                try {
                    val signingCertificateSha1 =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val packageInfo =
                                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                            val signingInfo = packageInfo.signingInfo
                                ?: throw RuntimeException("Signing info is null")
                            // With several signers the APK content signers are used; otherwise the
                            // signing certificate history is used.
                            val signers =
                                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners
                                else signingInfo.signingCertificateHistory

                            MessageDigest
                                .getInstance("SHA-1")
                                .run {
                                    // Only the first signer is hashed
                                    signers
                                        ?.firstOrNull()
                                        ?.toByteArray()
                                        ?.let { update(it) }
                                    // If no signer is available nothing is fed to the digest, so
                                    // the hash of empty input is returned rather than an error.
                                    digest()
                                }
                        } else {
                            // Below API 28: legacy signatures
                            @Suppress("DEPRECATION")
                            val packageInfo =
                                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

                            MessageDigest
                                .getInstance("SHA-1")
                                .run {
                                    packageInfo
                                        .signatures
                                        ?.firstOrNull()
                                        ?.toByteArray()
                                        ?.let { update(it) }
                                    digest()
                                }
                        }

                    signingCertificateSha1.joinToString(
                        separator = ":",
                    ) { "%02X".format(it) }
                } catch (e: Exception) {
                    // Any failure, such as a missing package or null signing info, is wrapped in a
                    // RuntimeException, which ends this collection.
                    throw RuntimeException("Failed to get application signature", e)
                }

            // The check is launched again on every emission and runs apart from this collector.
            this@observeNetworkStatusContinuation.viewModelScope.launch(
                context = Dispatchers.IO,
                block = {
                    checkAppIntegrityCoroutine(
                        signatureBytes,
                    )
                },
            )

            (this@observeNetworkStatusContinuation
                .errorMessage)
                .value =
                (this@observeNetworkStatusContinuation
                    .errorMessage)
                    .value
                    .copy(
                        networkStatus =
                            isConnected,
                    )
            // A disconnected emission leaves any running auth listener untouched.
            if (isConnected) {
                    // A new auth listener is launched on each connected emission. The listener
                    // started earlier is cancelled first.
                    authJob?.cancel()
                    // Launched after networkStatus is set, so the new listener's own network check
                    // reads true.
                    authJob = this@observeNetworkStatusContinuation.viewModelScope.launch(
                        context = Dispatchers.IO,
                        block = {
                            listenAuthContinuation()
                        },
                    )
            }
        }

}
