/*
 * Turns the platform's callback-based consent information update into a suspend call that returns
 * a Boolean and runs on the IO dispatcher. With no activity it returns false at once. Otherwise
 * the status listener and the failure callback are both handed the continuation, so whichever of
 * them fires supplies the result.
 */
package app.datacontrol2

import app.common.ConsentFormController
import app.common.ConsentFailureCallback
import app.common.ConsentStatusResumer
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GdprRegionCheck(private val consent: ConsentFormController) {

    suspend fun isGdprRegion(): Boolean = withContext(Dispatchers.IO) {
        ConsentInfoRequest(consent).request()
    }

    class ConsentInfoRequest(private val consent: ConsentFormController) {

        suspend fun request(): Boolean = suspendCoroutine { continuation ->
            val params = ConsentRequestParameters.Builder().build()
            val activity = consent.activity
            // Without an activity the request cannot be made, so the answer is false.
            if (activity == null) {
                continuation.resume(false)
                return@suspendCoroutine
            }

            val consentInfo = UserMessagingPlatform.getConsentInformation(activity)

            val listener = ConsentStatusResumer(continuation, consentInfo)

            val onFailure = ConsentFailureCallback(continuation)

            consentInfo.requestConsentInfoUpdate(activity, params, listener, onFailure)
        }
    }
}
