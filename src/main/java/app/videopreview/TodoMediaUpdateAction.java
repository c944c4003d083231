package app.videopreview;

import app.chat.events.FilesState;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;

public final class TodoMediaUpdateAction implements Function0 {
   public final Todo todo;
   public final MutableFloatState position;
   public final MutableLongState duration;
   public final TodoListViewModel todoViewModel;
   public final FilesViewModel filesViewModel;
   public final State filesState;

   public TodoMediaUpdateAction(Todo todo, MutableFloatState position, MutableLongState duration, TodoListViewModel todoViewModel, FilesViewModel filesViewModel, State filesState) {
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
         // The float is turned into text with String.valueOf; for example, 0.5f becomes "0.5".
         mediaItem.setPosition(String.valueOf(this.position.getFloatValue()));
      }

      mediaItem = this.todo.getTodoMediaItem();
      if (mediaItem != null) {
         // A long such as 120000 is stored as the text "120000".
         mediaItem.setDuration(String.valueOf(this.duration.getLongValue()));
      }

      // Sent after both fields are set, so the update carries the new values.
      TodoViewAction.Update update = new TodoViewAction.Update(this.todo);
      this.todoViewModel.onEvent(update);
      // Negates the current state, so each invoke toggles full screen: true becomes false, and
      // false becomes true.
      AiChatEvent.IsFullScreen fullScreen = new AiChatEvent.IsFullScreen(!((FilesState)this.filesState.getValue()).isFullScreen);
      this.filesViewModel.onEvent(fullScreen);
      return Unit.INSTANCE;
   }
}
