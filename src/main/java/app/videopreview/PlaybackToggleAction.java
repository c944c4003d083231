package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlaybackToggleAction implements Fi.l_2 {
   public final c0.k0_2 isTapped;
   public final c0.k0_2 isBusy;
   public final Ri.G_2 scope;
   public final c0.i0_2 tapCount;
   public final ExoPlayer player;

   public PlaybackToggleAction(c0.k0_2 isTapped, c0.k0_2 isBusy, Ri.G_2 scope, c0.i0_2 tapCount, ExoPlayer player) {
      this.isTapped = isTapped;
      this.isBusy = isBusy;
      this.scope = scope;
      this.tapCount = tapCount;
      this.player = player;
   }

   @Override
   public final Object invoke(final Object offset) {
      boolean busy = (Boolean)this.isBusy.getValue();
      // While busy, taps are neither counted nor rewound.
      if (!busy) {
         this.tapCount.f(this.tapCount.p() + 1);
         VideoRewindAction rewind = new VideoRewindAction(this.player, this.isTapped, this.tapCount, null);
         // Each counted tap launches its own rewind in scope.
         Ri.h0_2.c(this.scope, null, null, rewind, 3);
      }

      // Set on every tap, busy or not.
      this.isTapped.setValue(Boolean.TRUE);
      return ri.F_2.a;
   }
}
