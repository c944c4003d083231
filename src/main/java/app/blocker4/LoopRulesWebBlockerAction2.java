/*
 * Wraps one call to OverlayWindow.showCaptureOverlay in a coroutine body for a CoroutineScope,
 * passing false as its last argument, the only difference from LoopRulesWebBlockerAction. The
 * window, settings store, URL and day schedule are captured at construction. create copies them
 * into a fresh instance per start, and invokeSuspend makes the call and completes with Unit
 * without suspending.
 */
package app.blocker4;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.blocker3.OverlayWindow;

import kotlin.coroutines.Continuation;

import app.schedule.DaySchedule;
import app.schedule.StoredSettings;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.service.blocker_service.loop_rules_block.LoopRulesBlock$loopRulesOptionsWebBlocker$3", f = "LoopRulesBlock.kt", l = {}, m = "invokeSuspend")
public final class LoopRulesWebBlockerAction2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverlayWindow $this$iv;
    public final StoredSettings $db;
    public final String $url;
    public final DaySchedule $options;

    public LoopRulesWebBlockerAction2(OverlayWindow this_$iv, StoredSettings db, String str, DaySchedule daySchedule, Continuation<? super LoopRulesWebBlockerAction2> continuation) {
        // Arity 2 covers the scope and continuation parameters of invoke.
        super(2, (Continuation) continuation);
        this.$this$iv = this_$iv;
        this.$db = db;
        this.$url = str;
        this.$options = daySchedule;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is dropped; each start gets its own instance with the same four captured
        // values.
        return (Continuation<Unit>) (Continuation) new LoopRulesWebBlockerAction2(this.$this$iv, this.$db, this.$url, this.$options, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Builds a fresh instance and runs its body at once with Unit as the resume value.
        return ((LoopRulesWebBlockerAction2) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so showCaptureOverlay runs only on success.
        ResultKt.throwOnFailure($result);
        this.$this$iv.showCaptureOverlay(this.$db, this.$url, this.$options, false);
        return Unit.INSTANCE;
    }
}
