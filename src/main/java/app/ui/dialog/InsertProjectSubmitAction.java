package app.ui.dialog;

import Fi.Function0;
import Ri.CoroutineScope;
import Ri.h0_2;
import Oi.s_2;
import app.selravio.dialog.DispatchingLambda;
import app.compose.ToastUtils;
import d1.D_2;
import c0.k0_2;
import c0.k1_2;
import android.app.Activity;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import ri.Unit;

/**
 * Checks the form before saving a new project and shows one toast for the first field that fails.
 */
public final class InsertProjectSubmitAction implements Function0 {
    public final k0_2 nameState;
    public final k0_2 descriptionState;
    public final k0_2 colorState;
    public final CoroutineScope scope;
    public final Activity activity;
    public final k0_2 isSubmitting;
    public final k1_2 effectState;
    public final ProjectListViewModel projectListViewModel;
    public final HomeViewModel homeViewModel;

    public InsertProjectSubmitAction(CoroutineScope coroutineScope, ProjectListViewModel projectListViewModel, Activity activity, k0_2 mutableState, k0_2 mutableState2, k0_2 mutableState3, k0_2 mutableState4, k1_2 state, HomeViewModel homeViewModel) {
        this.nameState = mutableState;
        this.descriptionState = mutableState2;
        this.colorState = mutableState3;
        this.scope = coroutineScope;
        this.activity = activity;
        this.isSubmitting = mutableState4;
        this.effectState = state;
        this.projectListViewModel = projectListViewModel;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        // Saving needs a non-empty name text after s_2.Q0, a non-empty description text and a
        // chosen color.
        if (s_2.Q0(((D_2) this.nameState.getValue()).a.b).toString().length() <= 0 || s_2.Q0(((D_2) this.descriptionState.getValue()).a.b).toString().length() <= 0 || this.colorState.getValue() == null) {
            // The checks run in the order name, description, color, so only the first missing
            // field is reported.
            if (s_2.Q0(((D_2) this.nameState.getValue()).a.b).toString().length() == 0) {
                ToastUtils.showToast(this.activity, 2131886449, this.activity, 1);
            } else {
                if (s_2.Q0(((D_2) this.descriptionState.getValue()).a.b).toString().length() == 0) {
                    ToastUtils.showToast(this.activity, 2131887187, this.activity, 1);
                } else {
                    if (this.colorState.getValue() == null) {
                        ToastUtils.showToast(this.activity, 2131887196, this.activity, 1);
                    }
                }
            }
        } else {
            // The submitting flag is set before the save job starts and is not reset in this
            // class.
            this.isSubmitting.setValue(Boolean.TRUE);
            // The completion handler runs once the save job ends, whether it finishes, fails or is
            // cancelled.
            h0_2.c(this.scope, null, null, new InsertProjectBottomSheetKt.SaveProjectEffect(this.effectState, this.nameState, this.colorState, this.descriptionState, this.projectListViewModel, null), 3).invokeOnCompletion(new DispatchingLambda(1, this.projectListViewModel, this.homeViewModel));
        }
        return Unit.INSTANCE;
    }
}
