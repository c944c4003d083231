package app.project.sheet;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import X.X0_2;

import android.app.Activity;

import c0.k1_2;

import app.activity.TodoReminderLoop;
import app.countries.MultiActionFunction;
import app.projects.importing.ProjectListViewModel;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import feature.todo.reminder.ReminderTodoViewModel;

import Fi.a_2;

import ri.F_2;

/**
 * Runs one of two coroutine launches on coroutineScope. What firstArg, secondArg and thirdArg must
 * be depends on classId. A mismatch throws ClassCastException in invoke().
 */
public final class ProjectCoroutineLauncher implements a_2 {
  // Selects which of the two actions invoke() runs.
  public final int classId;
  public final G_2 coroutineScope;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  public ProjectCoroutineLauncher( G_2 coroutineScope, Object firstArg,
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
      // Case 0 expects a ProjectListViewModel, a Project and an X0_2, in that order.
      case 0:
        {
          ProjectListViewModel homeEvents = (ProjectListViewModel)this.firstArg;
          Project project = (Project)this.secondArg;
          X0_2 sheetState = (X0_2)this.thirdArg;
          ProjectItemEventEffect effect = new ProjectItemEventEffect(homeEvents, project, sheetState, null);
          h0_2.c(this.coroutineScope, null, null, effect, 3);
          return F_2.a;
        }
      // Every classId other than 0 lands here. It expects k1_2, ReminderTodoViewModel and
      // Activity.
      default:
        {
          k1_2 homeState = (k1_2)this.firstArg;
          ReminderTodoViewModel reminderViewModel = (ReminderTodoViewModel)this.secondArg;
          Activity activity = (Activity)this.thirdArg;
          Zi.c_2 dispatcher = Y_2.a;
          Zi.b_2 context = Zi.b_2.c;
          G_2 scope = this.coroutineScope;
          // The completion handler runs whether the loop finishes, fails or is cancelled.
          h0_2.c(scope, context, null, new TodoReminderLoop(homeState, reminderViewModel, activity, scope, null), 2)
              .invokeOnCompletion(new MultiActionFunction(activity, 3));
          return F_2.a;
        }
    }
  }
}
