/*
 * Composable callback that renders ThemedScreen with a view model and a form state, keeping the
 * changed flags it was built with.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewerLambda implements Function2 {
    public final TodoDetailViewModel viewModel;
    public final State formState;
    public final int changed;

    public ViewerLambda(TodoDetailViewModel viewModel, State formState, int changed) {
        this.viewModel = viewModel;
        this.formState = formState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        // Unlike the sibling lambdas, this uses the stored flags with bit 1 forced on before
        // updateChangedFlags; for example, changed 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ThemeHostKt.ThemedScreen(viewModel, formState, composer, flags);
        return Unit.INSTANCE;
    }
}
