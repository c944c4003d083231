/*
 * Draws a single pager page: invoke takes a pager scope, a page index, the composer and a
 * changed-flag number, picks items[page] and passes it to ArchiveCard inside a layout node padded
 * through ModifierFactory. The activity, view models and states are captured once at construction
 * and handed unchanged to the card for every page, so only the item and the edit-mode value vary
 * between calls.
 */
package app.screens

import A.q0_2
import X.X0_2
import android.app.Activity
import archive.ArchiveViewModel
import archivecards.ArchiveCardKt
import c0.k0_2
import c0.t0_2
import dimens.ModifierFactory
import eventsystem.EventSystemViewModel
import model.snapshot.ItemSnapshot

class TabPageLambda(
    @JvmField val items: List<*>,
    @JvmField val activity: Activity,
    @JvmField val archiveViewModel: ArchiveViewModel,
    @JvmField val sheetState: X0_2,
    @JvmField val selectionState: t0_2,
    @JvmField val eventViewModel: EventSystemViewModel,
    @JvmField val editModeState: k0_2<*>
) : kotlin.jvm.internal.o_2<Any?>(4), Fi.r_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val pagerScope = o as N.q_2
        val page = (o1 as Number).toInt()
        val composer = o2 as c0.i_2
        val changed = (o3 as Number).toInt()
        // Example: changed = 0, with L and d both true, gives dirty = 4 or 32 = 36, and 36 and
        // 0x93 = 0 ≠ 146, so the check passes true. changed = 146 already has bits in 6 and 0x30,
        // so dirty stays 146 and the check gets false.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.L(pagerScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(page)) 32 else 16)
        }
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            // A page outside items' indices throws IndexOutOfBoundsException, and an element that
            // is not an ItemSnapshot throws ClassCastException.
            val item = items.get(page) as ItemSnapshot
            composer.M(-2135099280)
            val pageModifier = C.v_2.g(
                pagerScope,
                ModifierFactory.paddingScaled(androidx.compose.ui.d_2.a_2.a, 0.0f, 0.0f, 17f, 0.0f, 0.0f, 0.0f, composer, 59)
            )
            // Emits a Box layout node around the page card
            val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.n()
            val materializedModifier = androidx.compose.ui.c_2.c(pageModifier, composer)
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
            Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
            Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
            val setCompositeKeyHash = N0.g_2.a_2.f
            if (composer.g() || composer.y() != compositeKeyHash) {
                q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Ae.e_2.J(N0.g_2.a_2.c_4, composer, materializedModifier)
            // The edit mode is read from the state on each invocation; a non-Boolean value throws
            // ClassCastException.
            val editMode = editModeState.value as Boolean
            ArchiveCardKt.ArchiveCard(
                item, activity, archiveViewModel, sheetState, selectionState, eventViewModel, editMode,
                0.0f, 0.0f, composer, 4096
            )
            composer.r()
            composer.F()
        } else {
            composer.E()
        }
        return ri.F_2.a
    }
}
