package app.videopreview;

/**
 * Pushes $isPlaying into the player on each launch.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$1$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPlayWhenReadySync extends xi.i_2 implements Fi.p_2 {
    public final androidx.media3.exoplayer.ExoPlayer $exoPlayer;
    public final c0.k0_2<Boolean> $isPlaying;

    public TodoVideoPlayWhenReadySync(androidx.media3.exoplayer.ExoPlayer exoPlayer, c0.k0_2<Boolean> mutableState, vi.d_2<? super TodoVideoPlayWhenReadySync> continuation) {
        super(2, (vi.d_2) continuation);
        this.$exoPlayer = exoPlayer;
        this.$isPlaying = mutableState;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new TodoVideoPlayWhenReadySync(this.$exoPlayer, this.$isPlaying, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPlayWhenReadySync) create(obj, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        // o is called only when A() differs from $isPlaying, so a run with matching values makes
        // no player call.
        if (this.$exoPlayer.A() != this.$isPlaying.getValue().booleanValue()) {
            this.$exoPlayer.o(this.$isPlaying.getValue());
        }
        return ri.F_2.a;
    }
}
