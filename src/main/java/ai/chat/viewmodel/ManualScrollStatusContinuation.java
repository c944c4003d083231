/*
 * Suspend lambda bound to an AIChatsViewModel that replaces the view model's uiStateFlow value
 * with a copy of the current AIChatState, built by AIChatState.copy. It captures nothing but the
 * view model, and its body finishes without suspending, so each run makes exactly one state write.
 * invoke builds a fresh instance through create and then runs invokeSuspend with Unit.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$manuelScrollStatus$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ManualScrollStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose uiStateFlow is read and written; create passes it on, so every fresh
    // instance targets the same state holder.
    public final AIChatsViewModel this$0;

    public ManualScrollStatusContinuation(final AIChatsViewModel this$0, final Continuation completion) {
        super(2, completion);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ManualScrollStatusContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ManualScrollStatusContinuation) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so the state write below happens
        // only on a normal start.
        ResultKt.throwOnFailure(o);
        final MutableState uiStateFlow = this.this$0.uiStateFlow;
        // The only inputs are the current state and fixed null, false and zero arguments, so the
        // written state depends on nothing captured by this lambda.
        uiStateFlow.setValue(AIChatState.copy((AIChatState) uiStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -2049, 4095));
        return Unit.INSTANCE;
    }
}
