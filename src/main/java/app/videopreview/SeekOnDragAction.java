/*
 * Drag callback that moves playback with the slider. Unless input is locked, each new fraction
 * clears one flag, raises another, becomes the slider position, and is turned into a seek to that
 * share of the duration.
 */
package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;

public final class SeekOnDragAction implements Function1 {
   public final MutableState inputLocked;
   public final MutableState clearedOnSeek;
   public final MutableState setOnSeek;
   public final MutableFloatState sliderPosition;
   public final ExoPlayer player;
   public final MutableLongState duration;

   public SeekOnDragAction(MutableState inputLocked, MutableState clearedOnSeek, MutableState setOnSeek, MutableFloatState sliderPosition, ExoPlayer player, MutableLongState duration) {
      this.inputLocked = inputLocked;
      this.clearedOnSeek = clearedOnSeek;
      this.setOnSeek = setOnSeek;
      this.sliderPosition = sliderPosition;
      this.player = player;
      this.duration = duration;
   }

   @Override
   public final Object invoke(final Object p1) {
      float fraction = (Float)p1;
      // While input is locked, the drag value is ignored, and neither the state nor the player
      // changes.
      if (!(Boolean)this.inputLocked.getValue()) {
         Boolean cleared = Boolean.FALSE;
         this.clearedOnSeek.setValue(cleared);
         // The flags are written on every accepted drag step, not only on the first one.
         this.setOnSeek.setValue(Boolean.TRUE);
         this.sliderPosition.setFloatValue(fraction);
         // the slider value is a fraction of the total duration
         long positionMs = (long)(fraction * this.duration.getValue().longValue());
         // The multiplication happens in float and is then truncated; fraction 0.5 with 90000 ms
         // seeks to 45000 ms, and fraction 1 seeks to the full duration.
         this.player.seekTo(positionMs);
      }

      return Unit.INSTANCE;
   }
}
