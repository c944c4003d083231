/*
 * Bundles a coroutine scope and three untyped arguments into a no-argument function. The selector
 * picks either the project item effect for a modal bottom sheet or a background reminder loop. The
 * arguments are cast to concrete types only inside invoke(), so the order given to the constructor
 * must match the branch that will run.
 */
package app.project.sheet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.compose.material.ModalBottomSheetState;

import android.app.Activity;

import androidx.compose.runtime.State;

import app.activity.TodoReminderLoop;
import app.countries.MultiActionFunction;
import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import feature.todo.reminder.ReminderTodoViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProjectCoroutineLauncher implements Function0 {
  // Selects which of the two actions invoke() runs.
  public final int classId;
  public final CoroutineScope coroutineScope;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  public ProjectCoroutineLauncher( CoroutineScope coroutineScope, Object firstArg,
      Object secondArg, Object thirdArg, int classId) {
    this.classId = classId;
    this.coroutineScope = coroutineScope;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object invoke() {
    switch (this.classId) {
      // Case 0 expects a ProjectListViewModel, a Project and an SheetState, in that order.
      case 0:
        {
          ProjectListViewModel homeEvents = (ProjectListViewModel)this.firstArg;
          Project project = (Project)this.secondArg;
          ModalBottomSheetState sheetState = (ModalBottomSheetState)this.thirdArg;
          ProjectItemEventEffectKt.launchProjectItemEvent(this.coroutineScope, homeEvents, project, sheetState);
          return Unit.INSTANCE;
        }
      // Every classId other than 0 lands here. It expects State, ReminderTodoViewModel and
      // Activity.
      default:
        {
          State homeState = (State)this.firstArg;
          ReminderTodoViewModel reminderViewModel = (ReminderTodoViewModel)this.secondArg;
          Activity activity = (Activity)this.thirdArg;
          kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          kotlinx.coroutines.CoroutineDispatcher context = Dispatchers.getIO();
          CoroutineScope scope = this.coroutineScope;
          BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new TodoReminderLoop(homeState, reminderViewModel, activity, scope).run(c))
              .invokeOnCompletion((kotlin.jvm.functions.Function1) new MultiActionFunction(activity, 3));
          return Unit.INSTANCE;
        }
    }
  }
}
