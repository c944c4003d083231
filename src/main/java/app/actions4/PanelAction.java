package app.actions4;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import ri.F_2;

public final class PanelAction implements Fi.a_2 {
    public final int classId;
    public final TodoDetailViewModel $this_onEvent;

    public PanelAction(TodoDetailViewModel todoDetailViewModel, int classId) {
        this.classId = classId;
        this.$this_onEvent = todoDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // classId 0 switches the summary view to the options/normal pair. Every other value,
        // including unknown ids, closes the summary window.
        switch (this.classId) {
            case 0:
                this.$this_onEvent.onEvent(new SummaryAction.SummaryViewChanger("options", "normal"));
                return F_2.a;
            default:
                this.$this_onEvent.onEvent(new SummaryAction.ShowSummaryWindow(false));
                return F_2.a;
        }
    }
}
