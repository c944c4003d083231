package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

public final class SeekOnDragAction implements Fi.l_2 {
   public final c0.k0_2 inputLocked;
   public final c0.k0_2 clearedOnSeek;
   public final c0.k0_2 setOnSeek;
   public final c0.h0_2 sliderPosition;
   public final ExoPlayer player;
   public final c0.j0_2 duration;

   public SeekOnDragAction(c0.k0_2 inputLocked, c0.k0_2 clearedOnSeek, c0.k0_2 setOnSeek, c0.h0_2 sliderPosition, ExoPlayer player, c0.j0_2 duration) {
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
      // While inputLocked is true the drag does nothing: no flag changes and no seek.
      if (!(Boolean)this.inputLocked.getValue()) {
         Boolean cleared = Boolean.FALSE;
         this.clearedOnSeek.setValue(cleared);
         this.setOnSeek.setValue(Boolean.TRUE);
         this.sliderPosition.i(fraction);
         // the slider value is a fraction of the total duration
         long positionMs = (long)(fraction * this.duration.getValue().longValue());
         // The cast truncates toward zero; for example, a fraction of 0.25 over 120000 ms seeks to
         // 30000 ms.
         this.player.seekTo(positionMs);
      }

      return ri.F_2.a;
   }
}
