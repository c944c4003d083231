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

public final class TodoActionHandler implements Function2 {
   public final String url;
   public final Todo todo;
   public final State filesState;
   public final FilesViewModel filesViewModel;
   public final TodoListViewModel todoViewModel;
   public final MutableState expandedState;
   public final long color;
   public final MutableState selectedState;

   public TodoActionHandler(String url, Todo todo, State filesState, FilesViewModel filesViewModel, TodoListViewModel todoViewModel, MutableState expandedState, long color, MutableState selectedState, int changed) {
      this.url = url;
      this.todo = todo;
      this.filesState = filesState;
      this.filesViewModel = filesViewModel;
      this.todoViewModel = todoViewModel;
      this.expandedState = expandedState;
      this.color = color;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      Composer composer = (Composer)p1;
      // The flags always come from this constant.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
      VideoPreviewOpenTodoVideoKt.VideoPreviewOpenTodoVideoUrl(this.url, this.todo, this.filesState, this.filesViewModel, this.todoViewModel, this.expandedState, this.color, this.selectedState, composer, flags);
      return Unit.INSTANCE;
   }
}
