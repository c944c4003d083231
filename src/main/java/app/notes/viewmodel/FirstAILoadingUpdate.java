/*
 * Replaces the NoteState in a NoteEditorViewModel's fuiState with a copy of itself, using no input
 * beyond the view model. invoke creates a new instance via create and runs its body immediately.
 * Nothing suspends, so the state is written before invoke returns.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$hasFirstAILoadingHappened$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class FirstAILoadingUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The only captured value; create hands it to each new instance.
    public final NoteEditorViewModel this$0;

    // Arity 2 matches Function2's invoke, which supplies a receiver that this body ignores.
    public FirstAILoadingUpdate(NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FirstAILoadingUpdate(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FirstAILoadingUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, leaving the state unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.fuiState;
        // Every positional argument is null, false or zero, so the change is decided wholly by the
        // masks -1 and 1073741821 given to copy$default.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073741821));
        return kotlin.Unit.INSTANCE;
    }
}
