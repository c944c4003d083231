/*
 * Composable callback that renders VideoEmbed with the nine values captured at construction.
 * Compose calls invoke with a Composer and a changed-flags value. Only the Composer is used. The
 * flags passed on come from a fixed constant run through updateChangedFlags, so every call gives
 * VideoEmbed the same flags whatever the caller supplied.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final MutableState formState;
    public final MutableState isVideoError;
    public final State state;
    public final TodoDetailViewModel viewModel;
    public final Modifier modifier;
    public final Function0 verticalPadding;

    public PlayerScreenLambda(String title, String subtitle, String description, MutableState formState,
            MutableState isVideoError, State state, TodoDetailViewModel viewModel, Modifier modifier,
            Function0 verticalPadding, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.formState = formState;
        this.isVideoError = isVideoError;
        this.state = state;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        // The second argument is ignored.
        Composer composer = (Composer) t1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(12610561);
        VideoEmbedKt.VideoEmbed(title, subtitle, description, formState, isVideoError, state, viewModel, modifier,
                verticalPadding, composer, changed);
        return Unit.INSTANCE;
    }
}
