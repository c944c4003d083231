/*
 * Wraps one untyped target whose meaning depends on the method called: a decay spec for flings, an
 * analytics engine for event logging, a map of work records keyed by generation id, or a context
 * for building the transport component. Each method casts target to the type it needs, so a holder
 * must be used only through the methods that match what it was built with. A wrong pairing fails
 * with a ClassCastException. The no-argument constructor supplies the empty map that the
 * work-record methods use.
 */
package app.scheduler.api

import analytics.AnalyticsEngine
import analytics.AnalyticsRuntime
import analytics.EventLogger
import analyticstasks.LogEventTask
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import anim.AnimationStates
import anim.DecaySpec
import backends.ContextFactoryProvider
import backends.RegistryFactory
import fling.FlingAnimations
import fling.FlingContinuation
import fling.FlingHandler
import fling.FlingResult
import inject.CachingProvider
import inject.InstanceProvider
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scheduling.ClockFactory
import scheduling.SchedulerFactory
import scheduling.WorkSchedulerFactory
import scroll.ScrollerScope
import store.ConfigFactory
import store.EventStoreFactory
import store.SchemaFactory
import transport.ExecutorModule
import transport.RuntimeFactory
import transport.TransportComponent
import uploader.UploaderFactory
import uploader.WorkInitializerFactory
import workmodel.WorkGenerationId

@Suppress("UNCHECKED_CAST")
class ComponentHolder(@JvmField var target: Any?) : FlingHandler, EventLogger {

    /**
     * Starts with an empty insertion-ordered map, which getOrCreate, remove2 and
     * removeByWorkSpecId expect.
     */
    constructor() : this(LinkedHashMap<Any?, Any?>())

    /**
     * The argument is ignored and target starts as null, so createComponent fails unless target is
     * assigned first.
     */
    constructor(placeholder: Int) : this(null)

    override fun performFling(
        scope: ScrollerScope,
        start: Float?,
        velocity: Float?,
        onFrame: (Any?) -> Any?,
        continuation: FlingContinuation,
    ): Any? {
        // start and velocity must be non-null, since !! throws on null, and target must hold the
        // decay spec.
        val result = FlingAnimations.animateFling(
            scope,
            start!!,
            AnimationStates.create(0.0f, velocity!!, 28),
            target as DecaySpec,
            onFrame,
            continuation,
        )
        // When the animation suspends, the marker is returned unchanged so the caller resumes
        // through continuation later; only a finished run is cast to FlingResult.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as FlingResult
    }

    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val engine = target as AnalyticsEngine
        // A null or empty appId drops the event. The error is recorded only when the engine has a
        // runtime, and nothing is scheduled either way.
        if (TextUtils.isEmpty(appId)) {
            val runtime = engine.runtime
            if (runtime != null) {
                val log = runtime.log
                // The runtime's log is passed through checkInitialized before its errors log is
                // written to.
                AnalyticsRuntime.checkInitialized(log)
                log.errors.log(name, "AppId not known when logging event")
            }
            return
        }
        // With a known appId, logging is handed to a LogEventTask on the engine's scheduler,
        // carrying this holder and all three arguments.
        engine.scheduler().runTask(LogEventTask(this, appId, name, params))
    }

    fun getOrCreate(id: WorkGenerationId): WorkRecord {
        // Returns the record already stored for id, or stores and returns a new one, so repeated
        // calls with the same id share one record.
        return (target as LinkedHashMap<WorkGenerationId, WorkRecord>).getOrPut(id) { WorkRecord(id) }
    }

    fun remove2(id: WorkGenerationId): WorkRecord? {
        // Returns null when no record exists for id.
        return (target as LinkedHashMap<WorkGenerationId, WorkRecord>).remove(id)
    }

    fun removeByWorkSpecId(workSpecId: String): List<WorkRecord> {
        val records = target as LinkedHashMap<WorkGenerationId, WorkRecord>
        // filterKeys copies the matching entries into a new map before their keys are removed from
        // the backing map, so the returned values outlive the removal. For example, two
        // generations with the same workSpecId are both removed and returned. No match gives an
        // empty list.
        return records.filterKeys { it.workSpecId == workSpecId }
            .apply { records.keys.removeAll(keys) }
            .values.toList()
    }

    /** Builds the transport component from the context held in [target]. */
    fun createComponent(): TransportComponent {
        // A null target fails with IllegalStateException naming the Context class.
        val context = target as Context? ?: error("${Context::class.java.canonicalName} must be set")
        val component = TransportComponent()
        // Fields are assigned in dependency order because later steps read contextProvider,
        // schemaFactory, executorProvider and registryProvider back from the component, so each
        // must be set before the line that reads it.
        component.executorProvider = CachingProvider.wrap(ExecutorModule.Holder.INSTANCE)
        val contextProvider = InstanceProvider(context)
        component.contextProvider = contextProvider
        val contextFactoryProvider = ContextFactoryProvider(contextProvider)
        component.registryProvider = CachingProvider.wrap(RegistryFactory(contextProvider, contextFactoryProvider))
        val schemaContext = component.contextProvider
        component.schemaFactory = SchemaFactory(schemaContext)
        val configProvider = CachingProvider.wrap(ConfigFactory(schemaContext))
        component.configProvider = configProvider
        val schemaFactory = component.schemaFactory
        val storeProvider = CachingProvider.wrap(EventStoreFactory(schemaFactory, configProvider))
        component.storeProvider = storeProvider
        val clockFactory = ClockFactory()
        val schedulerContext = component.contextProvider
        val workSchedulerFactory = WorkSchedulerFactory(schedulerContext, storeProvider, clockFactory)
        val executorProvider = component.executorProvider
        val registryProvider = component.registryProvider
        // The same storeProvider fills several parameters of the scheduler, uploader and
        // initializer factories.
        val schedulerFactory = SchedulerFactory(executorProvider, registryProvider, workSchedulerFactory, storeProvider, storeProvider)
        val uploaderFactory = UploaderFactory(
            schedulerContext,
            registryProvider,
            storeProvider,
            workSchedulerFactory,
            executorProvider,
            storeProvider,
            storeProvider,
        )
        val initializerFactory = WorkInitializerFactory(executorProvider, storeProvider, workSchedulerFactory, storeProvider)
        // The runtime provider comes last because it is built from all three factories above.
        component.runtimeProvider = CachingProvider.wrap(RuntimeFactory(schedulerFactory, uploaderFactory, initializerFactory))
        return component
    }
}
