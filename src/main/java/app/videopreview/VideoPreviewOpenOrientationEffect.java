/*
 * Applies the full-screen setting to the activity window while the preview is visible. Full screen
 * hides the system bars and lets a swipe show them briefly. Leaving full screen clears
 * $configState, sets the requested orientation from the system auto-rotate setting, restores the
 * bars and seeks the player to the stored position. invoke creates a fresh instance with the same
 * five references and runs the body once.
 */
package app.videopreview;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.State;
import app.chat.events.FilesState;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.core.view.WindowInsetsControllerCompat;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpen$3$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class VideoPreviewOpenOrientationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final MutableState<Boolean> $configState;
    public final ExoPlayer $exoPlayer;
    public final State<FilesState> $playerSettings;
    public final MutableState<Boolean> $visible;

    public VideoPreviewOpenOrientationEffect(MutableState<Boolean> mutableState, State<FilesState> state, Activity activity, MutableState<Boolean> mutableState2, ExoPlayer exoPlayer, Continuation<? super VideoPreviewOpenOrientationEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$visible = mutableState;
        this.$playerSettings = state;
        this.$activity = activity;
        this.$configState = mutableState2;
        this.$exoPlayer = exoPlayer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoPreviewOpenOrientationEffect(this.$visible, this.$playerSettings, this.$activity, this.$configState, this.$exoPlayer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VideoPreviewOpenOrientationEffect) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing happens while the preview is hidden; the window, the orientation and the
        // playback position are all left as they are.
        if (!this.$visible.getValue().booleanValue()) {
            return Unit.INSTANCE;
        }
        if (this.$playerSettings.getValue().isFullScreen) {
            Window window = this.$activity.getWindow();
            View view = this.$activity.findViewById(android.R.id.content);
            // The controller is built over the window and its content view; hide here and show
            // below receive the same mask, so leaving full screen restores exactly what was
            // hidden.
            WindowInsetsControllerCompat api30Controller = new WindowInsetsControllerCompat(window, view);
            api30Controller.hide(519);
            // A swipe then reveals the hidden bars only temporarily, so they stay reachable while
            // full screen remains in effect.
            api30Controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            this.$configState.setValue(Boolean.FALSE);
            boolean z = false;
            // getInt falls back to 0 when the setting is missing, which counts as off; only the
            // value 1 turns sensor orientation on.
            if (Settings.System.getInt(this.$activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
                z = true;
            }
            // Follow the system auto-rotate setting: sensor orientation when on, unspecified otherwise
            this.$activity.setRequestedOrientation(z ? 4 : -1);
            Window window2 = this.$activity.getWindow();
            View view2 = this.$activity.findViewById(android.R.id.content);
            WindowInsetsControllerCompat api26Controller = new WindowInsetsControllerCompat(window2, view2);
            api26Controller.show(519);
            // The target is position times duration cut to a long; for example, a position of 0.25
            // with a duration of 80000 gives 20000, and a position of 0 returns to the start.
            this.$exoPlayer.seekTo((long) (this.$playerSettings.getValue().position * this.$playerSettings.getValue().duration));
        }
        return Unit.INSTANCE;
    }
}
