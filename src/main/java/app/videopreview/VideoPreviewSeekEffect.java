/*
 * Seeks the player while the $reseek flag is set, using the stored position multiplied by the
 * current value of $scaleControl. invoke builds a fresh instance with the same four references and
 * runs the body once with Unit; when $reseek is false the run does nothing.
 */
package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.State;
import app.chat.events.FilesState;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpen$4$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class VideoPreviewSeekEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer $exoPlayer;
    public final State<FilesState> $playerSettings;
    public final MutableState<Boolean> $reseek;
    public final MutableLongState $scaleControl;

    // Callers pass the player, the settings, the long holder, the flag and then the continuation,
    // an order that differs from the field order.
    public VideoPreviewSeekEffect(ExoPlayer exoPlayer, State<FilesState> state, MutableLongState floatState, MutableState<Boolean> mutableState, Continuation<? super VideoPreviewSeekEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$exoPlayer = exoPlayer;
        this.$playerSettings = state;
        this.$scaleControl = floatState;
        this.$reseek = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoPreviewSeekEffect(this.$exoPlayer, this.$playerSettings, this.$scaleControl, this.$reseek, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VideoPreviewSeekEffect) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is read but never reset here, so each run while it stays true seeks to the same
        // target again.
        if (this.$reseek.getValue().booleanValue()) {
            // For example, a position of 0.5 with $scaleControl at 60000 seeks to 30000. The
            // product is truncated by the long cast, and a scale of zero seeks to the start.
            this.$exoPlayer.seekTo((long) (this.$playerSettings.getValue().position * this.$scaleControl.getLongValue()));
        }
        return Unit.INSTANCE;
    }
}
