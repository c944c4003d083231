/*
 * Applies one Resource result for a generated note title to a NoteEditorViewModel's fuiState. A
 * Success with data adds its token count to fCoinSpent, then passes the current aiNoteTitle and
 * the emitted title to ObjectDispatcher.concat and stores the result in the title slot. An Error
 * writes its message to that same slot, and Loading changes nothing. The result and view model are
 * captured at construction, and invoke runs a fresh instance from create immediately without
 * suspending.
 */
package app.notes.viewmodel;

import app.compose.ObjectDispatcher;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteTitle;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$createRemoteNoteTitle$1$1$2$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoteNoteTitleResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Any Resource subtype other than Success, Error or Loading makes invokeSuspend throw
    // NoWhenBranchMatchedException.
    public final app.common.Resource<EmittedNoteTitle> $result;
    public final NoteEditorViewModel this$0;

    public RemoteNoteTitleResult(app.common.Resource<EmittedNoteTitle> resource, NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation<? super RemoteNoteTitleResult> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$result = resource;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RemoteNoteTitleResult(this.$result, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoteNoteTitleResult) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.fuiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        app.common.Resource<EmittedNoteTitle> resource = this.$result;
        if (resource instanceof app.common.Resource.Success) {
            EmittedNoteTitle emittedNoteTitle = (EmittedNoteTitle) ((app.common.Resource.Success) resource).getData();
            // A Success with null data leaves the state untouched, neither adding tokens nor
            // changing the title.
            if (emittedNoteTitle != null) {
                // The count is added to the spent total; for example, a total of 10 and an emitted
                // token count of 3 give 13.
                mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, ((NoteState) mutableStateFlow.getValue()).fCoinSpent + emittedNoteTitle.getTokenCount(), 0, false, false, false, null, null, false, false, false, null, -1, 1073217535));
                // Read after the previous setValue, so the second copy starts from the state that
                // already holds the new total and does not undo it.
                String nullTitle = ((NoteState) mutableStateFlow.getValue()).aiNoteTitle;
                // A null title becomes "" before being handed to concat, so the call never gets
                // null as its first argument.
                if (nullTitle == null) {
                    nullTitle = "";
                }
                mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, ObjectDispatcher.concat(nullTitle, emittedNoteTitle.getTitle()), null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -4097, 1073741823));
            }
        } else if (resource instanceof app.common.Resource.Error) {
            // The message falls back to "Error!" when null and goes into the title slot used
            // above, replacing any title built so far.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, ((app.common.Resource.Error) resource).getMessage() != null ? ((app.common.Resource.Error) resource).getMessage() : "Error!", null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -4097, 1073741823));
        } else {
            // Loading is accepted and ignored.
            if (!(resource instanceof app.common.Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
