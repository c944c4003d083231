/*
 * Writes one boolean into the chat view model's shared UI state when run as a coroutine. The
 * captured flag goes into the same argument slot, with the same masks, that SetRemoteAIChatResult
 * uses to raise scrollSignal, so this block sets or clears that signal. Every other field of the
 * current state is kept.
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

/**
 * Suspend lambda over the view model. invoke casts its scope argument, builds a fresh instance
 * through create and runs the body once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$scrollSignal$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AIChatScrollSignal extends SuspendLambda implements Function2<Object, Object, Object> {

    // Value written into the scroll signal. create copies it into each new instance.
    public final boolean flag;
    public final AIChatsViewModel viewModel;

    public AIChatScrollSignal(AIChatsViewModel aIChatsViewModel, Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = aIChatsViewModel;
        this.flag = z;
    }

    // Returns a new instance with the same view model and flag, so each start of the block gets
    // its own continuation.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AIChatScrollSignal(this.viewModel, continuation, this.flag);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AIChatScrollSignal) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // Read, copy and write back in one setValue. copy$default keeps every field whose mask bit
        // marks it as defaulted, so the filler nulls, falses and zeros here overwrite nothing.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, this.flag, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -536870913, -1, 4095));
        return Unit.INSTANCE;
    }
}
