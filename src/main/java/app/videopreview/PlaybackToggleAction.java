/*
 * Tap handler for the player. If the busy flag is off, it counts the tap and launches
 * RewindCoroutine in the given scope with the player, the tapped flag and the tap count. In every
 * case it then marks the view as tapped.
 */
package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class PlaybackToggleAction implements Function1 {
   public final MutableState isTapped;
   public final MutableState isBusy;
   public final CoroutineScope scope;
   public final MutableIntState tapCount;
   public final ExoPlayer player;

   public PlaybackToggleAction(MutableState isTapped, MutableState isBusy, CoroutineScope scope, MutableIntState tapCount, ExoPlayer player) {
      this.isTapped = isTapped;
      this.isBusy = isBusy;
      this.scope = scope;
      this.tapCount = tapCount;
      this.player = player;
   }

   @Override
   public final Object invoke(final Object offset) {
      // isBusy must hold a Boolean; the cast and unboxing here depend on that.
      boolean busy = (Boolean)this.isBusy.getValue();
      if (!busy) {
         // The count goes up before the launch, so the rewind sees this tap already counted; for
         // example, 0 becomes 1 on the first tap.
         this.tapCount.setIntValue(this.tapCount.getIntValue() + 1);
         kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> rewind = (s, continuation) -> RewindCoroutineKt.RewindCoroutine(this.player, this.isTapped, this.tapCount, continuation);
         // launch does not wait for the rewind to finish; this call returns while the coroutine
         // runs in the scope.
         BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, rewind);
      }

      // Set even while busy, so every tap marks the view as tapped whether or not a rewind was
      // started.
      this.isTapped.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
