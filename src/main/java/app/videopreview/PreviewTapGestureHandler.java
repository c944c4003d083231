package app.videopreview;

import E.v0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import lambdas.StateLambda;
import app.navigation.routes.NavActionLambda;
import app.rules.ui.StateUpdater;

/**
 * Passes three callbacks to v0_2.e by position. The third slot is null and the trailing 4 is
 * passed unchanged, so reordering the arguments changes which callback goes where.
 */
public final class PreviewTapGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    public final c0.k0_2<Boolean> $isLongPress;
    public final Ri.G_2 $scope;
    public final c0.k0_2<Boolean> $showScale;
    public final c0.k0_2<Boolean> $touchPause;
    public final c0.i0_2 $touchScale;

    public PreviewTapGestureHandler(c0.k0_2<Boolean> mutableState, Ri.G_2 coroutineScope, c0.i0_2 intState, ExoPlayer exoPlayer, c0.k0_2<Boolean> mutableState2, c0.k0_2<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(H0.F_2 pointerInputScope, vi.d_2<? super ri.F_2> continuation) {
        Object detectTapGestures$default = v0_2.e(pointerInputScope, new NavActionLambda(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer, 2), new StateLambda(2, this.$isLongPress), null, new StateUpdater(1, this.$touchPause), continuation, 4);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // completes with Unit.
        return detectTapGestures$default == wi.a_2.COROUTINE_SUSPENDED ? detectTapGestures$default : ri.F_2.a;
    }
}
