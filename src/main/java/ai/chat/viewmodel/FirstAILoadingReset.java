/*
 * Coroutine body that replaces the view model's uiState with a copy of the current AIChatState in
 * which one property is reset and all others are kept. create builds a fresh instance bound to the
 * same view model and a new continuation. invoke chains create and invokeSuspend. invokeSuspend
 * makes the single write and returns without suspending.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$hasFirstAILoadingHappened$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FirstAILoadingReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatsViewModel this$0;

    public FirstAILoadingReset(AIChatsViewModel aIChatsViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FirstAILoadingReset(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstAILoadingReset) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, so no state is written in
        // that case.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // In copy$default, each set bit in the three trailing masks keeps the current property and
        // each cleared bit takes the passed argument. -1 and 4095 keep everything in their groups,
        // and -2097153 is every bit but bit 21, so exactly one property changes. Every argument
        // here is null, false or zero, so that property gets such a value.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -2097153, 4095));
        return Unit.INSTANCE;
    }
}
