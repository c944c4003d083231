/*
 * Builds a settings form inside one outer column. The column holds a row with a weighted text
 * field and divider beside a small box of empty text. Unless uiState marks the section hidden, it
 * adds a titled section with a switch row whose toggle callback is built from presenter and
 * uiState. When the switch is checked, it adds a label and a maskable text field with focus
 * tracking and a visibility toggle. Field values live in the k0_2 holders passed in, and every
 * node is opened by the same call sequence and closed by a matching r().
 */
package app.callbacks2

import A.q0_2
import C9.TextComponents
import C9.TextFieldKt
import C9.TextFieldKt2
import C9.TextValueSetter
import Ch.DividerComposable
import Fa.StateUpdateLambda
import I.Q_2
import J9.ViewModelAction
import Pc.DataControlState
import Pc.FileImportViewModel
import androidx.compose.foundation.layout.LayoutWeightElement
import c0.k0_2
import c0.k1_2
import c1.B_2
import app.icons.AppIcon
import app.icons.ThemeColors
import app.ui.banner.SwitchComponents
import u9.ScaledModifiers
import v0.M_2

/**
 * Body of a settings form: a text field row, and an optional section with a switch
 * that reveals a maskable text field.
 */
class SettingsFormContent(
    @JvmField val backgroundColor: Long,
    @JvmField val presenter: FileImportViewModel,
    @JvmField val textFieldValue: k0_2<Any?>,
    @JvmField val isExpanded: k0_2<Any?>,
    @JvmField val secondaryFieldValue: k0_2<Any?>,
    @JvmField val uiState: k1_2<DataControlState>,
    @JvmField val colors: ThemeColors
) : Fi.p_2<Any?, Any?, Any?> {

    /**
     * Casts the first argument to c0.i_2 and the second to Int, throwing ClassCastException on any
     * other type. Every open call below needs its matching r(), and every M() its F(), in the
     * order written.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as c0.i_2
        val changed = o1 as Int
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            // smallPadding and horizontalPadding are reused by several nodes, so changing one
            // shifts every node that passes it.
            val horizontalPadding = 15f
            val smallPadding = 5f
            val modifier = androidx.compose.ui.d_2.a_2.a
            val outerModifier = ScaledModifiers.padding(modifier, 0.0f, smallPadding, horizontalPadding, horizontalPadding, 0.0f, 0.0f, composer, 49)
            val topArrangement = I.b_2.c
            val startAlignment = o0.c_2.a_2.m
            val outerPolicy = I.n_2.a(topArrangement, startAlignment, composer, 48)
            val outerHash = composer.H()
            val outerLocals = composer.n()
            val outerMaterialized = androidx.compose.ui.c_2.c(outerModifier, composer)
            val nodeConstructor = N0.g_2.a_2.b_4
            // Each node opens in this order: the l() null check, D(), then j(nodeConstructor) when
            // g() is true or o() otherwise. Then Ae.e_2.J applies the measure policy, the locals,
            // the hash and the materialized modifier. The row, field column, box, section, switch
            // row and fields column repeat the same steps.
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = N0.g_2.a_2.e
            Ae.e_2.J(setMeasurePolicy, composer, outerPolicy)
            val setLocals = N0.g_2.a_2.d_4
            Ae.e_2.J(setLocals, composer, outerLocals)
            val setCompositeKeyHash = N0.g_2.a_2.f
            // The hash is written only when g() is true or y() no longer equals outerHash.
            if (composer.g() || composer.y() != outerHash) {
                q0_2.q(outerHash, composer, outerHash, setCompositeKeyHash)
            }
            val setModifier = N0.g_2.a_2.c_4
            Ae.e_2.J(setModifier, composer, outerMaterialized)

            // The row is fixed at height 45 and has its own padding, with children centred
            // vertically by centerVertically.
            val rowModifier = ScaledModifiers.height(ScaledModifiers.padding(modifier, smallPadding, 12f, 2f, 0.0f, 0.0f, 0.0f, composer, 56), 45f, composer)
            val rowArrangement = I.b_2.g
            val centerVertically = o0.c_2.a_2.k
            val rowPolicy = Q_2.a(rowArrangement, centerVertically, composer, 54)
            val rowHash = composer.H()
            val rowLocals = composer.n()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
            Ae.e_2.J(setLocals, composer, rowLocals)
            if (composer.g() || composer.y() != rowHash) {
                q0_2.q(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            Ae.e_2.J(setModifier, composer, rowMaterialized)

            val fieldColumnModifier = androidx.compose.foundation.layout.f_2.b(ScaledModifiers.padding(modifier, 0.0f, 0.0f, smallPadding, smallPadding,
                    0.0f, 0.0f, composer, 51), 1.0f)
            // The constant 8 passes the positive check and the Float.MAX_VALUE clamp unchanged.
            // Against the icon box's weight 1, the field column gets 8 of 9 shares of the row's
            // width left over for weighted children.
            val fieldColumnWeight = 8.0f
            if (!(8.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            val weightedColumnModifier = fieldColumnModifier.m(LayoutWeightElement(if (8.0f > Float.MAX_VALUE) Float.MAX_VALUE else fieldColumnWeight,
                    true))
            val centerArrangement = I.b_2.e
            val fieldColumnPolicy = I.n_2.a(centerArrangement, o0.c_2.a_2.n, composer, 54)
            val fieldColumnHash = composer.H()
            val fieldColumnLocals = composer.n()
            val fieldColumnMaterialized = androidx.compose.ui.c_2.c(weightedColumnModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, fieldColumnPolicy)
            Ae.e_2.J(setLocals, composer, fieldColumnLocals)
            if (composer.g() || composer.y() != fieldColumnHash) {
                q0_2.q(fieldColumnHash, composer, fieldColumnHash, setCompositeKeyHash)
            }
            Ae.e_2.J(setModifier, composer, fieldColumnMaterialized)
            val textField = textFieldValue
            // The holder must contain a d1.D_2, or the cast throws.
            val currentValue = textField.value as d1.D_2
            if (!(1.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            val fieldWeight = LayoutWeightElement(1.0f, true)
            val fillWidth = androidx.compose.foundation.layout.f_2.a
            val weightedFieldModifier = fieldWeight.m(fillWidth)
            val mediumPadding = 8f
            val fieldModifier = ScaledModifiers.padding(weightedFieldModifier, 0.0f, mediumPadding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 61)
            val hint = Bh.c_2.F(2131886582, composer)
            val themeColors = colors
            val fieldColor = themeColors.background()
            val contentColor = themeColors.content()
            // A new FieldValueSetter is made when L reports textField changed or y() returns the
            // empty sentinel, and it is handed to q. Branch 0 stores each edit with no
            // 200-character limit.
            val textFieldChanged = composer.L(textField)
            var onValueChange = composer.y()
            val empty = c0.i_2.a_2.a
            if (textFieldChanged || onValueChange == empty) {
                onValueChange = FieldValueSetter(0, textField)
                composer.q(onValueChange)
            }
            val onValueChangeCallback = onValueChange as Fi.l_2<d1.D_2, ri.F_2>
            val centerAlignment = o0.c_2.a_2.g
            TextFieldKt2.AppTextField(currentValue, onValueChangeCallback, fieldModifier, fieldColor, 16, false, 0, centerAlignment, null, null, 5, null, hint, contentColor, 16, 0, null, null, 0L, composer,
                    12607488, 24576, 1018720)
            // The divider is 0.3 high and full width. It turns accent-coloured when isExpanded
            // holds true and content-coloured otherwise, and a non-Boolean value throws.
            DividerComposable.Divider(androidx.compose.foundation.a_2.b(ScaledModifiers.height(modifier, 0.3f, composer).m(fillWidth),
                    if (isExpanded.value as Boolean) themeColors.accent() else themeColors.content(), M_2.a), composer)
            // Closes the field column, so the box below becomes the row's second child.
            composer.r()
            if (!(1.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            // The box takes weight 1 in the row, the other share of the 8 to 1 split.
            val iconBoxModifier = androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.d_2.b(LayoutWeightElement(if (1.0f
                    > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), -3f, 4f), 1.0f)
            val boxPolicy = I.f_2.d(centerAlignment, false)
            val boxHash = composer.H()
            val boxLocals = composer.n()
            val boxMaterialized = androidx.compose.ui.c_2.c(iconBoxModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
            Ae.e_2.J(setLocals, composer, boxLocals)
            if (composer.g() || composer.y() != boxHash) {
                q0_2.q(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            Ae.e_2.J(setModifier, composer, boxMaterialized)
            // The box shows an empty string in the content colour.
            TextComponents.AppText(null, "", null, 23, null, themeColors.content(), 5, 0, null, 0, false, 0L, null, composer, 3120, 0, 16277)
            composer.r()
            // The first r() closed the box and this one closes the row, leaving only the outer
            // column open.
            composer.r()
            val state = uiState
            // The section and everything under it are skipped when isSectionHidden is true.
            if (!state.value.isSectionHidden) {
                composer.M(520650100)
                val sectionModifier = ScaledModifiers.padding(modifier, 0.0f, smallPadding, mediumPadding, mediumPadding, 0.0f, 0.0f, composer, 49)
                val sectionPolicy = I.n_2.a(centerArrangement, startAlignment, composer, 54)
                val sectionHash = composer.H()
                val sectionLocals = composer.n()
                val sectionMaterialized = androidx.compose.ui.c_2.c(sectionModifier, composer)
                if (composer.l() == null) {
                    Ae.e_2.x()
                }
                composer.D()
                if (composer.g()) {
                    composer.j(nodeConstructor)
                } else {
                    composer.o()
                }
                Ae.e_2.J(setMeasurePolicy, composer, sectionPolicy)
                Ae.e_2.J(setLocals, composer, sectionLocals)
                if (composer.g() || composer.y() != sectionHash) {
                    q0_2.q(sectionHash, composer, sectionHash, setCompositeKeyHash)
                }
                Ae.e_2.J(setModifier, composer, sectionMaterialized)
                val title = Bh.c_2.F(2131886518, composer)
                val titleModifier = ScaledModifiers.padding(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 61)
                val titleColor = themeColors.accent()
                val titleWeight = B_2.i
                TextComponents.AppText(titleModifier, title, null, 16, titleWeight, titleColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16132)
                val switchRowModifier = ScaledModifiers.padding(modifier, smallPadding, smallPadding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 60)
                val switchArrangement = I.b_2.a
                val switchRowPolicy = Q_2.a(switchArrangement, centerVertically, composer, 54)
                val switchRowHash = composer.H()
                val switchRowLocals = composer.n()
                val switchRowMaterialized = androidx.compose.ui.c_2.c(switchRowModifier, composer)
                if (composer.l() == null) {
                    Ae.e_2.x()
                }
                composer.D()
                if (composer.g()) {
                    composer.j(nodeConstructor)
                } else {
                    composer.o()
                }
                Ae.e_2.J(setMeasurePolicy, composer, switchRowPolicy)
                Ae.e_2.J(setLocals, composer, switchRowLocals)
                if (composer.g() || composer.y() != switchRowHash) {
                    q0_2.q(switchRowHash, composer, switchRowHash, setCompositeKeyHash)
                }
                Ae.e_2.J(setModifier, composer, switchRowMaterialized)
                val checked = state.value.isSwitchChecked
                val switchLabel = Bh.c_2.F(2131886435, composer)
                val switchColor = themeColors.switchColor()
                val wrapModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
                val viewModel = presenter
                // Kotlin's Boolean or does not short-circuit, so both A(viewModel) and L(state)
                // run on every pass before the callback is rebuilt or reused.
                val actionChanged = composer.A(viewModel) or composer.L(state)
                var onToggle = composer.y()
                if (actionChanged || onToggle == empty) {
                    onToggle = ViewModelAction(1, viewModel, state)
                    composer.q(onToggle)
                }
                SwitchComponents.SwitchRow(checked, switchLabel, wrapModifier, onToggle as Fi.a_2<ri.F_2>, switchColor, this.backgroundColor, 14, false, null, 0.0f, 0L, switchArrangement, composer, 1573248, 48, 1920)
                composer.r()
                // Closes the switch row and then the section, so the fields column below is a
                // child of the outer column, not of the section.
                composer.r()
                if (state.value.isSwitchChecked) {
                    composer.M(522350605)
                    val fieldsModifier = ScaledModifiers.padding(modifier, 0.0f, smallPadding, mediumPadding, mediumPadding, 0.0f, 0.0f, composer, 49)
                    val fieldsPolicy = I.n_2.a(topArrangement, startAlignment, composer, 0)
                    val fieldsHash = composer.H()
                    val fieldsLocals = composer.n()
                    val fieldsMaterialized = androidx.compose.ui.c_2.c(fieldsModifier, composer)
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeConstructor)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(setMeasurePolicy, composer, fieldsPolicy)
                    Ae.e_2.J(setLocals, composer, fieldsLocals)
                    if (composer.g() || composer.y() != fieldsHash) {
                        q0_2.q(fieldsHash, composer, fieldsHash, setCompositeKeyHash)
                    }
                    Ae.e_2.J(setModifier, composer, fieldsMaterialized)
                    // The focus and visibility holders start as F0.d_2.J(false). Unlike the field
                    // callbacks, they are created only when y() returns the empty sentinel, with
                    // no change check.
                    var focusHolder = composer.y()
                    if (focusHolder == empty) {
                        focusHolder = F0.d_2.J(false)
                        composer.q(focusHolder)
                    }
                    val isFocused = focusHolder as k0_2<Any?>
                    val label = Bh.c_2.F(2131886996, composer)
                    val labelModifier = ScaledModifiers.padding(modifier, 0.0f, 10f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 61)
                    val labelColor = themeColors.content()
                    TextComponents.AppText(labelModifier, label, null, 15, B_2.o, labelColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16132)
                    var visibilityHolder = composer.y()
                    if (visibilityHolder == empty) {
                        visibilityHolder = F0.d_2.J(false)
                        composer.q(visibilityHolder)
                    }
                    val isVisible = visibilityHolder as k0_2<Any?>
                    val secondField = secondaryFieldValue
                    val secondValue = secondField.value as d1.D_2
                    val secondHint = Bh.c_2.F(2131886999, composer)
                    val maxFieldWidth = 500f
                    val noPadding = 0f
                    val secondColor = themeColors.background()
                    val secondContentColor = themeColors.content()
                    // The icon and mask both follow isVisible. With false, the icon is Visibility,
                    // masked is true and the description is 2131887216; with true, they are
                    // VisibilityOff, false and 2131886639.
                    val iconRes = (if (isVisible.value as Boolean) AppIcon.VisibilityOff else AppIcon.Visibility).resId
                    val masked = !(isVisible.value as Boolean)
                    val descriptionRes: Int
                    if (isVisible.value as Boolean) {
                        composer.M(-1766687298)
                        descriptionRes = 2131886639
                    } else {
                        composer.M(-1766685890)
                        descriptionRes = 2131887216
                    }
                    val iconDescription = Bh.c_2.F(descriptionRes, composer)
                    composer.F()
                    // The focus flag is read before its callback is built, so the field receives
                    // the value held at this pass.
                    val focused = isFocused.value as Boolean
                    var onFocusChanged = composer.y()
                    if (onFocusChanged == empty) {
                        onFocusChanged = StateUpdateLambda(1, isFocused)
                        composer.q(onFocusChanged)
                    }
                    val focusModifier = androidx.compose.ui.focus.a_2.a(modifier, onFocusChanged as Fi.l_2<t0.G_2, ri.F_2>)
                    // The second field's callback is rebuilt only when L reports secondField
                    // changed or no callback exists yet, matching the first field's rule.
                    val secondFieldChanged = composer.L(secondField)
                    var onSecondChange = composer.y()
                    if (secondFieldChanged || onSecondChange == empty) {
                        onSecondChange = TextValueSetter(1, secondField)
                        composer.q(onSecondChange)
                    }
                    val onSecondValueChange = onSecondChange as Fi.l_2<d1.D_2, ri.F_2>
                    // The visibility toggle, like the holders, is created only on the empty
                    // sentinel.
                    var onToggleVisibility = composer.y()
                    if (onToggleVisibility == empty) {
                        onToggleVisibility = StateToggle(0, isVisible)
                        composer.q(onToggleVisibility)
                    }
                    val toggleVisibility = onToggleVisibility as Fi.a_2<ri.F_2>
                    TextFieldKt.MaskableTextField(secondValue, onSecondValueChange, focusModifier, maxFieldWidth, secondColor, 1, null, 0.0f, titleWeight, titleWeight, 0, null, secondHint, secondContentColor, 0, null, null, masked, false,
                            o0.c_2.a_2.f, true, iconDescription, iconRes, 0.0f, 0.0f, noPadding, focused, false, 0L, 0L, 0L, null, null, toggleVisibility,
                            composer, 12782592, 1572918, 100666752, 1572864, 1278096192, 31)
                    composer.r()
                } else {
                    composer.M(505648022)
                }
                composer.F()
            } else {
                composer.M(505648022)
            }
            composer.F()
            // Closes the outer column, the last node still open.
            composer.r()
        } else {
            composer.E()
        }
        return ri.F_2.a
    }
}
