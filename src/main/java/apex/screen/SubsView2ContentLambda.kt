/*
 * Passes its stored view model, visibility flags, bottom padding and list state to SubsView2,
 * taking uiState from the view model.
 */
package apex.screen

import A.E_2
import K.L_2
import c0.i_2
import c0.k0_2
import ri.F_2
import subscription.SubsViewModel

class SubsView2ContentLambda(
    val viewModel: SubsViewModel,
    val isLastButOneItemVisibleTop: k0_2<Boolean>,
    val isLastButOneItemVisibleBottom: k0_2<Boolean>,
    val bottomPadding: k0_2<k1.f_2>,
    val lazyListState: L_2
) : Fi.q_2<E_2, i_2, Int, F_2> {
    override fun invoke(scope: E_2, composer: i_2, changed: Int): F_2 {
            // scope and changed are unused here; SubsView2 always receives the fixed mask 28032.
            SubsView2(
                uiState = viewModel.uiState,
                viewModel = viewModel,
                isLastButOneItemVisibleTop = isLastButOneItemVisibleTop,
                isLastButOneItemVisibleBottom = isLastButOneItemVisibleBottom,
                bottomPadding = bottomPadding,
                lazyListState = lazyListState,
                composer = composer,
                changed = 28032
            )
        return F_2.a
    }
}
