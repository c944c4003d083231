package app.projects.importing;

import app.alarm.todo.AlarmScheduler;
import app.schedule.StoredSettings;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$setAlarmTodo$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetAlarmTodoEffect extends xi.i_2 implements Fi.p_2 {
    public final ProjectListViewModel viewModel;
    public final String alarmTitle;
    public final Project project;
    public final StoredSettings reminderScheduler;

    public SetAlarmTodoEffect(ProjectListViewModel viewModel, String alarmTitle, Project project, StoredSettings reminderScheduler, vi.d_2<? super SetAlarmTodoEffect> completion) {
        super(2, (vi.d_2) completion);
        this.viewModel = viewModel;
        this.alarmTitle = alarmTitle;
        this.project = project;
        this.reminderScheduler = reminderScheduler;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        Project project = this.project;
        StoredSettings storedSettings = this.reminderScheduler;
        return (vi.d_2<ri.F_2>) (vi.d_2) new SetAlarmTodoEffect(this.viewModel, this.alarmTitle, project, storedSettings, (vi.d_2<? super SetAlarmTodoEffect>) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetAlarmTodoEffect) (Object) create((Ri.G_2) value, (vi.d_2<?>) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        ProjectListViewModel viewModel = this.viewModel;
        for (Todo todo : ((ProjectState) viewModel.uiState.getValue()).importedTodos) {
            if (todo.getReminderStatus()) {
                AlarmScheduler.scheduleTodoAlarm(viewModel.context, todo.getAlarmId(), todo, this.alarmTitle, this.project, this.reminderScheduler);
            }
        }
        return ri.F_2.a;
    }
}
