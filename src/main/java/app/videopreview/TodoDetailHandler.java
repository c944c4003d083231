package app.videopreview;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TodoDetailHandler implements Function2 {
   public final Todo todo;
   public final State filesState;
   public final State previewState;
   public final FilesViewModel filesViewModel;
   public final TodoListViewModel todoViewModel;
   public final MutableState expandedState;
   /**
    * Color as a packed long value, passed to showTodoVideo without conversion.
    */
   public final long color;
   public final MutableState selectedState;

   public TodoDetailHandler(final Todo todo, final State filesState, final State previewState, final FilesViewModel filesViewModel, final TodoListViewModel todoViewModel, final MutableState expandedState, final long color, final MutableState selectedState, final int changed) {
      this.todo = todo;
      this.filesState = filesState;
      this.previewState = previewState;
      this.filesViewModel = filesViewModel;
      this.todoViewModel = todoViewModel;
      this.expandedState = expandedState;
      this.color = color;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      Composer composer = (Composer)p1;
      // Built from a fixed constant through updateChangedFlags; the changed value given to the
      // constructor has no effect on these flags.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
      // The Composer is the first invoke argument, and the call always returns Unit once
      // showTodoVideo has run.
      VideoPlayerScreens.showTodoVideo(this.todo, this.filesState, this.previewState, this.filesViewModel, this.todoViewModel, this.expandedState, this.color, this.selectedState, composer, flags);
      return Unit.INSTANCE;
   }
}
