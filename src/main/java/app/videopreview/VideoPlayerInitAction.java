package app.videopreview;

import android.app.Activity;
import androidx.media3.exoplayer.ExoPlayer;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;

/**
 * Reports position and duration, stores the video size, applies the one-time orientation when the
 * size is known, then toggles full screen.
 */
public final class VideoPlayerInitAction implements Fi.a_2 {
   public final FilesViewModel viewModel;
   public final c0.h0_2 position;
   public final c0.j0_2 duration;
   public final c0.k0_2 videoWidth;
   public final ExoPlayer player;
   public final c0.k0_2 videoHeight;
   public final c0.k0_2 sizeUnavailable;
   public final c0.k1_2 filesState;
   public final c0.k0_2 orientationState;
   public final c0.k0_2 sizeState;
   public final c0.k0_2 layoutState;
   public final Activity activity;
   public final Ri.G_2 scope;

   public VideoPlayerInitAction(final FilesViewModel viewModel, final c0.h0_2 position, final c0.j0_2 duration, final c0.k0_2 videoWidth, final ExoPlayer player, final c0.k0_2 videoHeight, final c0.k0_2 sizeUnavailable, final c0.k1_2 filesState, final c0.k0_2 orientationState, final c0.k0_2 sizeState, final c0.k0_2 layoutState, final Activity activity, final Ri.G_2 scope) {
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
      float currentPosition = this.position.d();
      long currentDuration = this.duration.j();
      AiChatEvent.UpdatePositionAndDuration positionEvent = new AiChatEvent.UpdatePositionAndDuration(currentDuration, currentPosition);
      // Sent before the size check, so the position and duration are reported even when the size
      // is unknown.
      this.viewModel.onEvent(positionEvent);
      Integer size = this.player.getVideoSize().width;
      // Both dimensions are stored before the check, even when zero.
      this.videoWidth.setValue(size);
      size = this.player.getVideoSize().height;
      this.videoHeight.setValue(size);
      // Both must be positive. A 0x0 size, reported before the player knows the video size, marks
      // the size unavailable and skips orientation.
      if (((Number)this.videoWidth.getValue()).intValue() > 0 && ((Number)this.videoHeight.getValue()).intValue() > 0) {
         int width = ((Number)this.videoWidth.getValue()).intValue();
         int height = ((Number)this.videoHeight.getValue()).intValue();
         // Uses the one-time variant; VideoTodoUpdateAction calls applyVideoOrientation instead.
         VideoPlayerScreens.applyVideoOrientationOnce(this.orientationState, this.sizeState, this.filesState, this.layoutState, this.activity, this.scope, this.player, width, height);
      } else {
         Boolean unavailable = Boolean.TRUE;
         // This action only ever sets the flag to true.
         this.sizeUnavailable.setValue(unavailable);
      }

      // Negates the current flag, so each call flips full screen.
      boolean fullScreen = !((FilesState)this.filesState.getValue()).isFullScreen;
      AiChatEvent.IsFullScreen fullScreenEvent = new AiChatEvent.IsFullScreen(fullScreen);
      this.viewModel.onEvent(fullScreenEvent);
      return ri.F_2.a;
   }
}
