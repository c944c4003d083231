/*
 * Hooks tap detection into a video preview's pointer input. The constructor stores six holders,
 * invoke hands them to new callback objects each time it runs, and it suspends in
 * detectTapGestures while gestures are detected.
 */
package app.videopreview;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks2.FeedBackInputHandler;
import app.projects2.StateUpdateLambda;
import app.selravio.ui2.FocsMultiAction;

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
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Arguments follow detectTapGestures' order of double tap, long press, press and tap.
        // FocsMultiAction gets double taps, the StateUpdateLambda over $isLongPress gets long
        // presses and the FeedBackInputHandler over $touchPause gets single taps, so reordering
        // them changes which gesture triggers which callback.
        Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures(pointerInputScope, new FocsMultiAction(this.$showScale, this.$scope, this.$touchScale, this.$exoPlayer), (Function1) new StateUpdateLambda(3, (MutableState) this.$isLongPress), (press, offset, cont) -> Unit.INSTANCE, new FeedBackInputHandler(2, this.$touchPause), continuation);
        // The suspension marker is passed up unchanged so the caller suspends; any finished result
        // becomes Unit.
        return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
    }
}
