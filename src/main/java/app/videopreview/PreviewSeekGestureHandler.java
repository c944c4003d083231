package app.videopreview;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import aichat.bars.StateLambda;
import ai.chat.ui.ChatGridAction;
import app.projects.dialog.TextFieldChangeLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same layout as PreviewTapGestureHandler, except that the first callback, ChatGridAction, also
 * receives $forwardControl.
 */
public final class PreviewSeekGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    public final MutableLongState $forwardControl;
    public final MutableState<Boolean> $isLongPress;
    public final CoroutineScope $scope;
    public final MutableState<Boolean> $showScale;
    public final MutableState<Boolean> $touchPause;
    public final MutableIntState $touchScale;

    public PreviewSeekGestureHandler(MutableState<Boolean> mutableState, CoroutineScope coroutineScope, MutableIntState intState, ExoPlayer exoPlayer, MutableLongState floatState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3) {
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
        Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures(pointerInputScope, (kotlin.jvm.functions.Function1) new ChatGridAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer, this.$forwardControl), (kotlin.jvm.functions.Function1) new TextFieldChangeLambda(4, (MutableState) this.$isLongPress), (press, offset, cont) -> Unit.INSTANCE, (kotlin.jvm.functions.Function1) new StateLambda(2, (MutableState) this.$touchPause), continuation);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // completes with Unit.
        return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
    }
}
