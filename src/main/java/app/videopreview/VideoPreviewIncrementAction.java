/*
 * Treats each invocation as one step of forward seeking. Every call raises the $touchScale count,
 * starts the forward-seek coroutine on the captured scope and turns on $showScale. The passed
 * offset is ignored, and the launched coroutine shares the player, $forwardControl, $showScale and
 * $touchScale with this object.
 */
package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class VideoPreviewIncrementAction implements Function1 {
    public final MutableState $showScale;
    public final CoroutineScope $scope;
    public final MutableIntState $touchScale;
    public final ExoPlayer $exoPlayer;
    public final MutableLongState $forwardControl;

    public VideoPreviewIncrementAction(MutableState mutableState, CoroutineScope coroutineScope, MutableIntState intState, ExoPlayer exoPlayer, MutableLongState floatState) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$forwardControl = floatState;
    }

    @Override
    public final Object invoke(Object offset) {
        // Count the tap, then seek forward in the background and show the scale indicator
        this.$touchScale.setIntValue(this.$touchScale.getIntValue() + 1);
        // launch returns without waiting for the coroutine, so $showScale is set while the seek
        // work may still be pending. Rapid calls each start their own coroutine; for example,
        // three calls starting from 0 leave $touchScale at 3 with three coroutines started.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ForwardSeekCoroutineKt.ForwardSeekCoroutine(this.$exoPlayer, this.$forwardControl, this.$showScale, this.$touchScale, continuation));
        this.$showScale.setValue(true);
        return Unit.INSTANCE;
    }
}
