/*
 * Writes a captured italic flag into the NoteState held by a NoteEditorViewModel's fuiState.
 * invoke builds an instance through create and runs its body immediately. The body never suspends,
 * so the new state is in place when invoke returns.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$changeItalicOptions$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ItalicOptionsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Passed unchanged in the eighteenth argument slot of copy$default.
    public final boolean $italic;
    public final NoteEditorViewModel this$0;

    // Arity 2 matches Function2; the constructor takes the flag last, and create calls it in that
    // order.
    public ItalicOptionsUpdate(NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$italic = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ItalicOptionsUpdate(this.this$0, continuation, this.$italic);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ItalicOptionsUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so no state is written in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.fuiState;
        // Builds the copy from the state read on this same line; the -2097153 mask passed
        // alongside selects which arguments are applied.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, this.$italic, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -2097153, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
