/*
 * Handles one Resource emitted by an image-generation request in the chat. On Success2 with a
 * non-null item and image URL, it launches ImageInsertCoroutine on the IO dispatcher in the view
 * model's scope. A Success2 missing either does nothing. On Error2 it first writes the message, or
 * a fixed fallback when the message is null, plus a true flag into uiState. It then launches
 * ImageInsertCoroutine with that same text. Loading2 changes nothing, and any other subtype
 * throws.
 */
package ai.chat.viewmodel;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem;

/**
 * Each instance handles one emission. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$setRemoteAIChatDallE$1$3$5$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetRemoteAIChatDallEResult extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emission to apply. Its data is read as an EmittedAIChatItem.
    public final Resource<EmittedAIChatItem> result;
    public final AIChatsViewModel viewModel;

    public SetRemoteAIChatDallEResult(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.result = resource;
        this.viewModel = aIChatsViewModel;
    }

    // Returns a fresh instance with the same view model and resource.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SetRemoteAIChatDallEResult(this.viewModel, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRemoteAIChatDallEResult) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Holds the image URL. It is assigned inside the null check, so it is read only when
        // non-null.
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Resource<EmittedAIChatItem> resource = this.result;
        boolean z = resource instanceof Resource.Success2;
        AIChatsViewModel aIChatsViewModel = this.viewModel;
        if (z) {
            EmittedAIChatItem emittedAIChatItem = (EmittedAIChatItem) ((Resource.Success2) resource).data;
            // Both the item and its URL must be non-null. Example: a success carrying an item
            // whose URL is null launches nothing and leaves the state unchanged.
            if (emittedAIChatItem != null && (str = emittedAIChatItem.getImageURL()) != null) {
                // launched on the IO dispatcher in the view model's scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(aIChatsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageInsertCoroutine(aIChatsViewModel, str));
            }
        } else if (resource instanceof Resource.Error2) {
            MutableState<AIChatState> mutableStateFlow = aIChatsViewModel.uiState;
            Resource.Error2 error2 = (Resource.Error2) resource;
            String str2 = error2.message;
            // Runs before the launch below, so the error text is already in uiState when
            // ImageInsertCoroutine starts.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, str2 == null ? "An unexpected error occurred" : str2, null, null, false, 0, false, null, null, null, null, true, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -4194305, -268501057, 4095));
            String str3 = error2.message;
            // The message is read again from the same Error2 with the same fallback, so both uses
            // get identical text.
            BuildersKt.launch(ViewModelKt.getViewModelScope(aIChatsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageInsertCoroutine(aIChatsViewModel, str3 == null ? "An unexpected error occurred" : str3));
        } else if (!(resource instanceof Resource.Loading2)) {
            // Reached only for a Resource that is none of the three handled subtypes.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
