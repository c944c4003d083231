/*
 * Composable callback that renders LocalVideoPlayer with seven captured values. invoke takes the
 * Composer from its first argument and ignores the second. It passes a fixed changed-flags
 * constant through updateChangedFlags, plus a defaults mask of 0, so every parameter is supplied
 * explicitly.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerLambda implements Function2 {
    public final String label;
    public final String title;
    public final String placeholder;
    public final State description;
    public final TodoDetailViewModel viewModel;
    public final Modifier modifier;
    /**
     * formState is a plain boolean here, handed straight to LocalVideoPlayer.
     */
    public final boolean formState;

    public VideoPlayerLambda(String label, String title, String placeholder, State description,
            TodoDetailViewModel viewModel, Modifier modifier, boolean formState, int changed) {
        this.label = label;
        this.title = title;
        this.placeholder = placeholder;
        this.description = description;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        LocalVideoPlayerKt.LocalVideoPlayer(label, title, placeholder, description, viewModel, modifier, formState,
                composer, changed, 0);
        return Unit.INSTANCE;
    }
}
