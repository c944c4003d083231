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

import c0.h0_2;
import c0.k0_2;
import c0.k1_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import focs.explorer.viewmodel.FocsExplorerState;
import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import java.util.List;

import ri.F_2;

import app.serial.DividerComposable;

import util.concurrent.ConnectionPool;

public final class MultiActionTask implements Fi.a_2 {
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
        // Kinds 0 to 5 each expect their own target and value types. Any other kind is handled as
        // plan replacement.
        switch (this.kind) {
            case 0: {
                BlockProjectViewModel viewModel = (BlockProjectViewModel) this.target;
                h0_2 limit = (h0_2) this.value;
                // Steps down by 10 only while above 10. For example, 15 becomes 5, and 5 then
                // stays. The int cast drops any fraction.
                if (limit.d() > 10.0f) {
                    limit.o(limit.d() - 10.0f);
                    viewModel.handleEvent(new BlockProjectEvent.ChangeTimeLimitEvent((int) limit.d()));
                }
                return F_2.a;
            }
            case 1: {
                SqlConnection connection = ((ConnectionPool.Opener) this.target).open((String) this.value);
                // The connection is switched to query_only before being returned to the caller.
                DividerComposable.execute(connection, "PRAGMA query_only = 1");
                return connection;
            }
            case 2: {
                JoinViewModel joinViewModel = (JoinViewModel) this.target;
                Activity activity = (Activity) this.value;
                joinViewModel.handleEvent(AuthEvent.SendVerificationEmail.INSTANCE);
                ToastUtils.show(activity, 2131886424, activity, 0);
                return F_2.a;
            }
            case 3: {
                TodoDetailViewModel todoDetailViewModel = (TodoDetailViewModel) this.target;
                k1_2 todoDetailState = (k1_2) this.value;
                // Requests the opposite of the current summary window flag.
                todoDetailViewModel.onEvent(new SummaryAction.ShowSummaryWindow(!((FocsExplorerState) todoDetailState.getValue()).showSummaryWindow));
                return F_2.a;
            }
            case 4: {
                k0_2 showDescriptionList = (k0_2) this.target;
                k1_2 descriptionList = (k0_2) this.value;
                // Flips visibility; once it ends up hidden, the description list is cleared.
                showDescriptionList.setValue(Boolean.valueOf(!((Boolean) showDescriptionList.getValue()).booleanValue()));
                if (!((Boolean) showDescriptionList.getValue()).booleanValue()) {
                    ((List) descriptionList.getValue()).clear();
                }
                return F_2.a;
            }
            case 5: {
                PlansViewModel plansViewModel = (PlansViewModel) this.target;
                k0_2 showRemoveStepDialog = (k0_2) this.value;
                plansViewModel.handleEvent(PlanIntent.ResetSteps.INSTANCE);
                // Steps are reset before the remove dialog flag is cleared.
                EditPlanTopBarKt.setFlag(showRemoveStepDialog, false);
                return F_2.a;
            }
            default: {
                PlansViewModel viewModel = (PlansViewModel) this.target;
                StepBigPlan plan = (StepBigPlan) this.value;
                // Replace with false, then signal the update, in that order.
                viewModel.handleEvent(new PlanIntent.ReplaceStepBigPlan(false, plan));
                viewModel.handleEvent(new PlanIntent.UpdateSignal(true));
                return F_2.a;
            }
        }
    }
}
