/*
 * Wraps one call to OverlayWindow.showPackageOverlay in a coroutine body that a CoroutineScope can
 * launch. The window and package name are captured at construction. create copies them into a new
 * instance for each start, and invokeSuspend shows the overlay for that package, then finishes
 * with Unit without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.service.blocker_service.loop_rules_block.LoopRulesBlock$loopRulesOptionsBrowserBlocker$2", f = "LoopRulesBlock.kt", l = {}, m = "invokeSuspend")
public final class LoopRulesBrowserBlockerAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverlayWindow this$0;
    public final String $packageName;

    public LoopRulesBrowserBlockerAction(OverlayWindow this_$iv, String str, Continuation<? super LoopRulesBrowserBlockerAction> continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this$0 = this_$iv;
        $packageName = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored; only the captured window and package name carry over.
        return (Continuation<Unit>) (Continuation) new LoopRulesBrowserBlockerAction(this$0, $packageName, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Builds a fresh instance through create and runs its body at once with Unit as the resume
        // value.
        return ((LoopRulesBrowserBlockerAction) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so in that case the overlay is not shown.
        ResultKt.throwOnFailure($result);
        this$0.showPackageOverlay($packageName);
        return Unit.INSTANCE;
    }
}
