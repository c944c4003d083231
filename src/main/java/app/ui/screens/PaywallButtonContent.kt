package app.ui.screens

import A.q0_2
import I.Q_2
import X.v0_2
import c0.i_2
import c0.k1_2
import dimens.Dimens
import ai.chat.ui.ProjectHeader
import headeractions.HeaderActions
import theme.AppIcon
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState

class PaywallButtonContent : Function2<Any?, Any?, Any?> {

    /**
     * 0 or 1; invoke treats every value other than 0 like the HeaderActions branch.
     */
    val tag: Int
    val state: k1_2
    /**
     * Holds ThemeColors under tag 0 and HeaderActions under tag 1; invoke casts it to match the
     * tag.
     */
    val data: Any?
    val enabled: Boolean

    constructor(
        b1: k1_2,
        d1: HeaderActions,
        c1: Boolean
    ) {
        tag = 1
        state = b1
        data = d1
        enabled = c1
    }

    constructor(
        b1: k1_2,
        c1: Boolean,
        d1: ThemeColors
    ) {
        tag = 0
        state = b1
        enabled = c1
        data = d1
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {

        when (tag) {

            0 -> {

                val props = data as ThemeColors
                val composer = p1 as i_2
                val changed = p2 as Int

                // The second argument is false only when the low two bits of changed equal 2:
                // changed 2 gives false, and changed 0 or 3 gives true.
                if (composer.p(changed and 1, (changed and 3) != 2)) {

                    val isEditing = (state.value as TodoState).isEditing
                    val showLabel = enabled
                    val alignment = o0.c_2.a_2.k

                    // The two branches differ only in the group key, the icon and the string
                    // resource; keep their layout steps identical so both states render the same
                    // row.
                    if (isEditing) {

                        composer.M(1979181406)

                        val rowModifier = androidx.compose.foundation.layout.f_2.c

                        val item = Q_2.a(I.b_2.e, alignment, composer, 54)

                        val itemScope = composer.H()

                        val view = composer.n()

                        val humanValue = androidx.compose.ui.c_2.c(rowModifier, composer)

                        val preferredValue = N0.g_2.a_2.b_4

                        // If composer.l() returns null, Ae.e_2.x() runs and then a
                        // NullPointerException ends the call before the node is started.
                        if (composer.l() == null) {
                            Ae.e_2.x()
                            throw NullPointerException()
                        }

                        // composer.D() opens the node that composer.r() closes below; the two
                        // calls must stay paired around the icon.
                        composer.D()

                        // composer.g() chooses between composer.j with the factory from N0 and
                        // composer.o() for an existing node.
                        if (composer.g()) {
                            composer.j(preferredValue)
                        } else {
                            composer.o()
                        }

                        Ae.e_2.J(N0.g_2.a_2.e, composer, item)

                        Ae.e_2.J(N0.g_2.a_2.d_4, composer, view)

                        val reuseProperties = N0.g_2.a_2.f

                        // q0_2.q runs when composer.g() is true or the stored value differs from
                        // the one captured by composer.H().
                        if (composer.g() || composer.y() != itemScope) {
                            q0_2.q(itemScope, composer, itemScope, reuseProperties)
                        }

                        Ae.e_2.J(N0.g_2.a_2.c_4, composer, humanValue)

                        val orientation = Dimens.symmetricPaddingFilled(rowModifier, 10f, 0.0f, composer, 54, 6)

                        // The tint comes from enabled, not from isEditing: true picks secondary()
                        // and false picks primary().
                        v0_2.a(
                            T0.b_2.a(AppIcon.ToggledOn.resId, 0, composer),
                            Bh.c_2.F(2131886648, composer),
                            orientation,
                            if (showLabel) props.secondary() else props.primary(),
                            composer,
                            0,
                            0
                        )

                        // composer.r() closes the node opened by composer.D(), then composer.F()
                        // closes the group opened by composer.M(); swapping them would unbalance
                        // the pairs.
                        composer.r()

                        composer.F()

                    } else {

                        composer.M(1980204716)

                        val fillMaxWidth = androidx.compose.foundation.layout.f_2.c

                        val item = Q_2.a(I.b_2.e, alignment, composer, 54)

                        val itemScope = composer.H()

                        val view = composer.n()

                        val ripple = androidx.compose.ui.c_2.c(fillMaxWidth, composer)

                        val rawContent = N0.g_2.a_2.b_4

                        if (composer.l() == null) {
                            Ae.e_2.x()
                            throw NullPointerException()
                        }

                        composer.D()

                        if (composer.g()) {
                            composer.j(rawContent)
                        } else {
                            composer.o()
                        }

                        Ae.e_2.J(N0.g_2.a_2.e, composer, item)

                        Ae.e_2.J(N0.g_2.a_2.d_4, composer, view)

                        val reuseItem = N0.g_2.a_2.f

                        if (composer.g() || composer.y() != itemScope) {
                            q0_2.q(itemScope, composer, itemScope, reuseItem)
                        }

                        Ae.e_2.J(N0.g_2.a_2.c_4, composer, ripple)

                        val adIntent = Dimens.symmetricPaddingFilled(fillMaxWidth, 10f, 0.0f, composer, 54, 6)

                        v0_2.a(
                            T0.b_2.a(AppIcon.ToggledOff.resId, 0, composer),
                            Bh.c_2.F(2131886132, composer),
                            adIntent,
                            if (showLabel) props.secondary() else props.primary(),
                            composer,
                            0,
                            0
                        )

                        composer.r()

                        composer.F()
                    }

                } else {

                    composer.E()
                }

                return Unit
            }

            else -> {

                val arg = data as HeaderActions
                val uiState = p1 as i_2
                val changed = p2 as Int

                if (uiState.p(changed and 1, (changed and 3) != 2)) {

                    // Passes the raw k1_2 state and the enabled flag through unchanged; unlike tag
                    // 0, this branch reads nothing from the state itself.
                    ProjectHeader.renderProjectHeader(0, uiState, state, arg, enabled)

                } else {

                    uiState.E()

                }

                return Unit
            }

        }
    }
}
