/*
 * Re-invokes WebToolsFocsExplorer as a two-argument function of Composer and Int. Each invoke
 * forwards the captured title, subtitle, view model and UI state in the order the composable
 * expects, plus the caller's Composer.
 */
package app.actions4;

import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class TitledContent implements Function2 {
    public final int $$changed;
    public final TodoDetailViewModel $action;
    public final String $subTitle;
    public final String $title;
    public final State $viewUiState$delegate;

    public TitledContent(String str, String str2, TodoDetailViewModel todoDetailViewModel, State state, int changed) {
        this.$title = str;
        this.$subTitle = str2;
        this.$action = todoDetailViewModel;
        this.$viewUiState$delegate = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails the cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Int is discarded. Only the captured flags with bit 0 set go through RecomposeScopeImplKt.a;
        // for example, 4 becomes 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$title;
        String str2 = this.$subTitle;
        TodoDetailViewModel todoDetailViewModel = this.$action;
        State state = this.$viewUiState$delegate;
        // Title and subtitle are both Strings, so their order here must match the composable's
        // parameters; swapping them would compile but show each in the other's place.
        WebToolsFocsExplorerKt.WebToolsFocsExplorer(str, str2, todoDetailViewModel, state, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
