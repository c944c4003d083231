package app.videopreview;

import E.v0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks2.FeedBackInputHandler;
import app.projects2.StateUpdateLambda;
import app.selravio.ui2.FocsMultiAction;

/**
 * Passes three callbacks to v0_2.e by position. FocsMultiAction gets no $forwardControl, and the
 * null third slot and trailing 4 are passed unchanged.
 */
public final class VideoPreviewGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    public final c0.k0_2<Boolean> $isLongPress;
    public final Ri.G_2 $scope;
    public final c0.k0_2<Boolean> $showScale;
    public final c0.k0_2<Boolean> $touchPause;
    public final c0.i0_2 $touchScale;

    public VideoPreviewGestureHandler(c0.k0_2<Boolean> mutableState, Ri.G_2 coroutineScope, c0.i0_2 intState, ExoPlayer exoPlayer, c0.k0_2<Boolean> mutableState2, c0.k0_2<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(H0.F_2 pointerInputScope, vi.d_2<? super ri.F_2> continuation) {
        Object detectTapGestures$default = v0_2.e(pointerInputScope, new FocsMultiAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer), new StateUpdateLambda(3, this.$isLongPress), null, new FeedBackInputHandler(2, this.$touchPause), continuation, 4);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // completes with Unit.
        return detectTapGestures$default == wi.a_2.COROUTINE_SUSPENDED ? detectTapGestures$default : ri.F_2.a;
    }
}
