package app.ui4;

import kotlin.Unit;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class SignalInvoker implements Function0 {
    public final int caseIndex;
    public final TodoDetailViewModel target;
    public SignalInvoker(TodoDetailViewModel target, int caseIndex) { this.caseIndex = caseIndex; this.target = target; }
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Case 0 makes three separate onAction calls in a fixed order: UpdateFlag(false), then
            // the shared Trigger instance, then a new Request.
            case 0: {
                SummaryAction.UpdateFlag updateFlag = new SummaryAction.UpdateFlag(false);
                TodoDetailViewModel target = this.target;
                target.onAction(updateFlag);
                target.onAction(SummaryAction.Trigger.INSTANCE);
                target.onAction(new SummaryAction.Request());
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0, negative values included, sends a single
            // ToggleFlag(true).
            default: {
                SummaryAction.ToggleFlag toggleFlag = new SummaryAction.ToggleFlag(true);
                this.target.onAction(toggleFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
