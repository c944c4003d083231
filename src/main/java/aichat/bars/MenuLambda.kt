/*
 * Draws one of four pieces of menu UI from a single three-argument function object, chosen by
 * kind: 0 lays out one 45-high row per DropdownOption, each wired to its own WrappedAction; 1
 * builds a title row with a close icon for a ProjectListViewModel; 2 builds a 380-wide column of
 * five info lines; any other kind draws one padded line of text inside an item scope. The data
 * field holds the input for whichever kind was given, and colors supplies every surface, text and
 * icon colour. Every branch takes the composer from the second argument. Only the last branch
 * reads the first argument, and kind 1 never reads the third.
 */
package aichat.bars

import androidx.compose.foundation.layout.LayoutWeightElement
import app.blocker.timelimit.ComposeContentLambda
import app.common.AppText
import app.dropdown.DropdownOption
import app.icons.IconResource
import app.icons.ThemeColors
import app.projects.actions.ProjectListAction
import app.projects.dialog.WrappedAction
import app.projects.importing.ProjectListViewModel
import app.resources.AppUtils
import app.ui.info.InfoLines
import app.ui.responsive.Responsive
import app.ui.spacing.Spacing

/**
 * kind picks the branch in invoke, and data must match it: a List of DropdownOption for 0, a
 * ProjectListViewModel for 1, a c0.i0_2 for 2, and a String for any other value. A mismatch fails
 * with ClassCastException at the first cast.
 */
class MenuLambda(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val colors: ThemeColors,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Shortcut for the option list that always sets kind 0, so kinds 1, 2 and others can only come
     * from the primary constructor.
     */
    constructor(data: List<*>, colors: ThemeColors) : this(0, data, colors)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // empty is the shared object that composer.y() results are compared with below; when they
        // are equal, the branch builds a fresh callback or interaction source instead of reusing
        // the returned value.
        val empty = c0.i_2.a_2.a
        val rectangleShape = v0.M_2.a
        val companion = androidx.compose.ui.d_2.a_2.a
        val content = data
        when (kind) {
            0 -> {
                val options = content as List<*>
                val composer = composerArg as c0.i_2
                val changed = changedArg as Int
                // The rows are built only when composer.p(...) returns true. Its second argument
                // is false only when bits 0x01 and 0x10 of changed read exactly 0x10: changed = 16
                // gives 16, so false, while 17 gives 17, so true. On false the else branch calls
                // composer.E() instead.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    for (item in options) {
                        val option = item as DropdownOption
                        val optionChanged = composer.A(option)
                        var onSelect = composer.y()
                        // Each option's callback is WrappedAction(option, 5), rebuilt and passed
                        // to composer.q only when composer.A(option) is true or the empty marker
                        // came back; otherwise the object returned by composer.y() is reused as
                        // is.
                        if (optionChanged || onSelect == empty) {
                            onSelect = WrappedAction(option, 5)
                            composer.q(onSelect)
                        }
                        // Every row gets the surface colour behind a rectangle shape, a responsive
                        // height of 45, the same fixed padding values and
                        // ComposeContentLambda(option, colors) as content, so only onSelect and
                        // the content differ from row to row.
                        X.p_2.a(
                            onSelect as () -> Unit,
                            Responsive.responsiveHeight(
                                androidx.compose.foundation.a_2.b(companion, colors.surface(), rectangleShape),
                                45f,
                                composer,
                            ),
                            false,
                            androidx.compose.foundation.layout.e_2.b(10f, 0f, 15f, 0f, 10),
                            k0.c_2.b(1249785079, ComposeContentLambda(option, colors), composer),
                            composer,
                            199680,
                        )
                    }
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                val viewModel = content as ProjectListViewModel
                val composer = composerArg as c0.i_2
                val wrapped = androidx.compose.foundation.layout.f_2.q(companion, null, 3)
                val padding = 15f
                // The row modifier chains the wrapped companion, responsive padding with 15 for
                // three of its values, f_2.a, and the surface colour with a rectangle shape.
                val rowModifier = androidx.compose.foundation.a_2.b(
                    Responsive.responsivePadding(wrapped, 5f, padding, padding, padding, 0f, 0f, composer, 48)
                        .m(androidx.compose.foundation.layout.f_2.a),
                    v0.s_2.c(colors.surface(), 0.8f),
                    rectangleShape,
                )
                val rowPolicy = I.Q_2.a(I.b_2.e, o0.c_2.a_2.k, composer, 54)
                val keyHash = composer.H()
                val locals = composer.n()
                val materialized = androidx.compose.ui.c_2.c(rowModifier, composer)
                val factory = N0.g_2.a_2.b_4
                // Row layout node
                if (composer.l() == null) {
                    // A null from composer.l() stops this branch: Ae.e_2.x() runs and then a
                    // NullPointerException is thrown, so nothing below is reached.
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.D()
                // composer.g() chooses between composer.j(factory) and composer.o(). The same
                // check reappears at the hash step, where it makes A.q0_2.q run even if
                // composer.y() already equals keyHash.
                if (composer.g()) {
                    composer.j(factory)
                } else {
                    composer.o()
                }
                // The row policy, locals and materialized modifier each go to Ae.e_2.J with their
                // own N0.g_2.a_2 key; the materialized modifier goes last, after the hash step.
                Ae.e_2.J(N0.g_2.a_2.e, composer, rowPolicy)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, locals)
                val setHash = N0.g_2.a_2.f
                if (composer.g() || composer.y() != keyHash) {
                    A.q0_2.q(keyHash, composer, keyHash, setHash)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)
                val title = AppUtils.getStringResource(2131887170, composer)
                val bold = c1.B_2.j
                val titleColor = colors.onSurface()
                if (!(1.0f > 0.0)) {
                    J.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the title the row's leftover width, so the
                // close button after it keeps its own size at the end of the row.
                AppText.text(
                    LayoutWeightElement(1.0f, true), title, null, 18, bold, titleColor, 3, 0, null, 0, false, 0L,
                    null, composer, 27648, 0, 16260,
                )
                val closeModifier = Ri.K_2.e(
                    Responsive.responsiveSquare(
                        Responsive.responsivePaddingSymmetric(companion, 4f, 0f, composer, 54, 6),
                        30f,
                        composer,
                        48,
                    ),
                    R.f_2.a(10),
                )
                val cached = composer.y()
                // The interaction source is reused from composer.y() unless that returned the
                // empty marker, in which case C.z_2.f(composer) supplies it.
                val interactionSource = (if (cached == empty) C.z_2.f(composer) else cached) as G.i_2
                val ripple = X.o1_2.a(0f, 2, colors.accent(), true)
                val viewModelChanged = composer.A(viewModel)
                var onClose = composer.y()
                // onClose is ProjectListAction(viewModel, 7), rebuilt and passed to composer.q
                // only when composer.A(viewModel) is true or the empty marker came back; otherwise
                // the earlier object from composer.y() is reused.
                if (viewModelChanged || onClose == empty) {
                    onClose = ProjectListAction(viewModel, 7)
                    composer.q(onClose)
                }
                val closeButton = Responsive.responsivePaddingSymmetric(
                    androidx.compose.foundation.e_2.a(
                        closeModifier, interactionSource, ripple, false, null, onClose as () -> Unit, 28,
                    ),
                    2f,
                    0f,
                    composer,
                    48,
                    6,
                )
                // The icon uses IconResource.Close, a string resource as its second argument, the
                // closeButton modifier that carries onClose, and the primary colour.
                X.v0_2.a(
                    T0.b_2.a(IconResource.Close.resId, 0, composer),
                    AppUtils.getStringResource(2131886258, composer),
                    closeButton,
                    colors.primary(),
                    composer,
                    0,
                    0,
                )
                // Kind 1 has no changed check, so composer.r() always runs here, once for the
                // composer.D() above.
                composer.r()
                return Unit
            }
            2 -> {
                // progress supplies the only dynamic text: progress.p() goes through Ci.a_2.o into
                // the format arguments of the last line.
                val progress = content as c0.i0_2
                val composer = composerArg as c0.i_2
                val changed = changedArg as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 10f
                    // The column is a responsive 380 wide, with 10 as the third and fourth padding
                    // values and 0 for the rest.
                    val columnModifier = Responsive.responsiveWidth(
                        Responsive.responsivePadding(companion, 0f, 0f, spacing, spacing, 0f, 0f, composer, 51),
                        380f,
                        composer,
                    )
                    val start = o0.c_2.a_2.m
                    val columnPolicy = I.n_2.a(I.b_2.e, start, composer, 54)
                    val keyHash = composer.H()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(columnModifier, composer)
                    val factory = N0.g_2.a_2.b_4
                    // Column layout node
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(factory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(N0.g_2.a_2.e, composer, columnPolicy)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, locals)
                    val setHash = N0.g_2.a_2.f
                    if (composer.g() || composer.y() != keyHash) {
                        A.q0_2.q(keyHash, composer, keyHash, setHash)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)
                    // Spacers of responsive height 10 go before, between and after the five lines,
                    // six in all. Each line is size 18 and bold, with primary text and bullet
                    // colour, line spacing 20, fill width and the top alignment.
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    val first = AppUtils.getStringResource(2131886917, composer)
                    val bold = c1.B_2.j
                    val textColor = colors.primary()
                    val bulletColor = colors.primary()
                    val top = I.b_2.a
                    val fill = androidx.compose.foundation.layout.f_2.a
                    val lineSpacing = 20f
                    InfoLines.line(first, fill, textColor, bulletColor, 18, bold, lineSpacing, 0f, top, composer, 113443206)
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    InfoLines.line(
                        AppUtils.getStringResource(2131886953, composer), fill, colors.primary(), colors.primary(), 18,
                        bold, lineSpacing, 0f, top, composer, 113443206,
                    )
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    InfoLines.line(
                        AppUtils.getStringResource(2131886143, composer), fill, colors.primary(), colors.primary(), 18,
                        bold, lineSpacing, 0f, top, composer, 113443206,
                    )
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    InfoLines.line(
                        AppUtils.getStringResource(2131886520, composer), fill, colors.primary(), colors.primary(), 18,
                        bold, lineSpacing, 0f, top, composer, 113443206,
                    )
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    // Only this line is formatted; the other four are fixed string resources.
                    InfoLines.line(
                        AppUtils.getFormattedString(2131886155, arrayOf<Any?>(Ci.a_2.o(progress.p())), composer),
                        fill, colors.primary(), colors.primary(), 18, bold, lineSpacing, 0f, top, composer, 113443206,
                    )
                    Spacing.spacer(Responsive.responsiveHeight(companion, spacing, composer), composer)
                    // composer.r() sits in the same branch as composer.D(), so a skipped pass
                    // calls composer.E() and neither of them.
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                val title = content as String
                // Only this branch reads scopeArg; itemScope goes to C.v_2.g together with the
                // padded modifier before reaching AppText.text.
                val itemScope = scopeArg as N.q_2
                val composer = composerArg as c0.i_2
                var changed = changedArg as Int
                // When bits 0x2 and 0x4 of changed are both clear, one of them is set from
                // composer.L(itemScope): 4 when it returns true, 2 otherwise. For changed = 0 that
                // gives 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(itemScope)) 4 else 2)
                }
                // This test masks with 0x13: changed = 2 gives 2, which is not 18, so the text is
                // drawn; changed = 18 gives 18, so composer.E() runs instead.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val textColor = colors.secondary()
                    val medium = c1.B_2.i
                    // The line is size 15 with medium weight in the secondary colour, padded with
                    // 10 and 22, unlike the size-18 bold lines of kind 2.
                    AppText.text(
                        C.v_2.g(
                            itemScope,
                            Responsive.responsivePadding(
                                androidx.compose.foundation.layout.f_2.q(companion, null, 3)
                                    .m(androidx.compose.foundation.layout.f_2.a),
                                10f, 0f, 22f, 0f, 0f, 0f, composer, 58,
                            ),
                        ),
                        title, null, 15, medium, textColor, 0, 0, null, 0, false, 0L, null, composer, 27648, 0, 16324,
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
