/*
 * Provides three slot bodies for a project section, selected by kind. Kind 0 is a tinted tick
 * icon, kind 1 is a separator followed by a spacer sized from the layout's bottom padding, and any
 * other kind is a calendar icon inside a scrim-colored box. Each branch casts payload and
 * composerValue to what it needs, so the caller must pair each kind with the matching payload
 * type. The last branch opens its own node and closes it with composer.r() before returning.
 */
package app.project.sheet

import A.q0_2
import Ch.y_2
import Fi.q_2
import Ri.K_2
import X.v0_2
import c0.k0_2
import dimens.Dimens
import projectscreen.ProjectScreenLayout
import ri.F_2
import separator.Separators
import theme.AppColors
import theme.AppIcons
import v0.s_2

/** Kind 0 = tick icon with label, 1 = divider and bottom spacing, otherwise an icon on a dimmed overlay. */
class ProjectSectionSlots(
    val payload: Any?,
    val kind: Int
) : q_2<Any?, Any?, Any?, F_2> {
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): F_2 {
        when (kind) {
            0 -> {
                val statelessColumnContent = payload as k0_2<*>
                val composer = composerValue as c0.i_2
                val icon = T0.b_2.a(AppIcons.Tick.resId, 0, composer)
                val label = Bh.c_2.F(2131887041, composer)
                // The payload state must hold an s_2. Its color is passed through s_2.c with 0.5f,
                // as in the other icon slots.
                val tint = s_2.c((statelessColumnContent.value as s_2).a, 0.5f)
                v0_2.a(
                    icon,
                    label,
                    K_2.e(Dimens.size(androidx.compose.ui.d_2.a_2.a, 15f, composer, 54), R.f_2.a(5f)),
                    tint,
                    composer,
                    0,
                    0
                )
            }

            1 -> {
                val layoutState = payload as k0_2<*>
                val composer = composerValue as c0.i_2
                val changed = changedValue as Int
                // When composer.p returns false, composer.E() is the only call and neither the
                // separator nor the spacer is emitted.
                if (composer.p(changed and 1, (changed and 17) != 16)) {
                    Separators.line(0, 3, 0L, composer, false)
                    // For example, a bottomPadding of 16 gives a spacer of 36.
                    val spacerHeight = (layoutState.value as ProjectScreenLayout).bottomPadding + 20
                    y_2.a(
                        androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.d_2.a_2.a, spacerHeight),
                        composer
                    )
                } else {
                    composer.E()
                }
            }

            else -> {
                val colors = payload as AppColors
                val composer = composerValue as c0.i_2
                // The box uses colors.scrimColor() with an 8f corner, on f_2.c passed through
                // Ae.f_2.d with 0.7f. The icon inside uses onScrimColor.
                val surfaceSheetColor = androidx.compose.foundation.a_2.b(
                    Ae.f_2.d(androidx.compose.foundation.layout.f_2.c, 0.7f),
                    colors.scrimColor(),
                    R.f_2.a(8f)
                )
                val surfaceOnLabelColor = I.f_2.d(o0.c_2.a_2.e, false)
                val surfaceOnLabelColorState = composer.H()
                val containerModifier = composer.n()
                val surfaceScrimModifier = androidx.compose.ui.c_2.c(surfaceSheetColor, composer)
                val nodeFactory = N0.g_2.a_2.b_4
                // This is the same null guard and create-or-reuse step used for each node in
                // ProjectCardContent.
                if (composer.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.g()) {
                    composer.j(nodeFactory)
                } else {
                    composer.o()
                }
                Ae.e_2.J(N0.g_2.a_2.e, composer, surfaceOnLabelColor)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, containerModifier)
                val applierComposition = N0.g_2.a_2.f
                // Like the card nodes, the key-hash step runs only when composer.g() is true or
                // composer.y() differs from the stored hash.
                if (composer.g() || composer.y() != surfaceOnLabelColorState) {
                    q0_2.q(surfaceOnLabelColorState, composer, surfaceOnLabelColorState, applierComposition)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, surfaceScrimModifier)
                val iconModifier = Dimens.size(androidx.compose.ui.d_2.a_2.a, 20f, composer, 54)
                // Unlike the other icon calls, this one passes null for the label and 48 instead
                // of 0.
                v0_2.a(T0.b_2.a(AppIcons.Calendar.resId, 0, composer), null, iconModifier, colors.onScrimColor(), composer, 48, 0)
                // Closes the node opened by composer.D() in this branch, keeping the calls
                // balanced.
                composer.r()
            }
        }
        return F_2.a
    }
}
