package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.alarm.todo.AlarmScheduler;
import app.schedule.StoredSettings;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$setAlarmTodo$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SetAlarmTodoContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataControlViewModel this$0;
    public final String $alarmTitle;
    public final Project $project;
    public final StoredSettings $reminderScheduler;

    public SetAlarmTodoContinuation(DataControlViewModel viewModel, String str, Project project, StoredSettings storedSettings, kotlin.coroutines.Continuation<? super SetAlarmTodoContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = viewModel;
        this.$alarmTitle = str;
        this.$project = project;
        this.$reminderScheduler = storedSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetAlarmTodoContinuation(this.this$0, this.$alarmTitle, this.$project, this.$reminderScheduler, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAlarmTodoContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataControlViewModel viewModel = this.this$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Iterable todos = kotlin.collections.CollectionsKt.toList(viewModel.uiState.getValue().getImportedTodos());
            for (Todo todo : (Iterable<Todo>) todos) {
                if (todo.getReminderStatus()) {
                    try {
                        AlarmScheduler.INSTANCE.scheduleTodoAlarm(viewModel.alarmScheduler, todo.getAlarmId(), todo, this.$alarmTitle, this.$project, this.$reminderScheduler);
                    } catch (Exception e) {
                        System.out.println((Object) ("Hata" + e.getLocalizedMessage()));
                    }
                }
            }
        } catch (Exception e) {
            // Reached when reading or copying the list, or the iteration itself, throws;
            // scheduling stops at that point.
            System.out.println((Object) ("Hata" + e.getLocalizedMessage()));
        }
        return Unit.INSTANCE;
    }
}
