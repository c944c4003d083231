/*
 * Supplies three composable slot bodies selected by kind, each casting payload and composerValue
 * to the types that kind needs. Kind 0 draws a tinted calendar icon with a label. Kind 1 draws a
 * full-width 10f bar only while the collection in payload is non-empty. Any other kind passes a
 * ProjectDetailViewModel's state to ProjectDetailContent.render.
 */
package app.project.sheet

import Ch.y_2
import Fi.q_2
import Ri.K_2
import X.v0_2
import c0.k0_2
import detail.ProjectDetailContent
import detailstate.ProjectDetailViewModel
import dimens.Dimens
import ri.F_2
import theme.AppIcons
import v0.M_2
import v0.s_2

/** Kind 0 = calendar icon with label, 1 = divider while the list is not empty, otherwise the project detail content. */
class ProjectDetailSlots(
    val payload: Any?,
    val kind: Int
) : q_2<Any?, Any?, Any?, F_2> {
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): F_2 {
        when (kind) {
            0 -> {
                val surfaceScrimModifier = payload as k0_2<*>
                val composer = composerValue as c0.i_2
                val icon = T0.b_2.a(AppIcons.Calendar.resId, 0, composer)
                val label = Bh.c_2.F(2131886219, composer)
                // The payload must hold an s_2, or this cast throws. Its color goes through s_2.c
                // with 0.5f.
                val tint = s_2.c((surfaceScrimModifier.value as s_2).a, 0.5f)
                val iconModifier = K_2.e(
                    Dimens.size(androidx.compose.ui.d_2.a_2.a, 14f, composer, 54),
                    R.f_2.a(5f)
                )
                v0_2.a(icon, label, iconModifier, tint, composer, 0, 0)
            }

            1 -> {
                val issueMessage = payload as k0_2<*>
                val composer = composerValue as c0.i_2
                val changed = changedValue as Int
                // When composer.p returns false, composer.E() is the only call made. In the true
                // path, composer.M and composer.F stay paired for both the empty and the non-empty
                // collection.
                if (composer.p(changed and 1, (changed and 17) != 16)) {
                    if (!(issueMessage.value as Collection<*>).isEmpty()) {
                        composer.M(494274365)
                        val lineModifier = Dimens.height(androidx.compose.ui.d_2.a_2.a, 10f, composer)
                            .m(androidx.compose.foundation.layout.f_2.a)
                        y_2.a(androidx.compose.foundation.a_2.b(lineModifier, s_2.h, M_2.a), composer)
                    } else {
                        composer.M(455412672)
                    }
                    composer.F()
                } else {
                    composer.E()
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here, so the payload must be a
                // ProjectDetailViewModel.
                val viewModel = payload as ProjectDetailViewModel
                val composer = composerValue as c0.i_2
                ProjectDetailContent.render(viewModel.state, viewModel, composer, 0)
            }
        }
        return F_2.a
    }
}
