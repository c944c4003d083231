/*
 * Handles one Resource emitted while a remote chat reply streams in. Each non-null Success2 item
 * writes fCoinSpent plus the item's token count into state and appends the item's body to
 * pendingEvents under its lock. It starts TextQueueProcessor as remoteAIChatJob when no active job
 * exists, and raises scrollSignal if it is not already set. An Error2 cancels that job, clears the
 * queue and writes the message, or a fixed fallback, into two slots of uiState. Loading2 changes
 * nothing and any other subtype throws. CancelCreateAINote resets the same job and queue.
 */
package ai.chat.viewmodel;

import Ri.h0_2;

import c0.a1_2;

import app.common.Resource;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModelKt;

import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem;

/**
 * Each instance handles one emission. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$setRemoteAIChat$1$3$1$4$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetRemoteAIChatResult extends SuspendLambda implements Function2 {
    // The emission to apply. Its data is read as an EmittedAIChatItem.
    public final Resource<EmittedAIChatItem> result;
    public final AIChatsViewModel viewModel;

    public SetRemoteAIChatResult(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.result = resource;
        this.viewModel = aIChatsViewModel;
    }

    // Returns a fresh instance with the same view model and resource.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SetRemoteAIChatResult(this.viewModel, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRemoteAIChatResult) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the queue or job is touched.
        ResultKt.throwOnFailure(obj);
        Resource<EmittedAIChatItem> resource = this.result;
        if (resource instanceof Resource.Success2) {
            EmittedAIChatItem emittedAIChatItem = (EmittedAIChatItem) ((Resource.Success2) resource).data;
            // A Success2 with null data is ignored: no state change, no queueing and no job start.
            if (emittedAIChatItem != null) {
                AIChatsViewModel aIChatsViewModel = this.viewModel;
                a1_2 mutableStateFlow = aIChatsViewModel.uiState;
                // Example: with fCoinSpent at 120 and an item of 30 tokens, 150 is written. Both
                // getValue calls read the same uiState, so they see the same current value.
                mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, ((AIChatState) aIChatsViewModel.uiState.getValue()).fCoinSpent + emittedAIChatItem.getTokenCount(), 0, true, false, false, false, false, false, null, false, null, -1, -1, 4085));
                // Appends happen under the list's lock, in the order the emissions are handled.
                synchronized (aIChatsViewModel.pendingEvents) {
                    aIChatsViewModel.pendingEvents.add(emittedAIChatItem.getBody());
                }
                Job coroutineJob = aIChatsViewModel.remoteAIChatJob;
                // A processor starts only when none exists or the last one is no longer active.
                // Repeated emissions therefore reuse a running processor instead of starting
                // another.
                if (coroutineJob == null || !coroutineJob.isActive()) {
                    // starts the queue processor on the main dispatcher in the view model's scope
                    aIChatsViewModel.remoteAIChatJob = h0_2.c(ViewModelKt.getViewModelScope(aIChatsViewModel), Dispatchers.getMain(), null, new TextQueueProcessor(aIChatsViewModel, null), 2);
                }
                // Checked on the state already updated above, so the signal is raised only while
                // it is false. Later items leave it set until something clears it.
                if (!((AIChatState) aIChatsViewModel.uiState.getValue()).scrollSignal) {
                    mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, true, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -536870913, -1, 4095));
                }
            }
        } else {
            boolean z = resource instanceof Resource.Error2;
            AIChatsViewModel aIChatsViewModel2 = this.viewModel;
            if (z) {
                // Cancels before clearing, the same order CancelCreateAINote uses, so a failure
                // resets the same job and queue.
                Job coroutineJob2 = aIChatsViewModel2.remoteAIChatJob;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                aIChatsViewModel2.pendingEvents.clear();
                a1_2 mutableStateFlow2 = aIChatsViewModel2.uiState;
                String str = ((Resource.Error2) resource).message;
                // A null message falls back to fixed text. The same string is then written into
                // two separate slots.
                String str2 = str == null ? "An unexpected error occurred" : str;
                mutableStateFlow2.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow2.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, str2, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, str2, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -12582977, -393217, 4095));
            } else if (!(resource instanceof Resource.Loading2)) {
                // Reached only for a Resource outside the three handled subtypes.
                throw new ri.m(0);
            }
        }
        return Unit.INSTANCE;
    }
}
