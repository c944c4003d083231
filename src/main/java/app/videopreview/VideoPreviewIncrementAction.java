package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Tap callback. The offset argument is ignored, so every tap is handled the same wherever it
 * lands.
 */
public final class VideoPreviewIncrementAction implements Fi.l_2 {
    public final c0.k0_2 $showScale;
    public final Ri.G_2 $scope;
    public final c0.i0_2 $touchScale;
    public final ExoPlayer $exoPlayer;
    public final c0.j0_2 $forwardControl;

    public VideoPreviewIncrementAction(c0.k0_2 mutableState, Ri.G_2 coroutineScope, c0.i0_2 intState, ExoPlayer exoPlayer, c0.j0_2 floatState) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$forwardControl = floatState;
    }

    @Override
    public final Object invoke(Object offset) {
        // Count the tap, then seek forward in the background and show the scale indicator
        this.$touchScale.f(this.$touchScale.p() + 1);
        // touchScale is bumped before VideoPreviewSeekForward is created, so that block sees the
        // new count.
        Ri.h0_2.c(this.$scope, null, null, new VideoPreviewSeekForward(this.$exoPlayer, this.$forwardControl, this.$showScale, this.$touchScale, null), 3);
        this.$showScale.setValue(true);
        return ri.F_2.a;
    }
}
