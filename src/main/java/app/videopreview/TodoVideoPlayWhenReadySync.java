/*
 * Copies the $isPlaying flag onto the player's play-when-ready setting as a one-shot coroutine
 * body. invoke builds a fresh instance through create with the same player and flag and runs
 * invokeSuspend on it with Unit, so each launch works on its own object. The body has no
 * suspension point and finishes in one pass.
 */
package app.videopreview;

import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$1$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPlayWhenReadySync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.media3.exoplayer.ExoPlayer $exoPlayer;
    public final MutableState<Boolean> $isPlaying;

    public TodoVideoPlayWhenReadySync(androidx.media3.exoplayer.ExoPlayer exoPlayer, MutableState<Boolean> mutableState, Continuation<? super TodoVideoPlayWhenReadySync> continuation) {
        super(2, (Continuation) continuation);
        this.$exoPlayer = exoPlayer;
        this.$isPlaying = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TodoVideoPlayWhenReadySync(this.$exoPlayer, this.$isPlaying, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPlayWhenReadySync) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when the passed result is a failure; invoke always passes
        // Unit, so on that path it simply returns.
        ResultKt.throwOnFailure(obj);
        // The player is written only when the two values differ. For example, a player set to play
        // while the flag is false gets setPlayWhenReady(false), and equal values leave the player
        // untouched.
        if (this.$exoPlayer.getPlayWhenReady() != this.$isPlaying.getValue().booleanValue()) {
            this.$exoPlayer.setPlayWhenReady(this.$isPlaying.getValue());
        }
        return Unit.INSTANCE;
    }
}
