package app.notes.viewmodel;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

/**
 * Stores the given project together with its editable flag in the note UI state, in a single
 * write.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$updateSingleProject$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleProjectAction extends xi.i_2 implements Fi.p_2 {
    public final NoteViewModel viewModel;
    public final Project $project;

    public UpdateSingleProjectAction(NoteViewModel noteViewModel, Project project, vi.d_2<? super UpdateSingleProjectAction> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = noteViewModel;
        this.$project = project;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSingleProjectAction) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new UpdateSingleProjectAction(this.viewModel, this.$project, (vi.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableState = this.viewModel.uiState;
        // The state is read once, and the project and editable flag go out in one setValue, so the
        // two change together.
        NoteState value = (NoteState) mutableState.getValue();
        // A null project is stored as null. The second mask clears bits 9 and 17 (0x20200 off
        // 0x3FFFFFFF), one for each replaced field.
        Project project = this.$project;
        // Without a project the note stays editable.
        mutableState.setValue(NoteState.copy$default(value, null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, project != null ? project.getEditable() : true, false, false, null, this.$project, false, 0, 0, false, false, false, null, null, false, false, false, null, -1, 1073610239));
        return ri.F_2.a;
    }
}
