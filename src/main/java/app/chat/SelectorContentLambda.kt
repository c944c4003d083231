/*
 * Draws one of three Compose layouts from a single lambda class: a row of selectable titles tied
 * to a pager state, an editor header row with an optional progress bar, or a panel that shows
 * either a list or a message. The constructors store each layout's inputs in the untyped fields
 * first to fifth, and invoke casts them back according to variant. Each variant's casts must
 * therefore match the arguments its constructor call passed. Inside invoke, layout nodes are
 * opened and closed by paired composer calls. Click handlers and list content are built anew only
 * when composer checks on their inputs return true or the composer returns its Composer.a_2.a
 * marker.
 */
package app.chat

import A.q0_2
import Ch.y_2
import C.z_2
import I.Q_2
import O0.x1_2
import Ri.G_2
import Ri.K_2
import X.Q2_2
import X.o1_2
import X.v0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.actions.StateActionLambda
import app.blockerstate.EditBlockerState
import app.blockerstate.EditBlockerViewModel
import app.labels.LabelContentLambda
import app.listing.ListItemsLambda
import app.scale.scaledHeight
import app.scale.scaledHeightIn
import app.scale.scaledPadding
import app.scale.scaledPaddingSymmetric
import app.scale.scaledSize
import app.scale.scaledWidth
import app.selection.SelectionViewModel
import app.text.AppText
import app.theme.AppColors
import app.theme.AppIcon
import c0.Composer
import c0.MutableState
import c0.State
import c0.i0_2
import c1.B_2
import t0.m
import v0.M_2
import v0.s_2

/**
 * Composable content shared by several screens; [variant] selects which one is drawn.
 */
class SelectorContentLambda : (Composer, Int) -> Unit {
    /**
     * 0 selects the title row, 1 the editor header, and any other value the list panel; the first
     * constructor always sets 0, while the second takes the value from its caller.
     */
    val variant: Int
    /**
     * first to fifth hold different objects in each variant and only make sense together with
     * variant; invoke casts them without checks, so a mismatch throws ClassCastException when the
     * content is drawn.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val colors: AppColors

    /**
     * The only way to build variant 0; its argument order decides which field each cast in that
     * branch reads.
     */
    constructor(
        titles: List<*>,
        pagerState: O.b_2,
        scope: G_2,
        keyboardController: x1_2?,
        focusManager: m,
        colors: AppColors,
    ) {
        variant = 0
        first = titles
        second = pagerState
        third = scope
        fourth = keyboardController
        fifth = focusManager
        this.colors = colors
    }

    /**
     * Although second and third are typed as State here, variant 1 casts third to i0_2 and the
     * list panel casts second to MutableState, so callers of those variants must pass such
     * objects.
     */
    constructor(
        colors: AppColors,
        first: MutableState<*>,
        second: State<*>,
        third: State<*>,
        viewModel: androidx.lifecycle.K_2,
        fifth: MutableState<*>,
        variant: Int,
    ) {
        this.variant = variant
        this.colors = colors
        this.first = first
        this.second = second
        this.third = third
        this.fourth = viewModel
        this.fifth = fifth
    }

    /**
     * Each branch derives the two arguments for composer.p from the low two bits of changed:
     * changed = 2 gives p(0, false), and changed = 3 gives p(1, true). When p returns false, the
     * branch only calls composer.E().
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val titles = first as List<*>
                val pagerState = second as O.b_2
                val scope = third as G_2
                val keyboardController = fourth as x1_2?
                val focusManager = fifth as m
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // One Q2_2.a call is made per title, in list order, and an empty list emits
                    // nothing. Each item is cast to String, so a non-string entry throws.
                    titles.forEachIndexed { index, item ->
                        val title = item as String
                        // Only the title whose index equals pagerState.i() is marked selected;
                        // with i() = 1, the second title is selected and all others are not.
                        val selected = pagerState.i() == index
                        // A new SelectTabAction bound to this index is built only when one of
                        // these five checks returns true or y() yields the Composer.a_2.a marker.
                        // Otherwise, the value from y() is used as the handler. Using or instead
                        // of || makes all five checks run, even after one returns true.
                        val invalid = composer.A(scope) or composer.L(keyboardController) or composer.A(focusManager) or
                            composer.L(pagerState) or composer.d(index)
                        var onClick = composer.y()
                        if (invalid || onClick == Composer.a_2.a) {
                            val action = SelectTabAction(scope, keyboardController, focusManager, pagerState, index)
                            composer.q(action)
                            onClick = action
                        }
                        // selected and the handler go to Q2_2.a directly, while the title and
                        // colors reach it only inside a LabelContentLambda.
                        Q2_2.a(
                            selected, onClick as () -> Unit, null, false,
                            k0.c_2.b(-1980923775, LabelContentLambda(title, colors, 1), composer), 0L, 0L, composer,
                            24576,
                        )
                    }
                } else {
                    composer.E()
                }
            }
            1 -> {
                // uiState.value is cast to EditBlockerState again at every use below, so each
                // condition reads the state at that moment rather than a copy taken here.
                val showProgress: State<*> = first as MutableState<*>
                val uiState = second as State<*>
                val progress = third as i0_2
                val viewModel = fourth as EditBlockerViewModel
                val progressColor: State<*> = fifth as MutableState<*>
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // fillElement is reused by the column, the row and the progress bar modifiers,
                    // so changing it affects all three.
                    val fillElement = androidx.compose.foundation.layout.f_2.a
                    val baseModifier = A4.a_2.A(fillElement)
                    val colors = colors
                    val background = colors.background()
                    val rectangle = M_2.a
                    val columnModifier = androidx.compose.foundation.layout.f_2.q(
                        androidx.compose.foundation.a_2.b(baseModifier, background, rectangle), null, 3,
                    )
                    // Column node
                    val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    // The steps that follow are repeated for the row and box nodes: hash, locals,
                    // materialized modifier, the l() check, D(), then j(nodeFactory) when g() is
                    // true or o() otherwise, then the setters. Each D() is matched by a later r();
                    // this column's r() is the last call of the branch.
                    val columnHash = composer.H()
                    val columnLocals = composer.n()
                    val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = N0.g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = N0.g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, columnLocals)
                    val setHash = N0.g_2.a_2.f
                    // The hash setter runs only when g() is true or y() differs from columnHash,
                    // whereas the measure policy, locals and modifier go through Ae.e_2.J on every
                    // pass.
                    if (composer.g() || composer.y() != columnHash) {
                        q0_2.q(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = N0.g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, columnMaterialized)
                    // Row node
                    val rowArrangement = I.b_2.e
                    val rowBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.f_2.q(fillElement, null, 3), colors.background(), rectangle,
                    )
                    // This 5f value is shared by the row padding, the action box's symmetric
                    // padding and the spacer below the row, so one change moves all three.
                    val padding = 5f
                    val rowModifier = scaledPadding(rowBackground, padding, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62)
                    val rowPolicy = Q_2.a(rowArrangement, o0.c_2.a_2.k, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.n()
                    val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
                    Ae.e_2.J(setLocals, composer, rowLocals)
                    if (composer.g() || composer.y() != rowHash) {
                        q0_2.q(rowHash, composer, rowHash, setHash)
                    }
                    Ae.e_2.J(setModifier, composer, rowMaterialized)
                    // editMode together with a non-null editedItem is tested three times: for the
                    // leading spacer, the action box and the trailing spacer. All three tests must
                    // stay identical, or the row becomes lopsided. When editMode is true but
                    // editedItem is null, only the header icon is drawn.
                    val editMode = (uiState.value as EditBlockerState).editMode
                    val modifier = Modifier
                    if (editMode && (uiState.value as EditBlockerState).editedItem != null) {
                        // Every branch in these conditionals passes its own key to composer.M, and
                        // both paths reach the single F() after them; the false paths of all three
                        // header conditionals share 137721652.
                        composer.M(145538643)
                        y_2.a(scaledWidth(modifier, 15f, composer), composer)
                    } else {
                        composer.M(137721652)
                    }
                    composer.F()
                    // The header icon is drawn in every state, at a scaled size of 30f with tint
                    // s_2.i.
                    val iconModifier = scaledSize(modifier, 30.0f, composer, 54)
                    val headerPainter = T0.b_2.a(AppIcon.Header.drawable, 0, composer)
                    val iconTint = s_2.i
                    v0_2.a(headerPainter, Bh.c_2.F(2131887355, composer), iconModifier, iconTint, composer, 3072, 0)
                    if ((uiState.value as EditBlockerState).editMode &&
                        (uiState.value as EditBlockerState).editedItem != null
                    ) {
                        composer.M(146142864)
                        if (!(1.0f > 0.0)) {
                            J.a_2.a("invalid weight; must be greater than zero")
                        }
                        // LayoutWeightElement(1.0f, true) gives this spacer weight 1 with fill, so
                        // it takes the row's leftover width and pushes the 40f box after it toward
                        // the row's end.
                        y_2.a(LayoutWeightElement(1.0f, true), composer)
                        // Box node
                        val boxModifier = scaledPaddingSymmetric(
                            scaledSize(modifier, 40.0f, composer, 54), padding, 0.0f, composer, 48, 6,
                        )
                        // The box uses the same node steps as the column and is closed by the r()
                        // that follows the loading check.
                        val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
                        val boxHash = composer.H()
                        val boxLocals = composer.n()
                        val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
                        if (composer.l() == null) {
                            Ae.e_2.x()
                        }
                        composer.D()
                        if (composer.g()) {
                            composer.j(nodeFactory)
                        } else {
                            composer.o()
                        }
                        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
                        Ae.e_2.J(setLocals, composer, boxLocals)
                        if (composer.g() || composer.y() != boxHash) {
                            q0_2.q(boxHash, composer, boxHash, setHash)
                        }
                        Ae.e_2.J(setModifier, composer, boxMaterialized)
                        // While loading is true, the box shows X.k1_2.a in place of the action
                        // icon, so no clickable element exists until loading turns false.
                        if ((uiState.value as EditBlockerState).loading) {
                            composer.M(1881087580)
                            X.k1_2.a(
                                scaledPaddingSymmetric(androidx.compose.foundation.layout.f_2.c, 3f, 0.0f, composer, 54, 6),
                                colors.content(), 3.0f, 0L, 0, composer, 384,
                            )
                            composer.F()
                        } else {
                            composer.M(1881393736)
                            val clipped = K_2.e(modifier, R.f_2.a(10f))
                                .then(androidx.compose.foundation.layout.f_2.c)
                            // The interaction source is the value from y(), unless that value is
                            // the marker, in which case z_2.f(composer) supplies it.
                            val remembered = composer.y()
                            val empty = Composer.a_2.a
                            val interactionSource =
                                (if (remembered == empty) z_2.f(composer) else remembered) as G.i_2
                            val indication = o1_2.a(0.0f, 2, colors.ripple(), true)
                            // StateActionLambda(7, uiState, viewModel) is built again only when
                            // the uiState or viewModel check returns true or y() yields the
                            // marker; the result then goes to composer.q.
                            val invalid = composer.L(uiState) or composer.A(viewModel)
                            var onClick = composer.y()
                            if (invalid || onClick == empty) {
                                onClick = StateActionLambda(7, uiState, viewModel)
                                composer.q(onClick)
                            }
                            val clickable = androidx.compose.foundation.e_2.a(
                                clipped, interactionSource, indication, false, null, onClick as () -> Unit, 28,
                            )
                            // The icon tint comes from colors.content(), and the ripple color
                            // passed to o1_2.a comes from colors.ripple().
                            val actionPainter = T0.b_2.a(AppIcon.Action.drawable, 0, composer)
                            val actionTint = colors.content()
                            v0_2.a(actionPainter, Bh.c_2.F(2131887164, composer), clickable, actionTint, composer, 0, 0)
                            composer.F()
                        }
                        composer.r()
                        composer.F()
                    } else {
                        composer.M(137721652)
                        composer.F()
                    }
                    if ((uiState.value as EditBlockerState).editMode &&
                        (uiState.value as EditBlockerState).editedItem != null
                    ) {
                        composer.M(148139667)
                        y_2.a(scaledWidth(modifier, 10f, composer), composer)
                    } else {
                        composer.M(137721652)
                    }
                    composer.F()
                    composer.r()
                    // This spacer sits inside the column, between the row and the progress bar,
                    // and takes its height from the shared 5f value.
                    y_2.a(scaledHeight(modifier, padding, composer), composer)
                    // The bar appears only while showProgress is true and the state is not
                    // completed. progress.p() is divided by 100, so p() = 40 reaches X.k1_2.b as
                    // 0.4f. The color is progressColor.value cast to s_2, which throws if another
                    // type is stored.
                    if (showProgress.value as Boolean && !(uiState.value as EditBlockerState).completed) {
                        composer.M(-651060698)
                        val color = (progressColor.value as s_2).a
                        X.k1_2.b(
                            progress.p() / 100.0f, scaledHeight(modifier, 2f, composer).then(fillElement), color, s_2.h,
                            composer, 3072,
                        )
                    } else {
                        composer.M(-661743856)
                    }
                    composer.F()
                    composer.r()
                } else {
                    composer.E()
                }
            }
            else -> {
                // isLoading.value and the values of the list states are cast only where they are
                // used; isLoading must hold a Boolean, or the check below throws.
                val isLoading: State<*> = first as MutableState<*>
                val firstListState = second as MutableState<*>
                val itemsState = third as State<*>
                val viewModel = fourth as SelectionViewModel
                val secondListState = fifth as MutableState<*>
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // spacing (10f) feeds the third and fourth padding arguments of the outer
                    // modifier, both R.f_2.a calls, the title's symmetric padding and the list's
                    // third padding argument.
                    val spacing = 10f
                    val modifier = Modifier
                    val wrapped = androidx.compose.foundation.layout.f_2.q(
                        K_2.e(
                            scaledPadding(modifier, 0.0f, 0.0f, spacing, spacing, 0.0f, 0.0f, composer, 51),
                            R.f_2.a(spacing),
                        ),
                        null, 3,
                    )
                    val fillElement = androidx.compose.foundation.layout.f_2.a
                    // scaledHeightIn receives 100f and 500f as its bounds and is applied after
                    // fillElement has been added to the chain.
                    val bounded = scaledHeightIn(wrapped.then(fillElement), 100f, 500f, composer, 12)
                    val colors = colors
                    val columnModifier = androidx.compose.foundation.a_2.b(bounded, colors.background(), R.f_2.a(spacing))
                    // Column node
                    val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    val columnHash = composer.H()
                    val columnLocals = composer.n()
                    val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = N0.g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = N0.g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, columnLocals)
                    val setHash = N0.g_2.a_2.f
                    if (composer.g() || composer.y() != columnHash) {
                        q0_2.q(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = N0.g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, columnMaterialized)
                    val title = Bh.c_2.F(2131886327, composer)
                    val titleWeight = B_2.j
                    val titleColor = colors.content()
                    AppText(
                        scaledPaddingSymmetric(
                            androidx.compose.foundation.layout.f_2.q(fillElement, null, 3), spacing, 0.0f, composer, 54, 6,
                        ),
                        title, null, 20, titleWeight, titleColor, 3, 0, null, 0, false, 0L, null, composer, 27648, 0,
                        16260,
                    )
                    // A strip 0.5f high, filled with colors.divider(), is drawn between the title
                    // and the content below it.
                    y_2.a(
                        androidx.compose.foundation.a_2.b(
                            scaledHeight(modifier, 0.5f, composer).then(fillElement), colors.divider(), M_2.a,
                        ),
                        composer,
                    )
                    // The list is composed only when isLoading is false; while it is true, a box
                    // 150f high containing a text message takes its place.
                    if (!(isLoading.value as Boolean)) {
                        composer.M(1006753518)
                        val innerPadding = 5f
                        val listModifier = scaledPadding(
                            modifier, innerPadding, innerPadding, spacing, innerPadding, 0.0f, 0.0f, composer, 48,
                        )
                        // The ListItemsLambda content is built again when any of these four checks
                        // returns true or y() yields the marker; because they are joined with or,
                        // all four checks run every time.
                        val invalid = composer.L(firstListState) or composer.L(itemsState) or composer.A(viewModel) or
                            composer.L(secondListState)
                        var content = composer.y()
                        if (invalid || content == Composer.a_2.a) {
                            val items = ListItemsLambda(firstListState, itemsState, viewModel, secondListState, 2)
                            composer.q(items)
                            content = items
                        }
                        // The content lambda is cast to (Any?) -> Unit here, so the stored value
                        // must have that shape, or the cast fails.
                        K.d_2.a(
                            listModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer,
                            0, 510,
                        )
                        composer.F()
                    } else {
                        composer.M(1007184077)
                        // Box node
                        val boxModifier = scaledHeight(modifier, 150f, composer)
                        val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
                        val boxHash = composer.H()
                        val boxLocals = composer.n()
                        val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
                        if (composer.l() == null) {
                            Ae.e_2.x()
                        }
                        composer.D()
                        if (composer.g()) {
                            composer.j(nodeFactory)
                        } else {
                            composer.o()
                        }
                        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
                        Ae.e_2.J(setLocals, composer, boxLocals)
                        if (composer.g() || composer.y() != boxHash) {
                            q0_2.q(boxHash, composer, boxHash, setHash)
                        }
                        Ae.e_2.J(setModifier, composer, boxMaterialized)
                        val message = Bh.c_2.F(2131886931, composer)
                        val messageWeight = B_2.g
                        val messageColor = colors.content()
                        AppText(
                            scaledPaddingSymmetric(
                                androidx.compose.foundation.layout.f_2.q(fillElement, null, 3), 5f, 0.0f, composer, 54, 6,
                            ),
                            message, null, 16, messageWeight, messageColor, 3, 0, null, 0, false, 0L, null, composer,
                            27648, 0, 16260,
                        )
                        // This r() closes the 150f box; the r() after the if closes the column in
                        // both branches.
                        composer.r()
                        composer.F()
                    }
                    composer.r()
                } else {
                    composer.E()
                }
            }
        }
    }
}
