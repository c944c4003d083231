/*
 * Runs when the video is ready to be laid out. It reports the current position and duration to the
 * files view model and copies the player's video width and height into state. It then either
 * applies an orientation for that size or marks the size as unavailable. Last, it sends a
 * full-screen event with the negation of the current flag, so every call toggles full screen.
 */
package app.videopreview;

import android.app.Activity;
import androidx.media3.exoplayer.ExoPlayer;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class VideoPlayerInitAction implements Function0 {
   public final FilesViewModel viewModel;
   public final MutableFloatState position;
   public final MutableLongState duration;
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

   public VideoPlayerInitAction(final FilesViewModel viewModel, final MutableFloatState position, final MutableLongState duration, final MutableState videoWidth, final ExoPlayer player, final MutableState videoHeight, final MutableState sizeUnavailable, final State filesState, final MutableState orientationState, final MutableState sizeState, final MutableState layoutState, final Activity activity, final CoroutineScope scope) {
      this.viewModel = viewModel;
      this.position = position;
      this.duration = duration;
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
      float currentPosition = this.position.getFloatValue();
      long currentDuration = this.duration.getLongValue();
      AiChatEvent.UpdatePositionAndDuration positionEvent = new AiChatEvent.UpdatePositionAndDuration(currentPosition, currentDuration);
      // Sent first, so the view model holds the latest position and duration before the layout
      // changes below.
      this.viewModel.onEvent(positionEvent);
      // Width and height are read in two separate getVideoSize calls and stored before the check,
      // so the state reflects the player even when the size is unknown.
      Integer size = this.player.getVideoSize().width;
      this.videoWidth.setValue(size);
      size = this.player.getVideoSize().height;
      this.videoHeight.setValue(size);
      // Both sides must be positive; ExoPlayer reports 0 by 0 while the size is unknown. For
      // example, 1920 by 1080 goes on to orientation, while 0 by 0 takes the else branch.
      if (((Number)this.videoWidth.getValue()).intValue() > 0 && ((Number)this.videoHeight.getValue()).intValue() > 0) {
         int width = ((Number)this.videoWidth.getValue()).intValue();
         int height = ((Number)this.videoHeight.getValue()).intValue();
         // The same orientation step as VideoTodoUpdateAction's.
         VideoOrientationKt.applyVideoOrientation(this.orientationState, this.sizeState, this.filesState, this.layoutState, this.activity, this.scope, this.player, width, height);
      } else {
         Boolean unavailable = Boolean.TRUE;
         // Only ever set to true here; this method does not reset it to false when a later call
         // finds a valid size.
         this.sizeUnavailable.setValue(unavailable);
      }

      // Read after applyVideoOrientation, which also receives filesState; because of the negation,
      // a flag of false yields IsFullScreen(true).
      boolean fullScreen = !((FilesState)this.filesState.getValue()).isFullScreen;
      AiChatEvent.IsFullScreen fullScreenEvent = new AiChatEvent.IsFullScreen(fullScreen);
      this.viewModel.onEvent(fullScreenEvent);
      return Unit.INSTANCE;
   }
}
