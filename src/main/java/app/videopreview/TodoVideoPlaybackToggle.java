package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

import c0.k1_2;
import app.todo.viewmodel.TodoState;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$2$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPlaybackToggle extends xi.i_2 implements Fi.p_2 {
    public final ExoPlayer $exoPlayer;
    public final c0.k0_2<Boolean> $isPlaying;
    public final c0.k0_2<Boolean> $pausedWhileHidden;
    public final k1_2<TodoState> $todoState;

    public TodoVideoPlaybackToggle(k1_2<TodoState> state, c0.k0_2<Boolean> mutableState, ExoPlayer exoPlayer, c0.k0_2<Boolean> mutableState2, vi.d_2<? super TodoVideoPlaybackToggle> continuation) {
        super(2, (vi.d_2) continuation);
        this.$todoState = state;
        this.$isPlaying = mutableState;
        this.$exoPlayer = exoPlayer;
        this.$pausedWhileHidden = mutableState2;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new TodoVideoPlaybackToggle(this.$todoState, this.$isPlaying, this.$exoPlayer, this.$pausedWhileHidden, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPlaybackToggle) create(obj, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        k1_2<TodoState> state = this.$todoState;
        TodoState value = state != null ? state.getValue() : null;
        if (value != null && value.isVideoTodo) {
            // M() needs both flags to be true, and neither flag is changed in this branch.
            if (this.$pausedWhileHidden.getValue().booleanValue() && this.$isPlaying.getValue().booleanValue()) {
                this.$exoPlayer.M();
            }
        } else if (this.$exoPlayer.L()) {
            // The flag is set only on the path that calls pause(), so M() above runs only after
            // this effect paused the player.
            this.$pausedWhileHidden.setValue(Boolean.TRUE);
            this.$exoPlayer.pause();
        } else {
            this.$pausedWhileHidden.setValue(Boolean.FALSE);
        }
        return ri.F_2.a;
    }
}
