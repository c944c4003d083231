/*
 * Coroutine body that stores a captured boolean in the view model's uiState, copying the current
 * AIChatState with a single property replaced. The value is fixed at construction and passed on by
 * create, so every instance writes the same flag. invoke runs create and then invokeSuspend, which
 * finishes without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$historyRecallElreRex$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryRecallElreRex extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set once in the constructor. create copies it into the new instance, so repeated runs write
    // the same value.
    public final boolean $enabled;
    public final AIChatsViewModel this$0;

    public HistoryRecallElreRex(AIChatsViewModel aIChatsViewModel, Continuation continuation2, boolean z2) {
        super(2, continuation2);
        this.this$0 = aIChatsViewModel;
        this.$enabled = z2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new HistoryRecallElreRex(this.this$0, continuation2, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryRecallElreRex) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result first, leaving uiState untouched when the coroutine was
        // resumed with an error.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // The first and third masks keep all properties, while -8193 clears only bit 13 of the
        // second mask. Exactly one property takes the passed argument, and every argument at a set
        // bit is discarded.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, this.$enabled, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -8193, 4095));
        return Unit.INSTANCE;
    }
}
