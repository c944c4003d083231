package billing.proxy

import ai.chat.repository2.AIChatRepository
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.TaskCompletionSource
import request.ServiceRequest
import service.ServiceClient
import service.TaskCallback

/**
 * Handles the external offer dialog result of [ProxyBillingActivityV2] and sends a
 * [ServiceRequest] to the remote service of a [ServiceClient].
 *
 * [payload] holds the activity, the request or the repository, depending on the use.
 */
class ProxyBillingListener :
    RemoteCall<ServiceClient, Any?>,
    ActivityResultCallback<ActivityResult>
    {

        /**
         * Each callback casts this to its own type. onActivityResult expects a
         * ProxyBillingActivityV2 and accept expects a ServiceRequest. Any other value, or null,
         * makes the cast throw.
         */
        var payload: Any? = null

        constructor(repository: AIChatRepository) {
            payload = repository
        }

        /**
         * Leaves payload null, so it must be assigned before either callback runs.
         */
        constructor()

       /**
     * Forwards the dialog result to the activity's result receiver, logs unexpected results
     * and finishes the activity.
     *
     * @param result The result of the external offer dialog.
     */
        override fun onActivityResult(result: ActivityResult) {
            val activity = payload as ProxyBillingActivityV2
            val data = result.data
            val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode

            val resultReceiver = activity.d
            // If there is no receiver, the result is dropped, but the activity still finishes
            // below.
            resultReceiver?.send(responseCode, data?.extras)

            // Logs unless resultCode is RESULT_OK (-1) and the billing response code is 0.
            if (result.resultCode != -1 || responseCode != 0) {
                zze.zzl("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: ${result.resultCode} and billing's responseCode: ${responseCode}")
            }
            activity.finish()
        }

     /**
     * Sends the request held in [payload] to the client's service, completing [source] through the callback.
     */
        override fun accept(client: ServiceClient, source: TaskCompletionSource<Any?>) {
            val request = payload as ServiceRequest
            // source is completed through TaskCallback when the service answers.
            client.service.execute(request, TaskCallback(source))
        }
    }
