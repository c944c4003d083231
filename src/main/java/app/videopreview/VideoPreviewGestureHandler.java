package app.videopreview;

import E.v0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks2.FeedBackInputHandler;
import app.projects2.StateUpdateLambda;
import app.selravio.ui2.FocsMultiAction;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes three callbacks to v0_2.e by position. FocsMultiAction gets no $forwardControl, and the
 * null third slot and trailing 4 are passed unchanged.
 */
public final class VideoPreviewGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    public final MutableState<Boolean> $isLongPress;
    public final CoroutineScope $scope;
    public final MutableState<Boolean> $showScale;
    public final MutableState<Boolean> $touchPause;
    public final MutableIntState $touchScale;

    public VideoPreviewGestureHandler(MutableState<Boolean> mutableState, CoroutineScope coroutineScope, MutableIntState intState, ExoPlayer exoPlayer, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(H0.F_2 pointerInputScope, Continuation<? super Unit> continuation) {
        Object detectTapGestures$default = v0_2.e(pointerInputScope, new FocsMultiAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer), new StateUpdateLambda(3, this.$isLongPress), null, new FeedBackInputHandler(2, this.$touchPause), continuation, 4);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // completes with Unit.
        return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
    }
}
