package app.projects.importing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.alarm.todo.AlarmScheduler;
import app.schedule.StoredSettings;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$setAlarmTodo$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetAlarmTodoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectListViewModel viewModel;
    // The title passed to every alarm scheduled by this run.
    public final String alarmTitle;
    public final Project project;
    // Settings handed to the scheduler for each alarm, despite the field's name.
    public final StoredSettings reminderScheduler;

    public SetAlarmTodoEffect(ProjectListViewModel viewModel, String alarmTitle, Project project, StoredSettings reminderScheduler, Continuation<? super SetAlarmTodoEffect> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.alarmTitle = alarmTitle;
        this.project = project;
        this.reminderScheduler = reminderScheduler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Project project = this.project;
        StoredSettings storedSettings = this.reminderScheduler;
        // Copies all four captured values into the new instance, so a restart schedules the same
        // alarms.
        return (Continuation<Unit>) (Continuation) new SetAlarmTodoEffect(this.viewModel, this.alarmTitle, project, storedSettings, (Continuation<? super SetAlarmTodoEffect>) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetAlarmTodoEffect) (Object) create((CoroutineScope) value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws before any alarm is scheduled.
        ResultKt.throwOnFailure(result);
        ProjectListViewModel viewModel = this.viewModel;
        for (Todo todo : ((ProjectState) viewModel.uiState.getValue()).importedTodos) {
            if (todo.getReminderStatus()) {
                AlarmScheduler.scheduleTodoAlarm(viewModel.context, todo.getAlarmId(), todo, this.alarmTitle, this.project, this.reminderScheduler);
            }
        }
        return Unit.INSTANCE;
    }
}
