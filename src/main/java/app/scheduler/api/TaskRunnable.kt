/*
 * Carries a kind and two untyped arguments and, when run, casts them to whatever that kind needs,
 * so the creator must pair each kind with matching argument types. Kind 0 notifies execution
 * listeners under the processor's lock. Kind 1 fetches the audio manager and then opens a ready
 * signal. Kind 2 prunes work specs listed by the database. Kinds 3 to 6 and the fallback pass
 * their arguments on to helpers on other objects.
 */
package app.scheduler.api

import android.content.Context
import android.media.AudioManager
import androidx.work.impl.WorkDatabase
import audio.AudioManagerHolder
import boundsapi.BoundsReceiver
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.google.BillingWrapper
import mediaevents.AudioSinkEvent
import mediautil.PlatformInfo
import mediautil.ReadySignal
import pruning.WorkPruner
import viewhost.BoundsOwner
import workmodel.WorkGenerationId

/**
 * A [Runnable] that performs one of several small actions, chosen by [kind].
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    public override fun run() {
        when (kind) {
            0 -> {
                // Notifies every execution listener while holding the processor's lock.
                val processor = first as WorkProcessor
                // A null id is passed to the listeners as it is, with false as the second
                // argument.
                val id = second as WorkGenerationId?
                synchronized(processor.lock) {
                    val listeners = processor.executionListeners
                    for (index in 0 until listeners.size) {
                        (listeners[index] as ExecutionListener).onExecuted(id, false)
                    }
                }
            }
            1 -> {
                val context = first as Context
                val signal = second as ReadySignal
                // The manager is stored before the signal opens, so code waiting on the signal
                // finds it set; the stored value may be null.
                AudioManagerHolder.audioManager = context.getSystemService("audio") as AudioManager?
                signal.open()
            }
            2 -> {
                val database = first as WorkDatabase
                val workManager = second as WorkManagerCore
                val idsToPrune = database.B().o()
                // Each returned entry is cast to String and pruned against the work manager in
                // turn, and an empty result prunes nothing.
                for (workSpecId in idsToPrune) {
                    WorkPruner.prune(workManager, workSpecId as String)
                }
            }
            3 -> {
                val event = first as AudioSinkEvent
                val error = second as Exception?
                val owner = event.owner
                val sdkInt = PlatformInfo.sdkInt
                owner.`this$0`.s.E(error)
            }
            4 -> {
                val owner = first as BoundsOwner
                val bounds = second as kotlin.jvm.internal.E_2
                (owner.receiver() as BoundsReceiver).applyBounds(bounds.a)
            }
            5 -> {
                // Kinds 5 to 7 only hand both arguments to a static helper.
                CrashlyticsCore.h(first as CrashlyticsCore, second as Map<*, *>)
            }
            6 -> {
                FirestoreClient.n(first as FirestoreClient, second as EventListener<*>)
            }
            else -> {
                // Every kind not matched above, including negative values, ends here.
                BillingWrapper.d(first as (Any?) -> Any?, second as PurchasesError)
            }
        }
    }
}
