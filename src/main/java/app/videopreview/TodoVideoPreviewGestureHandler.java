package app.videopreview;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.selravio.dialog.PasswordInputListener;
import app.projects.dialog.ToggleStateLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same layout as the other handlers, with VideoPreviewIncrementAction, which also gets
 * $forwardControl, in the first slot.
 */
public final class TodoVideoPreviewGestureHandler implements PointerInputEventHandler {
    public final androidx.media3.exoplayer.ExoPlayer $exoPlayer;
    /**
     * $forwardControl goes only to VideoPreviewIncrementAction, which hands it to the forward-seek
     * coroutine that it launches.
     */
    public final MutableLongState $forwardControl;
    public final MutableState<Boolean> $isLongPress;
    public final CoroutineScope $scope;
    public final MutableState<Boolean> $showScale;
    public final MutableState<Boolean> $touchPause;
    public final MutableIntState $touchScale;

    public TodoVideoPreviewGestureHandler(MutableState<Boolean> mutableState, CoroutineScope coroutineScope, MutableIntState intState, androidx.media3.exoplayer.ExoPlayer exoPlayer, MutableLongState floatState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$forwardControl = floatState;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Slot order is double tap, long press, press, tap. A double tap bumps $touchScale,
        // launches the forward seek and sets $showScale; the PasswordInputListener over
        // $isLongPress takes long presses, the ToggleStateLambda over $touchPause takes single
        // taps, and presses do nothing.
        Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures(pointerInputScope, (kotlin.jvm.functions.Function1) new VideoPreviewIncrementAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer, this.$forwardControl), (kotlin.jvm.functions.Function1) new PasswordInputListener(6, (MutableState) this.$isLongPress), (press, offset, cont) -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) new ToggleStateLambda(3, (MutableState) this.$touchPause), continuation);
        // The suspension marker is passed through so the caller suspends; a finished detection
        // becomes Unit.
        return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
    }
}
