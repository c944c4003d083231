/*
 * Sends one of two fixed events to the captured view model when invoked, chosen by the int given
 * at construction.
 */
package app.actions4;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class PanelAction implements Function0 {
    public final int classId;
    public final TodoDetailViewModel $this_onEvent;

    public PanelAction(TodoDetailViewModel todoDetailViewModel, int classId) {
        this.classId = classId;
        this.$this_onEvent = todoDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Only id 0 switches the summary view; every other id falls through to the event that
        // closes the summary window.
        switch (this.classId) {
            case 0:
                this.$this_onEvent.onEvent(new SummaryAction.SummaryViewChanger("options", "normal"));
                return Unit.INSTANCE;
            default:
                this.$this_onEvent.onEvent(new SummaryAction.ShowSummaryWindow(false));
                return Unit.INSTANCE;
        }
    }
}
