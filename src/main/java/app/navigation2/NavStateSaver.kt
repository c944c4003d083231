package app.navigation2

import android.os.Bundle
import app.dialogs.DoubleInputDialog
import app.icons.ThemeColors as AppColors
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.SurfaceContents
import com.veldelix.focs.feature_focs.domain.model.notes.Note

internal const val KEY_NAV_CONTROLLER_NAVIGATOR_NAMES = "android-support-nav:controller:navigatorState:names"
internal const val KEY_NAV_CONTROLLER_NAVIGATOR_STATE = "android-support-nav:controller:navigatorState"
internal const val KEY_NAV_CONTROLLER_BACK_STACK = "android-support-nav:controller:backStack"
internal const val KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS = "android-support-nav:controller:backStackDestIds"
internal const val KEY_NAV_CONTROLLER_BACK_QUEUE_IDS = "android-support-nav:controller:backStackIds"
internal const val KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS = "android-support-nav:controller:backStackStates"
internal const val KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
internal const val KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"
internal const val KEY_NAV_ENTRY_STATE_ID = "nav-entry-state:id"
internal const val KEY_NAV_ENTRY_STATE_DESTINATION_ID = "nav-entry-state:destination-id"
internal const val KEY_NAV_ENTRY_STATE_ARGS = "nav-entry-state:args"
internal const val KEY_NAV_ENTRY_STATE_SAVED_STATE = "nav-entry-state:saved-state"

/**
 * Each kind gives p1 and p2 a different meaning and a different return value, so callers must pair
 * the kind with matching arguments.
 */
class NavStateSaver(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as l0.k_2
                val navController: Q3.r_2 = p2 as Q3.E_2
                val navControllerImpl = navController.b
                val map2 = navControllerImpl.m_2
                val deque = navControllerImpl.f
                val backQueueEntryIdArgs = navControllerImpl.l
                val navigatorNames = ArrayList<String>()
                val bundle = Bundle()
                // No navigator adds its state here, so the list of names stays empty.
                for (entry in si.C_2.I(navControllerImpl.s.a).entries) {
                    entry.key as String
                    entry.value as Q3.M_2<*>
                }

                var spf: Bundle? = if (navigatorNames.isNotEmpty()) {
                    Bundle().apply {
                        bundle.putStringArrayList(KEY_NAV_CONTROLLER_NAVIGATOR_NAMES, navigatorNames)
                        putBundle(KEY_NAV_CONTROLLER_NAVIGATOR_STATE, bundle)
                    }
                } else {
                    null
                }

                if (deque.isNotEmpty()) {
                    if (spf == null) {
                        spf = Bundle()
                    }
                    val backStack = ArrayList<Bundle>()
                    for (entry in deque) {
                        val destinationId = entry.b.b.d
                        val entryImpl = entry.i
                        val args = entryImpl.a()
                        val savedState = Bundle()
                        // Each entry writes its saved state into a fresh bundle, so entries never
                        // share one.
                        entryImpl.h.c(savedState)
                        backStack += Bundle().apply {
                            putString(KEY_NAV_ENTRY_STATE_ID, entry.f)
                            putInt(KEY_NAV_ENTRY_STATE_DESTINATION_ID, destinationId)
                            // A null args value is stored as an empty Bundle, so every saved entry
                            // has a bundle under the args key.
                            putBundle(KEY_NAV_ENTRY_STATE_ARGS, args ?: Bundle())
                            putBundle(KEY_NAV_ENTRY_STATE_SAVED_STATE, savedState)
                        }
                    }

                    spf.putParcelableArrayList(KEY_NAV_CONTROLLER_BACK_STACK, backStack)
                }

                if (backQueueEntryIdArgs.isNotEmpty()) {
                    if (spf == null) {
                        spf = Bundle()
                    }
                    // Destination ids and entry ids go into two parallel lists in the same order,
                    // and index i of one pairs with index i of the other. A null entry id becomes
                    // "", for example {5: null, 7: "a"} saves as [5, 7] and ["", "a"].
                    val backQueueDestIds = IntArray(backQueueEntryIdArgs.size)
                    var i = 0
                    val backQueueIds = ArrayList<String>()
                    for ((destId, entryId) in backQueueEntryIdArgs) {
                        backQueueDestIds[i] = destId
                        backQueueIds += entryId.orEmpty()
                        i++
                    }

                    spf.putIntArray(KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS, backQueueDestIds)
                    spf.putStringArrayList(KEY_NAV_CONTROLLER_BACK_QUEUE_IDS, backQueueIds)
                }

                if (map2.isNotEmpty()) {
                    if (spf == null) {
                        spf = Bundle()
                    }
                    val backQueueSavedStateNames = ArrayList<String>()
                    // Each named stack is stored under the prefix plus its name, for example
                    // "home" under ":backStackStates:home". The list of names is what lets the
                    // restorer find these keys again.
                    for ((name, stack) in map2) {
                        backQueueSavedStateNames += name
                        val backStack = ArrayList<Bundle>()
                        for (state in stack) {
                            val stateImpl = state.a
                            backStack += Bundle().apply {
                                putString(KEY_NAV_ENTRY_STATE_ID, stateImpl.a)
                                putInt(KEY_NAV_ENTRY_STATE_DESTINATION_ID, stateImpl.b)
                                putBundle(KEY_NAV_ENTRY_STATE_ARGS, stateImpl.c ?: Bundle())
                                putBundle(KEY_NAV_ENTRY_STATE_SAVED_STATE, stateImpl.d)
                            }
                        }

                        spf.putParcelableArrayList(
                            KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX + name,
                            backStack
                        )
                    }

                    spf.putStringArrayList(KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS, backQueueSavedStateNames)
                }

                // The flag is written only when true, and a missing key restores as false.
                if (navController.e) {
                    if (spf == null) {
                        spf = Bundle()
                    }
                    spf.putBoolean(KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED, navController.e)
                }

                spf
            }

            1 -> {
                val composer = p1 as c0.i_2
                val changed = p2 as Int
                // If composer.p returns false, E is called and nothing is emitted. Otherwise the
                // content is emitted, using the low two bits of changed.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val colors = composer.t(LocalAppColors) as AppColors
                    Z.x_2.a(
                        androidx.compose.foundation.layout.f_2.c,
                        colors.surfaceColor,
                        0L,
                        SurfaceContents.content,
                        composer, 12582918, 0x7a
                    )
                } else {
                    composer.E()
                }
                Unit
            }

            2 -> {
                val composer = p1 as c0.i_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    DoubleInputDialog(
                        null,
                        null,
                        composer, 0
                    )
                } else {
                    composer.E()
                }
                Unit
            }

            3 -> {
                val composer = p1 as c0.i_2
                val changed = p2 as Int
                if (!composer.p(changed and 1, (changed and 3) != 2)) {
                    composer.E()
                }
                Unit
            }

            else -> {
                // The result depends only on the note's id, not on the Int in p1, so it stays the
                // same when the note's position changes.
                p1 as Int
                val it = p2 as Note
                it.id.toString()
            }
        }
    }
}
