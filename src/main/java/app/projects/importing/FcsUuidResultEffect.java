/*
 * A coroutine body that applies one Resource result holding a list of FCSUuid values to the view
 * model's ProjectState. Success stores the list, Error stores a message, and Loading leaves the
 * state as it is. The Resource and view model are fixed at construction, and create copies both
 * into each new instance. It reads the current state and replaces it with a new one, so any field
 * not covered by withFcsUuids or withError carries over unchanged.
 */
package app.projects.importing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import app.common.Resource;
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

import java.util.List;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getFCSAllUuid$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FcsUuidResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result this instance applies; it is captured once and never reassigned.
    public final Resource<List<FCSUuid>> result;
    public final ProjectListViewModel viewModel;

    public FcsUuidResultEffect(Resource<List<FCSUuid>> resource, ProjectListViewModel projectListViewModel, Continuation<? super FcsUuidResultEffect> continuation) {
        super(2, (Continuation) continuation);
        this.result = resource;
        this.viewModel = projectListViewModel;
    }

    // Copies the captured result and view model into a new instance; the value argument plays no
    // part.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FcsUuidResultEffect(this.result, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FcsUuidResultEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        MutableState mutableStateFlow = this.viewModel.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, before any branch touches uiState.
        ResultKt.throwOnFailure(outcome);
        Resource<List<FCSUuid>> resource = this.result;
        // Branches on the Resource subtype, and the order does not matter because each subtype
        // matches only its own branch.
        if (resource instanceof Resource.Success) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            List<FCSUuid> list = (List) ((Resource.Success) resource).data;
            // A null list is replaced by EmptyList.INSTANCE before storing, so this branch never stores
            // null.
            mutableStateFlow.setValue(ProjectLoadsKt.withFcsUuids(projectState, list == null ? EmptyList.INSTANCE : list));
        } else if (resource instanceof Resource.Error) {
            ProjectState currentState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // A missing message falls back to the literal "Error", so the error field is always
            // non-null; for example, Error with a null message stores "Error".
            mutableStateFlow.setValue(ProjectLoadsKt.withError(currentState, message == null ? "Error" : message));
        } else if (!(resource instanceof Resource.Loading)) {
            // Any other Resource subtype ends the coroutine with this exception instead of being
            // ignored.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
