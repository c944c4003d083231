/*
 * Lays out the chat screen within the padding it receives. An outer node with the theme background
 * holds, in order, a column with the pager, a header column and an animated overlay. The header
 * column carries a remembered position callback built from density and layoutState. It contains
 * the screen title and a nested column with the tab row, whose height follows the font size level.
 * The pager pages, tab indicator, tabs and overlay each get their content as a keyed lambda object
 * built from the constructor's values. Every node begun with D() is matched by one r(): the pager
 * column, then the tabs column, the header column and finally the outer node.
 */
package app.blocker.ui

import A.q0_2
import I.L_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.icons.ThemeColors
import app.util2.FontSizePreferences
import c0.k0_2
import c0.k1_2
import c0.t0_2
import chatscreen.ChatScreenUiState
import chatscreen.ChatScreenViewModel
import screenlayout.ScreenLayoutState
import screentitle.ScreenTitleKt
import ui.compose.ModifierFactory

/**
 * Scaffold content of the chat screen: a horizontal pager, a header with the title and a tab row,
 * and an overlay that fades in and out with the UI state.
 */
class ChatScreenContent(
    val colors: ThemeColors,
    val density: k1.c_2,
    val layoutState: ScreenLayoutState,
    uiState: t0_2,
    val pagerState: O.b_2,
    contentState: t0_2,
    val viewModel: ChatScreenViewModel,
    selectionState: t0_2,
    val accentColorState: k0_2,
    val context: Context,
    val messages: List<*>,
    val coroutineScope: Ri.G_2,
    val topContent: List<*>,
    val bottomContent: List<*>
) : (L_2, c0.i_2, Int) -> Unit {
    /**
     * The three state parameters are stored typed as k1_2, which compiles only because t0_2 is
     * assignable to it. uiState is read both by the overlay visibility and by PagerPageContent.
     */
    val uiState: k1_2 = uiState
    val contentState: k1_2 = contentState
    val selectionState: k1_2 = selectionState

    override fun invoke(padding: L_2, composer: c0.i_2, changed: Int) {
        var dirty = changed
        // When bits 1 and 2 of changed are both clear, the padding's change flag is computed here:
        // L(padding) sets 4 when it returns true and 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.L(padding)) 4 else 2
        }
        // The content is skipped only when dirty and 0x13 equals 18. For example, changed 0 with L
        // true gives dirty 4, and 4 and 0x13 = 0, so the content runs; dirty 18 gives 18 and 0x13
        // = 18, so E() runs instead.
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val rectangleShape = v0.M_2.a
            val screenBackground = androidx.compose.foundation.a_2.b(modifier, colors.background(), rectangleShape)
            val fillMaxSize = androidx.compose.foundation.layout.f_2.c
            // The padding argument is combined here with the background and fillMaxSize modifiers,
            // and the result becomes the outer node's modifier.
            val boxModifier = androidx.compose.foundation.layout.e_2.e(screenBackground.m(fillMaxSize), padding)
            val topStart = o0.c_2.a_2.b
            val boxPolicy = I.f_2.d(topStart, false)
            // As for every node in this method, the key hash, locals and materialized modifier are
            // taken before D() and applied with the shared setters afterwards.
            val boxKeyHash = composer.H()
            val boxLocals = composer.n()
            val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
            // nodeConstructor and the setter objects read below are reused by all four nodes in
            // this method.
            val nodeConstructor = N0.g_2.a_2.b_4
            // A null l() throws NullPointerException after Ae.e_2.x(). The same check precedes
            // each node.
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = N0.g_2.a_2.e
            Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
            val setLocals = N0.g_2.a_2.d_4
            Ae.e_2.J(setLocals, composer, boxLocals)
            val setKeyHash = N0.g_2.a_2.f
            // The key hash setter runs only when g() is true or y() no longer equals boxKeyHash.
            if (composer.g() || composer.y() != boxKeyHash) {
                q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = N0.g_2.a_2.c_4
            Ae.e_2.J(setModifier, composer, boxMaterialized)

            val centerArrangement = I.b_2.e
            val centerHorizontally = o0.c_2.a_2.n
            val pagerColumnPolicy = I.n_2.a(centerArrangement, centerHorizontally, composer, 54)
            val pagerColumnKeyHash = composer.H()
            val pagerColumnLocals = composer.n()
            val pagerColumnMaterialized = androidx.compose.ui.c_2.c(fillMaxSize, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, pagerColumnPolicy)
            Ae.e_2.J(setLocals, composer, pagerColumnLocals)
            if (composer.g() || composer.y() != pagerColumnKeyHash) {
                q0_2.q(pagerColumnKeyHash, composer, pagerColumnKeyHash, setKeyHash)
            }
            Ae.e_2.J(setModifier, composer, pagerColumnMaterialized)
            // PagerPageContent receives the three stored states plus viewModel, layoutState and
            // accentColorState, wrapped by k0.c_2.b under a constant key.
            val pageContent = k0.c_2.b(
                1288530873,
                PagerPageContent(contentState, uiState, viewModel, layoutState, selectionState, accentColorState),
                composer
            )
            // pagerState is the first argument, o0.c_2.a_2.k is passed as an alignment, and
            // pageContent supplies the pages.
            O.A_2.a(
                pagerState, modifier, null, null, 0, 0.0f, o0.c_2.a_2.k, null, false, null, null, null, null,
                pageContent, composer, 1572912, 24576, 16316
            )
            // This pairs with the pager column's D(). The header that follows is emitted as the
            // outer node's next child, after the pager.
            composer.r()

            val headerBackground = androidx.compose.foundation.a_2.b(modifier, colors.background(), rectangleShape)
            val headerModifier = A4.a_2.A(androidx.compose.foundation.layout.b_2.a.a(headerBackground, topStart))
            // Kotlin's Boolean or does not short-circuit, so both L(density) and A(layoutState)
            // are evaluated on every run.
            val positionDepsChanged = composer.L(density) or composer.A(layoutState)
            var onPositioned = composer.y()
            // A new TopBarPositionCallback is created and stored through q() when density or
            // layoutState changed, or when y() returns the sentinel c0.i_2.a_2.a. Otherwise the
            // value from y() is reused.
            if (positionDepsChanged || onPositioned === c0.i_2.a_2.a) {
                onPositioned = TopBarPositionCallback(0, density, layoutState)
                composer.q(onPositioned)
            }
            // The cast is unchecked. It holds only because onPositioned is either the callback
            // just built or the one stored on an earlier run.
            @Suppress("UNCHECKED_CAST")
            val positionedHeaderModifier =
                androidx.compose.ui.layout.d_2.a(headerModifier, onPositioned as (Any?) -> Unit)
            val headerColumnPolicy = I.n_2.a(centerArrangement, centerHorizontally, composer, 54)
            val headerColumnKeyHash = composer.H()
            val headerColumnLocals = composer.n()
            val headerColumnMaterialized = androidx.compose.ui.c_2.c(positionedHeaderModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, headerColumnPolicy)
            Ae.e_2.J(setLocals, composer, headerColumnLocals)
            if (composer.g() || composer.y() != headerColumnKeyHash) {
                q0_2.q(headerColumnKeyHash, composer, headerColumnKeyHash, setKeyHash)
            }
            Ae.e_2.J(setModifier, composer, headerColumnMaterialized)
            // The title comes from a string resource through the context field.
            val title = context.getString(2131886175)
            ScreenTitleKt.ScreenTitle(title, composer, 0)
            // Reads the shared preferences holder; the value itself is not used here.
            FontSizePreferences.preferences
            // This Context is read through composer.t from a local in AndroidCompositionLocals,
            // not taken from the context field.
            val fontSizeLevel =
                FontSizePreferences.fontSizeLevel(composer.t(AndroidCompositionLocals_androidKt.b_4) as Context)
            // animatedEntrance is given 1000 as an argument. On large screens two inset sides get
            // 50f; on other screens every side is 0f.
            val tabsModifier = androidx.compose.foundation.layout.f_2.r(
                ModifierFactory.scaledInsetPadding(
                    ModifierFactory.animatedEntrance(modifier, 0.0f, 1000, composer, 13),
                    0.0f,
                    0.0f,
                    if (ModifierFactory.isLargeScreen(composer)) 50f else 0f,
                    if (ModifierFactory.isLargeScreen(composer)) 50f else 0f,
                    0.0f,
                    0.0f,
                    composer,
                    51
                ),
                o0.c_2.a_2.e,
                2
            )
            val tabsColumnPolicy = I.n_2.a(centerArrangement, centerHorizontally, composer, 54)
            val tabsColumnKeyHash = composer.H()
            val tabsColumnLocals = composer.n()
            val tabsColumnMaterialized = androidx.compose.ui.c_2.c(tabsModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, tabsColumnPolicy)
            Ae.e_2.J(setLocals, composer, tabsColumnLocals)
            if (composer.g() || composer.y() != tabsColumnKeyHash) {
                q0_2.q(tabsColumnKeyHash, composer, tabsColumnKeyHash, setKeyHash)
            }
            Ae.e_2.J(setModifier, composer, tabsColumnMaterialized)
            val tabRowBase = androidx.compose.foundation.layout.f_2.q(modifier, null, 3)
            // On small screens larger font size levels get a taller tab row.
            val tabRowHeight: Float = if (!ModifierFactory.isLargeScreen(composer) && fontSizeLevel != 0) {
                // For example, a small screen at level 2 gets 40f. Level 0, any level above 3, and
                // every large screen get 30f.
                when (fontSizeLevel) {
                    1 -> 35f
                    2 -> 40f
                    3 -> 45f
                    else -> 30f
                }
            } else {
                30f
            }
            val tabRowModifier = ModifierFactory.scaledHeight(tabRowBase, tabRowHeight, composer)
            // The tab row receives pagerState.i(), the scaled height, the color v0.s_2.h, an
            // indicator from TabIndicatorContent, and tabs from TabsContent built with messages,
            // pagerState and coroutineScope.
            X.a3_2.a(
                pagerState.i(),
                tabRowModifier,
                v0.s_2.h,
                0L,
                k0.c_2.b(-322581387, TabIndicatorContent(0, pagerState, colors), composer),
                null,
                k0.c_2.b(845372021, TabsContent(messages, pagerState, coroutineScope, colors), composer),
                composer,
                1597824
            )
            // These close the tabs column and then the header column, leaving only the outer node
            // open.
            composer.r()
            composer.r()
            // Visibility follows isOverlayVisible in uiState. The enter and exit transitions are
            // both built from B.n_2.d with 500 as the first argument, and OverlayContent gets the
            // view model, pager state, scope, uiState and both content lists.
            androidx.compose.animation.d_2.b(
                (uiState.getValue() as ChatScreenUiState).isOverlayVisible,
                null,
                A.N_2.c(B.n_2.d(500, 0, null, 6), 14),
                A.N_2.j(B.n_2.d(500, 0, null, 6), 14),
                null,
                k0.c_2.b(
                    1684440568,
                    OverlayContent(viewModel, pagerState, coroutineScope, uiState, topContent, bottomContent),
                    composer
                ),
                composer,
                200064,
                18
            )
            // This pairs with the outer node's D() and closes the last open node.
            composer.r()
        } else {
            composer.E()
        }
    }
}
