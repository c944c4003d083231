package app.videopreview;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;

import c0.k1_2;
import app.chat.events.FilesState;

/**
 * Runs once per launch. It does nothing while $visible is false; otherwise it applies full-screen
 * or windowed window settings from the current FilesState.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.VideoPreviewOpenKt$VideoPreviewOpenTodoVideo$3$1", f = "VideoPreviewOpen.kt", l = {}, m = "invokeSuspend")
public final class TodoVideoPreviewOrientationEffect extends xi.i_2 implements Fi.p_2 {
    public final Activity $activity;
    public final c0.k0_2<Boolean> $configState;
    public final ExoPlayer $exoPlayer;
    public final k1_2<FilesState> $playerSettings;
    public final c0.k0_2<Boolean> $visible;

    public TodoVideoPreviewOrientationEffect(c0.k0_2<Boolean> mutableState, k1_2<FilesState> state, Activity activity, c0.k0_2<Boolean> mutableState2, ExoPlayer exoPlayer, vi.d_2<? super TodoVideoPreviewOrientationEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$visible = mutableState;
        this.$playerSettings = state;
        this.$activity = activity;
        this.$configState = mutableState2;
        this.$exoPlayer = exoPlayer;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new TodoVideoPreviewOrientationEffect(this.$visible, this.$playerSettings, this.$activity, this.$configState, this.$exoPlayer, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TodoVideoPreviewOrientationEffect) create(obj, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        // While hidden, the window, the requested orientation and the player are all left
        // untouched.
        if (!this.$visible.getValue().booleanValue()) {
            return ri.F_2.a;
        }
        if (this.$playerSettings.getValue().isFullScreen) {
            Window window = this.$activity.getWindow();
            View view = this.$activity.findViewById(android.R.id.content);
            L1.A_2 windowInsetsHelper2 = new L1.A_2(view);
            // The controller is picked newest first: 35 and up, then 30, then 26, with the last
            // class for anything older. Reordering the checks would hand newer devices an older
            // class.
            L1.j0_2.g_2 api30Controller = Build.VERSION.SDK_INT >= 35 ? new L1.j0_2.f_2(window, windowInsetsHelper2) : Build.VERSION.SDK_INT >= 30 ? new L1.j0_2.d_2(window, windowInsetsHelper2) : Build.VERSION.SDK_INT >= 26 ? new L1.j0_2.c_2(window, windowInsetsHelper2) : new L1.j0_2.b_2(window, windowInsetsHelper2);
            api30Controller.a(519);
            api30Controller.d();
        } else {
            // configState is cleared on every windowed run, before the orientation is requested.
            this.$configState.setValue(Boolean.FALSE);
            boolean z = false;
            // A missing setting reads as the default 0, so auto-rotate counts as off.
            if (Settings.System.getInt(this.$activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
                z = true;
            }
            // Follow the system auto-rotate setting: sensor orientation when on, unspecified otherwise
            this.$activity.setRequestedOrientation(z ? 4 : -1);
            Window window2 = this.$activity.getWindow();
            View view2 = this.$activity.findViewById(android.R.id.content);
            L1.A_2 windowInsetsHelper = new L1.A_2(view2);
            L1.j0_2.g_2 api26Controller = Build.VERSION.SDK_INT >= 35 ? new L1.j0_2.f_2(window2, windowInsetsHelper) : Build.VERSION.SDK_INT >= 30 ? new L1.j0_2.d_2(window2, windowInsetsHelper) : Build.VERSION.SDK_INT >= 26 ? new L1.j0_2.c_2(window2, windowInsetsHelper) : new L1.j0_2.b_2(window2, windowInsetsHelper);
            api26Controller.e(1);
            // The cast truncates toward zero: position 0.5 and duration 12345 give 6172.
            this.$exoPlayer.H((long) (this.$playerSettings.getValue().position * this.$playerSettings.getValue().duration));
        }
        return ri.F_2.a;
    }
}
