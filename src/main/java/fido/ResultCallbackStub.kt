package fido

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.fido.zzq
import com.google.android.gms.tasks.TaskCompletionSource

/** Binder callback of a FIDO2 sign request: completes the task with the returned PendingIntent. */
class ResultCallbackStub(private val source: TaskCompletionSource<Any?>) : zzq() {
    override fun zzb(status: Status, pendingIntent: PendingIntent?) {
        TaskUtil.setResultOrApiException(status, pendingIntent, source)
    }
}
