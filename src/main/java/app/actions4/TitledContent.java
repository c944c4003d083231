package app.actions4;

import c0.k1_2;
import c0.u_2;

import focs.explorer.viewmodel.TodoDetailViewModel;

import ri.F_2;

/**
 * Re-invokes WebToolsFocsExplorer with the captured title, subtitle, view model and state.
 */
public final class TitledContent implements Fi.p_2 {
    public final int $$changed;
    public final TodoDetailViewModel $action;
    public final String $subTitle;
    public final String $title;
    public final k1_2 $viewUiState$delegate;

    public TitledContent(String str, String str2, TodoDetailViewModel todoDetailViewModel, k1_2 state, int changed) {
        this.$title = str;
        this.$subTitle = str2;
        this.$action = todoDetailViewModel;
        this.$viewUiState$delegate = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.i_2 composer = (c0.i_2) obj;
        ((Integer) obj2).intValue();
        // The incoming Int is discarded. Only the captured flags with bit 0 set go through u_2.a;
        // for example, 4 becomes 5.
        int updatedChanged = u_2.a(this.$$changed | 1);
        String str = this.$title;
        String str2 = this.$subTitle;
        TodoDetailViewModel todoDetailViewModel = this.$action;
        k1_2 state = this.$viewUiState$delegate;
        WebToolsFocsExplorerKt.WebToolsFocsExplorer(str, str2, todoDetailViewModel, state, composer, updatedChanged);
        return F_2.a;
    }
}
