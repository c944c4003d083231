/*
 * Builds a screen with a tab row above a horizontal pager that shows the app block page and the
 * web block page. A StatusViewModel is looked up from the current ViewModelStoreOwner unless bit 1
 * of changed is set and the b0 check fails, in which case the caller's instance is kept.
 * Slot-stored objects (a coroutine scope, the page-count lambda and the back action) are rebuilt
 * only when the slot holds the empty marker or their inputs changed. The tab row, its indicator
 * and the pager all read one pagerState. The view model that was resolved here is handed to
 * TabScreenRecomposeLambda, so a restart reuses it.
 */
package app.blocker.tabs

import O0.x1_2
import Ri.G_2
import androidx.compose.ui.Modifier
import c0.k1_2
import common.ScopedActionLambda
import block.project.BlockProjectViewModel
import responsive.isWideScreen
import responsive.scaledHeight
import responsive.scaledPadding
import responsive.scaledWidthIn
import app.blocker.viewmodel.StatusViewModel
import app.icons.ThemeColors
import app.icons.ThemeLocals

/**
 * Tab row over a horizontal pager with the app and web block pages.
 */
fun AppAndWebBlockTabScreen(
    modifier: Modifier?,
    uiState: k1_2,
    color: Long,
    content: BlockProjectViewModel?,
    viewModel: StatusViewModel?,
    composer: c0.i_2,
    changed: Int,
) {
    val restartGroup = composer.i(234000307)
    // Each parameter adds one of two bits, chosen by the check on that parameter: 4 or 2 for
    // modifier, 32 or 16 for uiState, 256 or 128 for color, and 2048 or 1024 for content.
    // viewModel always adds 0x2000.
    val dirty = changed or (if (restartGroup.L(modifier)) 4 else 2) or (if (restartGroup.L(uiState)) 32 else 16) or
        (if (restartGroup.e(color)) 256 else 128) or (if (restartGroup.A(content)) 2048 else 1024) or 0x2000
    val viewModelToUse: StatusViewModel?
    if (restartGroup.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        restartGroup.s0()
        if ((changed and 1) != 0 && !restartGroup.b0()) {
            restartGroup.E()
            viewModelToUse = viewModel
        } else {
            // Default view model from the current view model store owner
            restartGroup.x(1890788296)
            // With no owner there is no fallback, and the screen throws.
            val owner = B2.b_2.a(restartGroup)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = v2.a_2.a(owner, restartGroup)
            restartGroup.x(1729797275)
            // Owners of that lifecycle type supply their own creation extras. Any other owner gets
            // the fixed fallback extras.
            val extras = if (owner is androidx.lifecycle.g_2) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                A2.a_2.a_3.b
            }
            val created = B2.c_2.b(StatusViewModel::class.java, owner, factory, extras, restartGroup)
            // These two calls pair with the two x calls above and must stay in this order.
            restartGroup.U(false)
            restartGroup.U(false)
            viewModelToUse = created as StatusViewModel
        }
        restartGroup.V()

        val themeColors = restartGroup.t(ThemeLocals.localThemeColors) as ThemeColors
        // The scope is built only while the slot holds the empty marker and is then written back,
        // so every later pass reuses the same scope.
        var scopeSlot = restartGroup.y()
        val empty = c0.i_2.a_2.a
        if (scopeSlot == empty) {
            scopeSlot = B.D0_2.h(restartGroup.m(), restartGroup)
            restartGroup.q(scopeSlot)
        }
        val scope = scopeSlot as G_2
        // Two entries, one per page. The pager's page count is derived from this list through
        // TabCountLambda.
        val tabs = Bh.c_2.v(arrayOf(Bh.c_2.F(2131887270, restartGroup), Bh.c_2.F(2131887273, restartGroup)))
        val drawerState = restartGroup.t(O0.A0_2.i_3) as t0.m
        val keyboardController = restartGroup.t(O0.A0_2.p_3) as x1_2?
        val tabsChanged = restartGroup.L(tabs)
        var pageCountSlot = restartGroup.y()
        if (tabsChanged || pageCountSlot == empty) {
            pageCountSlot = TabCountLambda(tabs, 0)
            restartGroup.q(pageCountSlot)
        }
        // The pager starts on page 0.
        val pagerState = O.c0_2.b(0, pageCountSlot as Fi.a_2, restartGroup, 3)

        // Back handling while the second page is shown
        if (pagerState.i() == 1) {
            restartGroup.M(372000237)
            // The stored back lambda is replaced when either the scope or the pager state changes.
            val backChanged = restartGroup.A(scope) or restartGroup.L(pagerState)
            var backSlot = restartGroup.y()
            if (backChanged || backSlot == empty) {
                backSlot = ScopedActionLambda(3, scope, pagerState)
                restartGroup.q(backSlot)
            }
            g.e_2.a(false, backSlot as Fi.a_2, restartGroup, 0, 1)
        } else {
            restartGroup.M(368632335)
        }
        restartGroup.U(false)

        // Outer column filling the screen
        val background = androidx.compose.foundation.a_2.b(modifier, themeColors.background(), v0.M_2.a)
        val fillMaxSize = androidx.compose.foundation.layout.f_2.c
        val columnModifier = background.then(fillMaxSize)
        val arrangement = I.b_2.e
        val horizontalAlignment = o0.c_2.a_2.n
        val columnPolicy = I.n_2.a(arrangement, horizontalAlignment, restartGroup, 54)
        val columnKeyHash = restartGroup.P
        val columnLocals = restartGroup.Q()
        val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, restartGroup)
        val createNode = N0.g_2.a_2.b_4
        // Both columns emit a node in the same order: start, create or reuse depending on O, then
        // measure policy, locals, key hash and modifier. The key hash is written only when O is
        // set or the stored value differs.
        restartGroup.D()
        if (restartGroup.O) {
            restartGroup.j(createNode)
        } else {
            restartGroup.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, restartGroup, columnPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, restartGroup, columnLocals)
        val setKeyHash = N0.g_2.a_2.f
        if (restartGroup.O || restartGroup.y() != columnKeyHash) {
            A.d_2.k(columnKeyHash, restartGroup, columnKeyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, restartGroup, columnMaterialized)

        // Inner column holding the tab row, padded on wide screens
        val modifierCompanion = Modifier
        // Width is capped at a scaled 1000 so wide displays do not stretch the tab row.
        val widthLimited = scaledWidthIn(modifierCompanion, 0.0f, 1000f, restartGroup, 13)
        // On wide screens there is 50 of start padding and 50 of end padding. Otherwise both are
        // 0.
        val startPadding = if (isWideScreen(restartGroup)) 50f else 0f
        val endPadding: Float
        if (isWideScreen(restartGroup)) {
            endPadding = 50f
        } else {
            endPadding = 0f
        }
        val innerModifier = androidx.compose.foundation.layout.f_2.r(
            scaledPadding(widthLimited, 0.0f, 0.0f, startPadding, endPadding, 0.0f, 0.0f, restartGroup, 51),
            o0.c_2.a_2.e,
            2,
        )
        val innerPolicy = I.n_2.a(arrangement, horizontalAlignment, restartGroup, 54)
        val innerKeyHash = restartGroup.P
        val innerLocals = restartGroup.Q()
        val innerMaterialized = androidx.compose.ui.c_2.c(innerModifier, restartGroup)
        restartGroup.D()
        if (restartGroup.O) {
            restartGroup.j(createNode)
        } else {
            restartGroup.o()
        }
        Ae.e_2.J(setMeasurePolicy, restartGroup, innerPolicy)
        Ae.e_2.J(setLocals, restartGroup, innerLocals)
        if (restartGroup.O || restartGroup.y() != innerKeyHash) {
            A.d_2.k(innerKeyHash, restartGroup, innerKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, restartGroup, innerMaterialized)
        val tabRowModifier = scaledHeight(modifierCompanion, 30f, restartGroup)
        // The tab row highlights pagerState.i(), is 30 high (scaled) and uses BlockTabLambda kind
        // 0 for its indicator. TabsContentLambda receives the tabs, the pager state, the scope,
        // the keyboard controller and the drawer state.
        X.a3_2.a(
            pagerState.i(),
            tabRowModifier,
            themeColors.background(),
            0L,
            k0.c_2.b(1849601847, BlockTabLambda(0, pagerState, themeColors), restartGroup),
            null,
            k0.c_2.b(
                -461577929,
                TabsContentLambda(tabs, pagerState, scope, keyboardController, drawerState, themeColors),
                restartGroup,
            ),
            restartGroup,
            1597440,
        )
        // This closes the inner column, so the pager becomes its sibling inside the outer column.
        restartGroup.U(true)
        // The pager fills the available space, and HorizontalPagerLambda builds each page from the
        // screen's parameters.
        O.A_2.a(
            pagerState, fillMaxSize, null, null, 0, 0.0f, null, null, false, null, null, null, null,
            k0.c_2.b(
                844434986,
                HorizontalPagerLambda(keyboardController, drawerState, viewModelToUse, color, uiState, content),
                restartGroup,
            ),
            restartGroup, 48, 24576, 16380,
        )
        // This closes the outer column.
        restartGroup.U(true)
    } else {
        // In the skipped branch, the caller's view model is carried forward unchanged.
        restartGroup.E()
        viewModelToUse = viewModel
    }
    val recomposeScope = restartGroup.W()
    if (recomposeScope != null) {
        // The restart lambda gets the resolved view model and the original changed flags.
        recomposeScope.d = TabScreenRecomposeLambda(modifier, uiState, color, content, viewModelToUse, changed)
    }
}
