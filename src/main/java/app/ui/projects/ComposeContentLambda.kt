package app.ui.projects

import androidx.compose.ui.text.font.FontWeight
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.ui.Modifier
import androidx.lifecycle.K_2
import app.ai.chatlist.AIChatScreen
import app.blocker.tabs.Screen
import app.chat.events.FilesViewModel
import app.countries.styledText
import app.icons.ThemeColors
import app.ui.modifier.ModifierFactory
import app.projects.importing.ProjectListViewModel
import app.resources.AppUtils
import app.serial.DividerComposable
import app.settings.ui.UserSectionComposable
import app.settings2.SettingsState
import app.ui.actions.PermissionHelpSection
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import c0.u_2
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import W.O_2

/**
 * One class for several composable bodies, chosen by caseId. owner and arg must match the types
 * each case casts them to.
 */
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?
) : (Any?, Any?) -> Any? {
    /**
     * flags is accepted but dropped, and viewModel becomes owner.
     */
    constructor(
        viewModel: K_2,
        arg: Any?,
        flags: Int,
        caseId: Int
    ) : this(caseId, viewModel, arg)
    override fun invoke(p1: Any?, p2: Any?): Any? {

        when(caseId){
            0 ->{

                val p = this.owner as ProjectListViewModel
                val onProjectSelected = this.arg as (Int, Project) -> Unit
                val co = p1 as i_2
                p2 as Int
                ProjectList(p, onProjectSelected, co, u_2.a(1))

            }

            1 ->{

                val st: k1_2<*> = this.owner as k0_2<*>
                val mn = this.arg as BlockerProjectActivity
                val b = p1 as i_2
                val i = p2 as Int
                // The first argument is bit 0 of i. The second is false only when the low two bits
                // equal 2: i=2 gives false, i=3 gives true.
                if (b.shouldExecute((i and 3) != 2, 1 and i)) {

                    // st.value is compared to the strings "false" and "true". Any other value,
                    // such as null, renders neither section.
                    if (st.value == "false") {
                        b.startReplaceGroup(-11717381)
                        PermissionHelpSection(mn, b, 0)
                        // Every b.M call on a path is matched by exactly one b.F, and both inner
                        // branches share the single b.F below.
                        b.endReplaceGroup()
                    }
                    else {
                        if (st.value == "true") {
                            b.startReplaceGroup(-11580547)
                            Screen(null, b, 0)
                        }
                        else {
                            b.startReplaceGroup(-14682810)
                        }
                        b.endReplaceGroup()
                    }
                } else b.skipToGroupEnd()


            }

            2 ->{

                val c = this.owner as ThemeColors
                val i = this.arg as k1_2<*>
                val composer = p1 as i_2
                val changed = p2 as Int
                // The same test as case 1: changed=2 gives false, changed=3 gives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    val arrangement = I.b_2.e
                    val spacing = 10f
                    val base = Modifier
                    val columnModifier = ModifierFactory.responsivePadding(base, spacing, spacing, 15f, 0f, 0f, 0f, composer, 56)
                        .then(androidx.compose.foundation.layout.f_2.a)
                    val col = I.n_2.a(arrangement, o0.c_2.a_2.m, composer, 54)
                    val cc = composer.compoundKeyHash
                    val ct = composer.currentCompositionLocalMap
                    val m = androidx.compose.ui.c_2.c(columnModifier, composer)
                    val factory = N0.g_2.a_2.b_4
                    // Column layout node emitted inline
                    if (composer.applier == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // Exactly one of composer.j(factory) or composer.o() runs, chosen by
                    // composer.g().
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Ae.e_2.J(N0.g_2.a_2.e, composer, col)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, ct)
                    val s = N0.g_2.a_2.f

                    // composer.q runs only when composer.g() is true or the value held no longer
                    // equals cc.
                    if (composer.inserting || composer.rememberedValue() != cc) {
                        A.q0_2.q(cc, composer, cc, s)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, m)
                    DividerComposable(ModifierFactory.responsiveHeight(base, 5f, composer), composer)

                    styledText(
                        null, AppUtils.getStringResource(2131886413, composer), null, 17, FontWeight.SemiBold,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )
                    // A missing user or email renders an empty string instead of failing.
                    val ms = (i.value as SettingsState).user?.email ?: ""
                    styledText(
                        null, ms, null, 17, FontWeight.Normal,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )
                    DividerComposable(ModifierFactory.responsiveHeight(base, spacing, composer), composer)

                    styledText(
                        null, AppUtils.getStringResource(2131887408, composer), null, 17, FontWeight.SemiBold,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )

                    // A missing user or user name renders an empty string.
                    val nm = (i.value as SettingsState).user?.userName ?: ""

                    styledText(
                        null, nm, null, 17, FontWeight.Normal,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )
                    DividerComposable(ModifierFactory.responsiveHeight(base, spacing, composer), composer)

                    styledText(
                        null, AppUtils.getStringResource(2131887403, composer), null, 17, FontWeight.SemiBold,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )

                    // The user section shares the same settings state and colors, so it redraws
                    // with the fields above.
                    O_2.b(
                        null, k0.c_2.b(-61733375, UserSectionComposable(i, c), composer), composer, 48, 1
                    )



                    DividerComposable(ModifierFactory.responsiveHeight(base, spacing, composer), composer)

                    styledText(
                        null, AppUtils.getStringResource(2131887026, composer), null, 17, FontWeight.SemiBold,
                        c.textColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16261
                    )

                    O_2.b(
                        null, k0.c_2.b(40597304, ComposeBlockLambda(1, i, c), composer), composer, 48, 1
                    )

                    // Keep this after the last child, so that every child is emitted between
                    // composer.D() and this call.
                    composer.endNode()

                } else composer.skipToGroupEnd()

            }

            else ->{

                val viewModel = this.owner as AIChatsViewModel
                val filesViewModel = this.arg as FilesViewModel
                val co = p1 as i_2
                p2 as Int
                AIChatScreen(viewModel, filesViewModel, co, u_2.a(1))

            }
        }

        return Unit

    }
}
