package app.datacontrol;

import Ri.G_2;

import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.alarm.todo.AlarmScheduler;
import app.schedule.StoredSettings;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$setAlarmTodo$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SetAlarmTodoContinuation extends xi.i_2 implements Fi.p_2 {
    public final DataControlViewModel this$0;
    public final String $alarmTitle;
    public final Project $project;
    public final StoredSettings $reminderScheduler;

    public SetAlarmTodoContinuation(DataControlViewModel viewModel, String str, Project project, StoredSettings storedSettings, vi.d_2<? super SetAlarmTodoContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.this$0 = viewModel;
        this.$alarmTitle = str;
        this.$project = project;
        this.$reminderScheduler = storedSettings;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new SetAlarmTodoContinuation(this.this$0, this.$alarmTitle, this.$project, this.$reminderScheduler, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAlarmTodoContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataControlViewModel viewModel = this.this$0;
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        try {
            Iterable todos = si.r_2.D0(((DataControlState) viewModel.uiState.getValue()).importedTodos);
            for (Todo todo : (Iterable<Todo>) todos) {
                if (todo.getReminderStatus()) {
                    AlarmScheduler.scheduleTodoAlarm(viewModel.alarmScheduler, todo.getAlarmId(), todo, this.$alarmTitle, this.$project, this.$reminderScheduler);
                }
            }
        } catch (Exception e) {
            System.out.println((Object) De.v_2.f("Hata", e.getLocalizedMessage()));
        }
        return F_2.a;
    }
}
