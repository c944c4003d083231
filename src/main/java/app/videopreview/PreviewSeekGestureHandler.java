/*
 * Sets up tap detection for a video preview's pointer input. When Compose runs the handler, invoke
 * passes the shared player, scope and state holders to new callback objects and then suspends
 * inside detectTapGestures until the gesture loop ends. The constructor sets the seven fields
 * once, and they are read only when invoke builds the callbacks, so every gesture session works on
 * the same holders.
 */
package app.videopreview;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import aichat.bars.StateLambda;
import ai.chat.ui.ChatGridAction;
import app.projects.dialog.TextFieldChangeLambda;

public final class PreviewSeekGestureHandler implements PointerInputEventHandler {
    public final ExoPlayer $exoPlayer;
    /**
     * Only the double-tap callback receives this long holder; the other slots get boolean holders
     * or nothing.
     */
    public final androidx.compose.runtime.MutableLongState $forwardControl;
    public final androidx.compose.runtime.MutableState<Boolean> $isLongPress;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState<Boolean> $showScale;
    public final androidx.compose.runtime.MutableState<Boolean> $touchPause;
    public final androidx.compose.runtime.MutableIntState $touchScale;

    public PreviewSeekGestureHandler(androidx.compose.runtime.MutableState<Boolean> mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableIntState intState, ExoPlayer exoPlayer, androidx.compose.runtime.MutableLongState floatState, androidx.compose.runtime.MutableState<Boolean> mutableState2, androidx.compose.runtime.MutableState<Boolean> mutableState3) {
        this.$showScale = mutableState;
        this.$scope = coroutineScope;
        this.$touchScale = intState;
        this.$exoPlayer = exoPlayer;
        this.$forwardControl = floatState;
        this.$isLongPress = mutableState2;
        this.$touchPause = mutableState3;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // detectTapGestures takes its callbacks in the order double tap, long press, press, tap.
        // So ChatGridAction runs on a double tap, the TextFieldChangeLambda over $isLongPress on a
        // long press and the StateLambda over $touchPause on a single tap, while the press slot
        // returns Unit at once.
        Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures(pointerInputScope, (kotlin.jvm.functions.Function1) new ChatGridAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer, this.$forwardControl), (kotlin.jvm.functions.Function1) new TextFieldChangeLambda(4, (androidx.compose.runtime.MutableState) this.$isLongPress), (press, offset, cont) -> kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function1) new StateLambda(2, (androidx.compose.runtime.MutableState) this.$touchPause), continuation);
        // If detection suspends, the COROUTINE_SUSPENDED marker is passed back unchanged so the
        // caller's coroutine suspends with it; any other result means detection finished and is
        // reported as Unit.
        return detectTapGestures$default == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : kotlin.Unit.INSTANCE;
    }
}
