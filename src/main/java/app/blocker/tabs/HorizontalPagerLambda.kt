/*
 * Builds one pager page for a given index. Page 0 shows AppBlockPage with the view model, color,
 * uiState and content. Page 1 shows WebBlockPage with the same values except the view model. Any
 * other index gives an empty group. Every call first runs keyboardController?.c() and
 * drawerState.u(false), the same pair that TabScreenEffectCoroutine runs before it changes the
 * page.
 */
package app.blocker.tabs

import O.O_2
import O0.x1_2
import apps.AppBlockPage
import c0.k1_2
import block.project.BlockProjectViewModel
import ri.F_2
import app.blocker.viewmodel.StatusViewModel
import web.WebBlockPage

/**
 * Page content of the app and web block HorizontalPager.
 */
class HorizontalPagerLambda(
    @JvmField val keyboardController: x1_2?,
    @JvmField val drawerState: t0.m,
    @JvmField val viewModel: StatusViewModel?,
    @JvmField val color: Long,
    @JvmField val uiState: k1_2,
    @JvmField val content: BlockProjectViewModel?,
) : Fi.r_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val pagerState = p1 as O_2
        val page = (p2 as Int)
        val composer = p3 as c0.i_2
        val i = (p4 as Int)

        // This runs on every composition of a page, not once per page change. A null controller is
        // skipped.
        keyboardController?.c()
        drawerState.u(false)

        when (page) {
            0 -> {
                // Each page branch opens its own group key, so switching pages replaces the
                // content instead of reusing it.
                composer.M(-246792871)
                AppBlockPage(viewModel, color, uiState, content, composer, 0)
                composer.F()
            }

            1 -> {
                composer.M(-246789658)
                WebBlockPage(color, uiState, content, composer, 0)
                composer.F()
            }

            else -> {
                composer.M(933741400)
                composer.F()
            }
        }
        return F_2.a
    }
}
