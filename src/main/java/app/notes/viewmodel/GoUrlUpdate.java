/*
 * Stores a URL captured at construction into the goUrl field of the NoteState held by a
 * NoteEditorViewModel's fuiState, keeping the old value when the URL is empty. invoke runs a fresh
 * instance from create at once, and the body finishes without suspending.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$goUrl$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class GoUrlUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Must not be null, since invokeSuspend calls length() on it.
    public final String $url;
    public final NoteEditorViewModel this$0;

    public GoUrlUpdate(NoteEditorViewModel noteEditorViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = noteEditorViewModel;
        this.$url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance carrying the same URL and view model.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GoUrlUpdate(this.this$0, this.$url, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((GoUrlUpdate) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.fuiState;
        // An empty URL yields the current goUrl again, so for "" the field keeps its value while a
        // value such as "abc" replaces it; the -24577 mask decides which other arguments also take
        // effect.
        mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, this.$url.length() == 0 ? ((NoteState) mutableStateFlow.getValue()).goUrl : this.$url, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -24577, 1073741823));
        return kotlin.Unit.INSTANCE;
    }
}
