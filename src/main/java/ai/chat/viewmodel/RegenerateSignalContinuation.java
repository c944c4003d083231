/*
 * Suspend lambda that stores a regenerate flag and a request signal in the AIChatsViewModel UI
 * state. Both values are captured at construction and carried into each new instance by create.
 * They are passed to AIChatState.copy together, so both land in a single state update. It
 * completes without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$regenerateRequestSignal$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegenerateSignalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatsViewModel this$0;
    // Written alongside the signal; a given instance always writes the same pair, so a different
    // request needs a new lambda.
    public final boolean $b;
    public final int $regenarateRequestSignal1;

    public RegenerateSignalContinuation(AIChatsViewModel aIChatsViewModel, boolean z, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = aIChatsViewModel;
        this.$b = z;
        this.$regenarateRequestSignal1 = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegenerateSignalContinuation(this.this$0, this.$b, this.$regenarateRequestSignal1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegenerateSignalContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiStateFlow;
        // Reads the state and writes the copy back in one expression; only $b and
        // $regenarateRequestSignal1 come from this lambda, and every other argument is a fixed
        // null, false or zero.
        mutableStateFlow.setValue(AIChatState.copy((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, this.$b, this.$regenarateRequestSignal1, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -1572865, 4095));
        return Unit.INSTANCE;
    }
}
