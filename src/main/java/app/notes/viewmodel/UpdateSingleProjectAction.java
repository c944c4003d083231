/*
 * Stores a Project in the note editor's state and, in the same write, sets an editability field
 * derived from it. It runs as a coroutine body that never suspends. invoke builds a fresh instance
 * through create, and invokeSuspend reads uiState once and writes one new NoteState.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$updateSingleProject$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleProjectAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteEditorViewModel viewModel;
    // May be null; both the stored project and the derived editability depend on it.
    public final Project $project;

    public UpdateSingleProjectAction(NoteEditorViewModel noteViewModel, Project project, kotlin.coroutines.Continuation<? super UpdateSingleProjectAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = noteViewModel;
        this.$project = project;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSingleProjectAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The view model and project are copied so the new instance writes the same values.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateSingleProjectAction(this.viewModel, this.$project, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so neither the project nor editability is changed.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.viewModel.uiState;
        // Read once, so both new values are applied on top of the same snapshot.
        NoteState value = (NoteState) mutableState.getValue();
        // Captured once so the null check and the stored value refer to the same object.
        Project project = this.$project;
        // Without a project the note stays editable.
        mutableState.setValue(NoteState.copy$default(value, null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, project != null ? project.getEditable() : true, false, false, null, this.$project, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073610239));
        return kotlin.Unit.INSTANCE;
    }
}
