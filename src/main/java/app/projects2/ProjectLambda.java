/*
 * Composable callback with two forms, fixed by the constructor used: one draws the apps project
 * blocker, the other draws a single project row. Both forms keep a long, a k1_2 value and a view
 * model in shared fields. invoke casts target and callback back to their types according to
 * projectId.
 */
package app.projects2;

import kotlin.jvm.functions.Function2;

import block.project.BlockProjectViewModel;

import app.blocker.viewmodel.StatusViewModel;

import app.selravio.ui2.ProjectListScreenKt;

import app.todo.viewmodel.TodoListViewModel;

import androidx.lifecycle.K_2;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import kotlin.Unit;

public final class ProjectLambda implements Function2 {
   /**
    * Set only by the constructors, 0 for the blocker form and 1 for the row form, so the casts in
    * invoke match what was stored.
    */
   public final int projectId;
   public final Object target;
   public final long value;
   public final k1_2 y;
   public final K_2 callback;

   /**
    * Stores the status view model in target and the block project view model in callback.
    */
   public ProjectLambda(StatusViewModel screenType, long screenWidth, k1_2 screenHeight, BlockProjectViewModel subTitle, int type) {
      this.projectId = 0;
      this.target = screenType;
      this.value = screenWidth;
      this.y = screenHeight;
      this.callback = subTitle;
   }

   public ProjectLambda(Project source, k1_2 activeProjectId, TodoListViewModel maxHeight, long viewModel, int callback) {
      this.projectId = 1;
      this.target = source;
      this.y = activeProjectId;
      this.callback = maxHeight;
      this.value = viewModel;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.projectId) {
         case 0:
            StatusViewModel p0 = (StatusViewModel) this.target;
            BlockProjectViewModel p1 = (BlockProjectViewModel) this.callback;
            i_2 composer = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            // The changed argument is only checked to be an Integer; in both branches the flags
            // come from the constant 1.
            int i = u_2.a(1);
            AppsProjectBlockerKt.AppsProjectBlocker(p0, this.value, this.y, p1, composer, i);
            return Unit.INSTANCE;
         default:
            Project source2 = (Project) this.target;
            TodoListViewModel activeProjectId2 = (TodoListViewModel) this.callback;
            i_2 composer2 = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            int j = u_2.a(1);
            ProjectListScreenKt.ProjectRow(source2, this.y, activeProjectId2, this.value, composer2, j);
            return Unit.INSTANCE;
      }
   }
}
