/*
 * Stops an in-flight remote chat reply and resets the related UI state. It cancels remoteAIChatJob
 * when one exists, empties pendingEvents and then writes true into one slot of uiState through
 * copy$default, keeping all other fields. The job and the queue are the same ones that
 * SetRemoteAIChatResult starts and fills, and that class's error branch resets them in the same
 * order.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Suspend lambda whose only captured value is the view model. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$cancelCreateAICreateNote$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelCreateAINote extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIChatsViewModel viewModel;

    public CancelCreateAINote(AIChatsViewModel aIChatsViewModel, Continuation<? super CancelCreateAINote> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = aIChatsViewModel;
    }

    // Returns a fresh instance bound to the same view model for each run.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new CancelCreateAINote(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelCreateAINote) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the job or queue is touched.
        ResultKt.throwOnFailure(obj);
        AIChatsViewModel aIChatsViewModel = this.viewModel;
        // The job is null until a reply has started. cancel(null) passes no cause.
        Job coroutineJob = aIChatsViewModel.remoteAIChatJob;
        // Without this null check, calling cancel before any reply started would throw a
        // NullPointerException.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        // Empties the queue filled by SetRemoteAIChatResult, so nothing queued before the cancel
        // is left behind.
        aIChatsViewModel.pendingEvents.clear();
        MutableState mutableStateFlow = aIChatsViewModel.uiState;
        // The true argument is the only value this call writes. The masks leave every other field
        // at its current value.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, true, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -513, 4095));
        return Unit.INSTANCE;
    }
}
