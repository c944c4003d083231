/*
 * Turns the platform MeasurementManager's callback API into suspend functions. Each public method
 * hands off to a private top-level helper. The helper suspends with suspendCancellableCoroutine
 * and passes the platform call a DirectExecutor and a ContinuationCallback built on that
 * continuation. Request-object variants first convert their argument into the platform request
 * type. The multi-URI registerSource fans out one child coroutine per URI inside coroutineScope,
 * so it returns only after every child has finished.
 */
package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import callback.ContinuationCallback
import executor.DirectExecutor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The wrapped platform manager is public and is the single object that every private helper below
 * reaches through.
 */
open class MeasurementManagerImplCommon constructor(
    val mMeasurementManager: MeasurementManager
) : MeasurementClient() {
    override suspend fun getMeasurementApiStatus(): Int {
        return getMeasurementApiStatusImpl(this)
    }

    open suspend fun registerSource(
        request: InsertDataActionBuilder4
    ) {
        // Uses the request overload, which registers several URIs that share one input event,
        // unlike the single-Uri override below.
        registerSourceRequestImpl(this, request)
    }

    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) {
        registerSourceImpl(this, attributionSource, inputEvent)
    }

    override suspend fun registerTrigger(trigger: Uri) {
        registerTriggerImpl(this, trigger)
    }

    open suspend fun deleteRegistrations(deletionRequest: FilesEvent) {
        deleteRegistrationsImpl(this, deletionRequest)
    }

    open suspend fun registerWebTrigger(request: InsertDataActionBuilder5) {
        registerWebTriggerImpl(this, request)

    }

    open suspend fun deleteRegistrationsByFilter(request: DeletionByFilterRequest) {
        deleteRegistrationsByFilterImpl(this, request)

    }

}

/**
 * Suspends until the callback built on the continuation receives the platform's Int status.
 */
private suspend fun getMeasurementApiStatusImpl(measurementManager: MeasurementManagerImplCommon): Int =
    suspendCancellableCoroutine { continuation ->
        measurementManager.mMeasurementManager.getMeasurementApiStatus(
            DirectExecutor(), ContinuationCallback(continuation)
        )
    }

// Registers each source of the request in its own child coroutine.
private suspend fun registerSourceRequestImpl(
    measurementManager: MeasurementManagerImplCommon, request: InsertDataActionBuilder4
) = coroutineScope {
    // An empty registrationUris launches nothing and returns at once; three URIs start three
    // concurrent platform registerSource calls, all passing the same request.inputEvent.
    request.registrationUris.forEach { uri ->
        launch {
            registerSourceImpl(measurementManager, uri, request.inputEvent)
        }
    }
}

/**
 * inputEvent is nullable and is passed to the platform unchanged.
 */
private suspend fun registerSourceImpl(
    measurementManager: MeasurementManagerImplCommon, attributionSource: Uri, inputEvent: InputEvent?
) = suspendCancellableCoroutine { continuation ->
    measurementManager.mMeasurementManager.registerSource(
        attributionSource, inputEvent, DirectExecutor(), ContinuationCallback(continuation)
    )
}

private suspend fun registerTriggerImpl(
    measurementManager: MeasurementManagerImplCommon, trigger: Uri
) = suspendCancellableCoroutine { continuation ->
    measurementManager.mMeasurementManager.registerTrigger(
        trigger, DirectExecutor(), ContinuationCallback(continuation)
    )
}

/**
 * The request is converted with toOutcomeReceiverRequest before it reaches the platform.
 */
private suspend fun deleteRegistrationsImpl(
    measurementManager: MeasurementManagerImplCommon, deletionRequest: FilesEvent
) = suspendCancellableCoroutine { continuation ->
    measurementManager.mMeasurementManager.deleteRegistrations(
        deletionRequest.toOutcomeReceiverRequest(), DirectExecutor(), ContinuationCallback(
            continuation
        )
    )
}

private suspend fun registerWebTriggerImpl(
    measurementManager: MeasurementManagerImplCommon, request: InsertDataActionBuilder5
) = suspendCancellableCoroutine { continuation ->
    measurementManager.mMeasurementManager.registerWebTrigger(
        request.toOutcomeReceiverRequest(), DirectExecutor(), ContinuationCallback(
            continuation
        )
    )
}

/**
 * Calls the same platform deleteRegistrations as deleteRegistrationsImpl, but builds its argument
 * from request.selectedData().toRequest().
 */
private suspend fun deleteRegistrationsByFilterImpl(
    measurementManager: MeasurementManagerImplCommon, request: DeletionByFilterRequest
) = suspendCancellableCoroutine { continuation ->
    measurementManager.mMeasurementManager.deleteRegistrations(
        request.selectedData().toRequest(), DirectExecutor(), ContinuationCallback(
            continuation
        )
    )
}
