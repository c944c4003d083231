/*
 * Coroutine body that passes a possibly null Project, plus an editable flag taken from it, to
 * PlanState.copy$default on the view model's current state and writes the copy back to uiState in
 * one setValue. create rebinds the same view model and Project to a new continuation; invoke casts
 * its first argument to CoroutineScope and runs that instance with Unit, and nothing suspends.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateSingleProject$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleProjectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; invokeSuspend checks it before calling getEditable.
    public final Project $project;
    public final PlansViewModel this$0;

    public UpdateSingleProjectAction(PlansViewModel plansViewModel, Project project, Continuation<? super UpdateSingleProjectAction> continuation) {
        // Arity 2 matches Function2: scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$project = project;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSingleProjectAction(this.this$0, this.$project, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateSingleProjectAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed resumption before any state is read or written.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        PlanState planState = (PlanState) uiState.getValue();
        Project project = this.$project;
        // A null project yields an editable flag of true while the null itself is still passed on;
        // otherwise getEditable() supplies the flag.
        uiState.setValue(PlanState.copy$default(planState, null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, project != null ? project.getEditable() : true, false, false, false, false, false, false, false, false, false, null, null, null, false, false, this.$project, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -2097153, -65, 3));
        return Unit.INSTANCE;
    }
}
