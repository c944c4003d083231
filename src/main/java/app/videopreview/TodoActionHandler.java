package app.videopreview;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

public final class TodoActionHandler implements Fi.p_2 {
   public final String url;
   public final Todo todo;
   public final c0.k1_2 filesState;
   public final FilesViewModel filesViewModel;
   public final TodoListViewModel todoViewModel;
   public final c0.k0_2 expandedState;
   public final long color;
   public final c0.k0_2 selectedState;

   public TodoActionHandler(String url, Todo todo, c0.k1_2 filesState, FilesViewModel filesViewModel, TodoListViewModel todoViewModel, c0.k0_2 expandedState, long color, c0.k0_2 selectedState, int changed) {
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
      c0.i_2 composer = (c0.i_2)p1;
      // The flags are derived from a fixed constant, not from the constructor's changed argument,
      // so each replay passes the same value.
      int flags = c0.u_2.a(196609);
      VideoPreviewOpenTodoVideoKt.VideoPreviewOpenTodoVideoUrl(this.url, this.todo, this.filesState, this.filesViewModel, this.todoViewModel, this.expandedState, this.color, this.selectedState, composer, flags);
      return ri.F_2.a;
   }
}
