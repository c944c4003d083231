/*
 * Wraps one call to OverlayWindow.showPackageOverlay in a coroutine body for a CoroutineScope,
 * holding the window in f$0 and the package name. create copies both into a new instance for each
 * start, and invokeSuspend shows the overlay and completes with Unit without suspending.
 */
package app.blocker4;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.blocker3.OverlayWindow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.service.blocker_service.loop_rules_block.LoopRulesBlock$loopRulesOptionsBrowserBlocker$3", f = "LoopRulesBlock.kt", l = {}, m = "invokeSuspend")
public final class LoopRulesBrowserBlockerAction2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverlayWindow f$0;
    public final String $packageName;

    public LoopRulesBrowserBlockerAction2(OverlayWindow $tmp0, String str, Continuation<? super LoopRulesBrowserBlockerAction2> continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.f$0 = $tmp0;
        this.$packageName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The scope value is ignored; each start gets its own instance with the same captured
        // window and package name.
        return (Continuation<Unit>) (Continuation) new LoopRulesBrowserBlockerAction2(this.f$0, this.$packageName, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Builds a fresh instance through create and runs its body at once with Unit as the resume
        // value.
        return ((LoopRulesBrowserBlockerAction2) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so in that case the overlay is not shown.
        ResultKt.throwOnFailure($result);
        this.f$0.showPackageOverlay(this.$packageName);
        return Unit.INSTANCE;
    }
}
