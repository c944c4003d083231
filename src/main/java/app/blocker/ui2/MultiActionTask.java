/*
 * Click handler that holds a target and a value and picks an action by kind: lowering a time
 * limit, sending a verification email, toggling a summary window or description list, or resetting
 * or replacing plan steps. The kind must match the object types given, since invoke casts target
 * and value differently per case. Every branch returns Unit.INSTANCE except kind 1, which throws
 * UnsupportedOperationException.
 */
package app.blocker.ui2;

import android.app.Activity;

import app.compose.ToastUtils;

import app.join.AuthEvent;
import app.join.JoinViewModel;

import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import app.sqlite.SqlConnection;

import app.ui.misc.EditPlanTopBarKt;

import block.project.BlockProjectEvent;
import block.project.BlockProjectViewModel;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import focs.explorer.viewmodel.FocsExplorerState;
import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import java.util.List;

import kotlin.Unit;

import app.serial.DividerComposable;


public final class MultiActionTask implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 5 have their own cases; any other value runs the step replacement branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public MultiActionTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BlockProjectViewModel viewModel = (BlockProjectViewModel) this.target;
                MutableFloatState limit = (MutableFloatState) this.value;
                // Steps down only while strictly above 10: 25 becomes 15 and sends
                // ChangeTimeLimit(15), 15.5 becomes 5.5 and sends 5 because the int cast
                // truncates, and 10 or less changes nothing.
                if (limit.getFloatValue() > 10.0f) {
                    limit.setFloatValue(limit.getFloatValue() - 10.0f);
                    viewModel.handleEvent(new BlockProjectEvent.ChangeTimeLimit((int) limit.getFloatValue()));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                throw new UnsupportedOperationException("kind " + this.kind);
            }
            case 2: {
                JoinViewModel joinViewModel = (JoinViewModel) this.target;
                Activity activity = (Activity) this.value;
                // The toast is shown right after handleEvent returns, whatever the event leads to.
                joinViewModel.handleEvent(AuthEvent.SendVerificationEmail.INSTANCE);
                ToastUtils.show(activity, 2131886424, activity, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                TodoDetailViewModel todoDetailViewModel = (TodoDetailViewModel) this.target;
                State todoDetailState = (State) this.value;
                // Sends the negation of the current flag, so each click flips the summary window.
                todoDetailViewModel.onEvent(new SummaryAction.ShowSummaryWindow(!((FocsExplorerState) todoDetailState.getValue()).getShowSummaryWindow()));
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState showDescriptionList = (MutableState) this.target;
                State descriptionList = (MutableState) this.value;
                // Flips the flag first; when the new value is false, the list held in value is
                // cleared in place, which needs that list to be mutable.
                showDescriptionList.setValue(Boolean.valueOf(!((Boolean) showDescriptionList.getValue()).booleanValue()));
                if (!((Boolean) showDescriptionList.getValue()).booleanValue()) {
                    ((List) descriptionList.getValue()).clear();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PlansViewModel plansViewModel = (PlansViewModel) this.target;
                MutableState showRemoveStepDialog = (MutableState) this.value;
                // Resets the steps before hiding the dialog.
                plansViewModel.handleEvent(PlanIntent.ResetSteps.INSTANCE);
                showRemoveStepDialog.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                PlansViewModel viewModel = (PlansViewModel) this.target;
                StepBigPlan plan = (StepBigPlan) this.value;
                // Sends ReplaceStepBigPlan with false and the plan, then raises the update signal.
                viewModel.handleEvent(new PlanIntent.ReplaceStepBigPlan(false, plan));
                viewModel.handleEvent(new PlanIntent.UpdateSignal(true));
                return Unit.INSTANCE;
            }
        }
    }
}
