/*
 * Shuts down a preview in one pass. The player is stopped and then released, the playing flag is
 * cleared, and the view model receives a full-screen event and an open-file signal, both false.
 * invoke builds a fresh instance with the same player, flag and view model and runs the body once
 * with Unit.
 */
package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpen$5$1$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class VideoPreviewReleaseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilesViewModel $eventSink;
    public final ExoPlayer $exoPlayer;
    public final MutableState<Boolean> $isPlaying;

    public VideoPreviewReleaseEffect(ExoPlayer exoPlayer, MutableState<Boolean> mutableState, FilesViewModel filesViewModel, Continuation<? super VideoPreviewReleaseEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$exoPlayer = exoPlayer;
        this.$isPlaying = mutableState;
        this.$eventSink = filesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoPreviewReleaseEffect(this.$exoPlayer, this.$isPlaying, this.$eventSink, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VideoPreviewReleaseEffect) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The player is stopped before it is released. Once released it must not be used again, so
        // any code still holding this player has to treat it as finished after this runs.
        this.$exoPlayer.stop();
        this.$exoPlayer.release();
        // Clearing the flag after release means readers never see the preview as playing once the
        // player is gone.
        this.$isPlaying.setValue(Boolean.FALSE);
        // The full-screen event goes out before the open-file signal, and both carry false.
        this.$eventSink.onEvent(new AiChatEvent.IsFullScreen(false));
        this.$eventSink.onEvent(new AiChatEvent.OpenFileSignal(false));
        return Unit.INSTANCE;
    }
}
