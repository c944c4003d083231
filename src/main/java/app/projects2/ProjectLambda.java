package app.projects2;

import kotlin.jvm.functions.Function2;

import block.project.BlockProjectViewModel;

import app.blocker.viewmodel.StatusViewModel;

import app.selravio.ui2.ProjectListScreenKt;

import app.todo.viewmodel.TodoListViewModel;

import androidx.lifecycle.K_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import kotlin.Unit;

/**
 * projectId records which constructor built the instance and picks the branch in invoke.
 */
public final class ProjectLambda implements Function2 {
   public final int projectId;
   public final Object target;
   public final long value;
   public final State y;
   public final K_2 callback;

   /**
    * Fixes projectId to 0. The long is stored in value, the State in y and the
    * BlockProjectViewModel in callback.
    */
   public ProjectLambda(StatusViewModel screenType, long screenWidth, State screenHeight, BlockProjectViewModel subTitle, int type) {
      this.projectId = 0;
      this.target = screenType;
      this.value = screenWidth;
      this.y = screenHeight;
      this.callback = subTitle;
   }

   public ProjectLambda(Project source, State activeProjectId, TodoListViewModel maxHeight, long viewModel, int callback) {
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
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            AppsProjectBlockerKt.AppsProjectBlocker(p0, this.value, this.y, p1, composer, i);
            return Unit.INSTANCE;
         // Reached only through the second constructor, since projectId is either 0 or 1.
         default:
            Project source2 = (Project) this.target;
            TodoListViewModel activeProjectId2 = (TodoListViewModel) this.callback;
            Composer composer2 = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int j = RecomposeScopeImplKt.updateChangedFlags(1);
            ProjectListScreenKt.ProjectRow(source2, this.y, activeProjectId2, this.value, composer2, j);
            return Unit.INSTANCE;
      }
   }
}
