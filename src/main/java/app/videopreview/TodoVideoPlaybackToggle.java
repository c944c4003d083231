package app.videopreview;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.State;
import app.todo.viewmodel.TodoState;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$2$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPlaybackToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer $exoPlayer;
    public final MutableState<Boolean> $isPlaying;
    public final MutableState<Boolean> $pausedWhileHidden;
    public final State<TodoState> $todoState;

    public TodoVideoPlaybackToggle(State<TodoState> state, MutableState<Boolean> mutableState, ExoPlayer exoPlayer, MutableState<Boolean> mutableState2, Continuation<? super TodoVideoPlaybackToggle> continuation) {
        super(2, (Continuation) continuation);
        this.$todoState = state;
        this.$isPlaying = mutableState;
        this.$exoPlayer = exoPlayer;
        this.$pausedWhileHidden = mutableState2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TodoVideoPlaybackToggle(this.$todoState, this.$isPlaying, this.$exoPlayer, this.$pausedWhileHidden, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPlaybackToggle) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State<TodoState> state = this.$todoState;
        // A null state holder is treated like a state with no open video, so it falls through to
        // the pause branch.
        TodoState value = state != null ? state.getValue() : null;
        if (value != null && value.getCurrentOpenVideoTodo() != null) {
            // Playback restarts only when both flags are true; a video closed while already
            // stopped left $pausedWhileHidden false, so it is not restarted here.
            if (this.$pausedWhileHidden.getValue().booleanValue() && this.$isPlaying.getValue().booleanValue()) {
                this.$exoPlayer.play();
            }
        } else if (this.$exoPlayer.isPlaying()) {
            this.$pausedWhileHidden.setValue(Boolean.TRUE);
            this.$exoPlayer.pause();
        } else {
            // Clearing the flag here keeps a later reopen from starting a player that was already
            // stopped when the video closed.
            this.$pausedWhileHidden.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
