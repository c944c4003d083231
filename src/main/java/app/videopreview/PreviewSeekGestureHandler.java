package app.videopreview;

import E.v0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import bars.StateLambda;
import ai.chat.ui.ChatGridAction;
import app.projects.dialog.TextFieldChangeLambda;

/**
 * Same layout as PreviewTapGestureHandler, except that the first callback, ChatGridAction, also
 * receives $forwardControl. The null third slot and the trailing 4 are passed unchanged.
 */
public final class PreviewSeekGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    public final c0.j0_2 $forwardControl;
    public final c0.k0_2<Boolean> $isLongPress;
    public final Ri.G_2 $scope;
    public final c0.k0_2<Boolean> $showScale;
    public final c0.k0_2<Boolean> $touchPause;
    public final c0.i0_2 $touchScale;

    public PreviewSeekGestureHandler(c0.k0_2<Boolean> mutableState, Ri.G_2 coroutineScope, c0.i0_2 intState, ExoPlayer exoPlayer, c0.j0_2 floatState, c0.k0_2<Boolean> mutableState2, c0.k0_2<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$forwardControl = floatState;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(H0.F_2 pointerInputScope, vi.d_2<? super ri.F_2> continuation) {
        Object detectTapGestures$default = v0_2.e(pointerInputScope, new ChatGridAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer, this.$forwardControl), new TextFieldChangeLambda(4, this.$isLongPress), null, new StateLambda(2, this.$touchPause), continuation, 4);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // completes with Unit.
        return detectTapGestures$default == wi.a_2.COROUTINE_SUSPENDED ? detectTapGestures$default : ri.F_2.a;
    }
}
