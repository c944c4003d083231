package app.videopreview;

import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;

/**
 * Teardown run once. The player is stopped, then released, and this ExoPlayer instance must not be
 * used after that. The UI flags are reset only after the player is gone.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$5$1$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPreviewReleaseEffect extends xi.i_2 implements Fi.p_2 {
    public final FilesViewModel $eventSink;
    public final androidx.media3.exoplayer.ExoPlayer $exoPlayer;
    public final c0.k0_2<Boolean> $isPlaying;

    public TodoVideoPreviewReleaseEffect(androidx.media3.exoplayer.ExoPlayer exoPlayer, c0.k0_2<Boolean> mutableState, FilesViewModel filesViewModel, vi.d_2<? super TodoVideoPreviewReleaseEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$exoPlayer = exoPlayer;
        this.$isPlaying = mutableState;
        this.$eventSink = filesViewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new TodoVideoPreviewReleaseEffect(this.$exoPlayer, this.$isPlaying, this.$eventSink, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPreviewReleaseEffect) create(obj, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        this.$exoPlayer.stop();
        this.$exoPlayer.release();
        this.$isPlaying.setValue(Boolean.FALSE);
        this.$eventSink.onEvent(new AiChatEvent.IsFullScreen(false));
        this.$eventSink.onEvent(new AiChatEvent.OpenFileSignalVideoTodo(false));
        return ri.F_2.a;
    }
}
