package app.videopreview;

import c0.k1_2;
import app.chat.events.FilesState;

/**
 * Runs once per launch. It acts only when $reseek is true, reading the FilesState position and
 * $scaleControl at that moment.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$4$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPreviewSeekEffect extends xi.i_2 implements Fi.p_2 {
    public final androidx.media3.exoplayer.ExoPlayer $exoPlayer;
    public final k1_2<FilesState> $playerSettings;
    public final c0.k0_2<Boolean> $reseek;
    public final c0.j0_2 $scaleControl;

    public TodoVideoPreviewSeekEffect(androidx.media3.exoplayer.ExoPlayer exoPlayer, k1_2<FilesState> state, c0.j0_2 floatState, c0.k0_2<Boolean> mutableState, vi.d_2<? super TodoVideoPreviewSeekEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$exoPlayer = exoPlayer;
        this.$playerSettings = state;
        this.$scaleControl = floatState;
        this.$reseek = mutableState;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new TodoVideoPreviewSeekEffect(this.$exoPlayer, this.$playerSettings, this.$scaleControl, this.$reseek, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPreviewSeekEffect) create(obj, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        if (this.$reseek.getValue().booleanValue()) {
            // The product is truncated to long: position 0.25 times 1000.8 gives 250.2, which is
            // passed as 250.
            this.$exoPlayer.H((long) (this.$playerSettings.getValue().position * this.$scaleControl.j()));
        }
        return ri.F_2.a;
    }
}
