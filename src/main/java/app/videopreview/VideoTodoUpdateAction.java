package app.videopreview;

import android.app.Activity;
import androidx.media3.exoplayer.ExoPlayer;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class VideoTodoUpdateAction implements Function0 {
   public final Todo todo;
   public final MutableFloatState position;
   public final MutableLongState duration;
   public final TodoListViewModel todoViewModel;
   public final FilesViewModel filesViewModel;
   public final MutableState videoWidth;
   public final ExoPlayer player;
   public final MutableState videoHeight;
   public final MutableState sizeUnavailable;
   public final State filesState;
   public final MutableState orientationState;
   public final MutableState sizeState;
   public final MutableState layoutState;
   public final Activity activity;
   public final CoroutineScope scope;

   public VideoTodoUpdateAction(Todo todo, MutableFloatState position, MutableLongState duration, TodoListViewModel todoViewModel, FilesViewModel filesViewModel, MutableState videoWidth, ExoPlayer player, MutableState videoHeight, MutableState sizeUnavailable, State filesState,
         MutableState orientationState, MutableState sizeState, MutableState layoutState, Activity activity, CoroutineScope scope) {
      this.todo = todo;
      this.position = position;
      this.duration = duration;
      this.todoViewModel = todoViewModel;
      this.filesViewModel = filesViewModel;
      this.videoWidth = videoWidth;
      this.player = player;
      this.videoHeight = videoHeight;
      this.sizeUnavailable = sizeUnavailable;
      this.filesState = filesState;
      this.orientationState = orientationState;
      this.sizeState = sizeState;
      this.layoutState = layoutState;
      this.activity = activity;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      VideoTodo videoTodo = this.todo.getVideoTodo();
      if (videoTodo != null) {
         videoTodo.setVideoPosition(String.valueOf(this.position.getFloatValue()));
      }

      videoTodo = this.todo.getVideoTodo();
      if (videoTodo != null) {
         videoTodo.setVideoDuration(String.valueOf(this.duration.getLongValue()));
      }

      TodoViewAction.Update update = new TodoViewAction.Update(this.todo);
      this.todoViewModel.onEvent(update);
      float currentPosition = this.position.getFloatValue();
      long currentDuration = this.duration.getLongValue();
      AiChatEvent.UpdatePositionAndDuration positionEvent = new AiChatEvent.UpdatePositionAndDuration(currentPosition, currentDuration);
      this.filesViewModel.onEvent(positionEvent);
      // The width is read first and stored in its state before the height is read with a second
      // getVideoSize call.
      Integer size = this.player.getVideoSize().width;
      MutableWidth: {
         this.videoWidth.setValue(size);
      }
      size = this.player.getVideoSize().height;
      this.videoHeight.setValue(size);
      // Tests the stored state values, not locals. For example, 1280 by 720 goes on to
      // orientation, while 0 by 0, which ExoPlayer reports before the size is known, takes the
      // else branch.
      if (((Number)this.videoWidth.getValue()).intValue() > 0 && ((Number)this.videoHeight.getValue()).intValue() > 0) {
         int width = ((Number)this.videoWidth.getValue()).intValue();
         int height = ((Number)this.videoHeight.getValue()).intValue();
         // Same orientation call as in VideoPlayerInitAction, with the same captured state
         // holders, activity, scope and player.
         VideoOrientationKt.applyVideoOrientation(this.orientationState, this.sizeState, this.filesState, this.layoutState, this.activity, this.scope, this.player, width, height);
      } else {
         Boolean unavailable = Boolean.TRUE;
         // Only ever set to true; a later call with a valid size does not clear it here.
         this.sizeUnavailable.setValue(unavailable);
      }

      // Negates the current flag, so each invoke switches full screen: a flag of false yields
      // IsFullScreen(true).
      boolean fullScreen = !((FilesState)this.filesState.getValue()).isFullScreen;
      AiChatEvent.IsFullScreen fullScreenEvent = new AiChatEvent.IsFullScreen(fullScreen);
      this.filesViewModel.onEvent(fullScreenEvent);
      return Unit.INSTANCE;
   }
}
