package app.videopreview;

import app.chat.events.FilesState;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem;

public final class TodoMediaUpdateAction implements Fi.a_2 {
   public final Todo todo;
   public final c0.h0_2 position;
   public final c0.j0_2 duration;
   public final TodoListViewModel todoViewModel;
   public final FilesViewModel filesViewModel;
   public final c0.k1_2 filesState;

   public TodoMediaUpdateAction(Todo todo, c0.h0_2 position, c0.j0_2 duration, TodoListViewModel todoViewModel, FilesViewModel filesViewModel, c0.k1_2 filesState) {
      this.todo = todo;
      this.position = position;
      this.duration = duration;
      this.todoViewModel = todoViewModel;
      this.filesViewModel = filesViewModel;
      this.filesState = filesState;
   }

   @Override
   public final Object invoke() {
      TodoMediaItem mediaItem = this.todo.getTodoMediaItem();
      if (mediaItem != null) {
         // Values are stored as strings.
         mediaItem.setPosition(String.valueOf(this.position.d()));
      }

      // Read again so each write has its own null check.
      mediaItem = this.todo.getTodoMediaItem();
      if (mediaItem != null) {
         mediaItem.setDuration(String.valueOf(this.duration.j()));
      }

      TodoViewAction.Update update = new TodoViewAction.Update(this.todo);
      this.todoViewModel.onEvent(update);
      // Sends the negation of the current flag, so each call flips full screen.
      AiChatEvent.IsFullScreen fullScreen = new AiChatEvent.IsFullScreen(!((FilesState)this.filesState.getValue()).isFullScreen);
      this.filesViewModel.onEvent(fullScreen);
      return ri.F_2.a;
   }
}
