/*
 * Supplies the per-index content of a lazy list. It casts apps[index] to BlockedApp, opens a
 * movable group keyed by the app id, emits one layout node with an animated, padded modifier, and
 * shows AppBlockerItem inside it with the shared state, settings, store, service, intent and the
 * current flag value. When the change check fails, the whole group is skipped with skipToGroupEnd.
 */
package app.blocker.ui5

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import blocker.BlockerStore
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import data.BlockedApp
import dimens.ResponsiveModifiers
import item.AppBlockerItem
import listanim.ItemAnimations
import settings.BlockerSettings

class AppBlockerItemContent(
    val apps: List<Any?>,
    val otherItems: List<Any?>,
    val state: State<*>,
    val settings: BlockerSettings,
    val repo: BlockerStore,
    val service: ForegroundService,
    val intent: Intent,
    val flag: MutableState<Boolean>,
) : Function4<K.e_2, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: K.e_2,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Change flags: bits for the item scope (6) and for the index (0x30)
        var changed = if ((flags and 6) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Arithmetic of the second argument: changed 146 (2, 16 and 128) masked with 0x93 stays
        // 146, which gives false; setting bit 0 makes it 147, which gives true.
        if (composer.p(changed and 1, (changed and 0x93) != 146)) {
            val app = apps[index] as BlockedApp
            composer.startReplaceGroup(455901104)
            // Keying by app.id lets this item's composition state move with the app when the list
            // is reordered, instead of staying at its index.
            composer.startMovableGroup(-123840845, app.id)
            // The last-index test uses otherItems while the app comes from apps, and the column
            // passes the same list to both. Example: five items give 100f for index 4 and 2f for
            // every other index.
            val itemsAfterApps = otherItems.size - 1 == index
            val spacing = if (itemsAfterApps) 100f else 2f
            val modifier = ItemAnimations.animateItem(
                lazyItemScope,
                ResponsiveModifiers.padding(Modifier, 0f, spacing, 0f, 0f, 0f, 0f, composer, 61),
                2,
            )
            val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
            // Emit the box node that holds the item
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(modifier, composer)
            if (composer.applier == null) {
                Ae.e_2.x()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
            val invertContrast = flag.value
            AppBlockerItem.show(
                app,
                state,
                settings,
                invertContrast,
                repo,
                service,
                intent,
                composer,
                0,
            )
            // Ends the node, the movable group and the replace group in the reverse order they
            // were opened.
            composer.endNode()
            composer.endMovableGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
