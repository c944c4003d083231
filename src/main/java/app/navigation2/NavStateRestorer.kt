/*
 * This code either restores navigation controller state from a saved Bundle or opens a URL in the
 * explorer activity, depending on kind. Kind 0 builds a controller from the context and copies the
 * navigator state, the back stack, the back-queue id mapping and the named saved back-stack states
 * into the controller's b object. It then restores the deep-link flag and returns the controller.
 * Any other kind treats the argument as a URL string, normalises it and launches the explorer
 * activity for it. Any failure shows a toast instead. The keys it reads are the constants declared
 * in NavStateSaver.kt.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer

class NavStateRestorer(val context: Context, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = p1 as Bundle?

                val navController = K.z_2.f(context)

                // The bundle gets the controller's class loader before any value is read from it.
                // A null bundle skips every restore step, and the new controller is returned
                // without restored state.
                bundle?.classLoader = navController.a.classLoader

                val navControllerImpl = navController.b
                val backStackStates = navControllerImpl.m_2
                if (bundle != null) {
                    navControllerImpl.d = if (bundle.containsKey(KEY_NAV_CONTROLLER_NAVIGATOR_STATE)) {
                        Ci.b_2.v(bundle, KEY_NAV_CONTROLLER_NAVIGATOR_STATE)
                    } else {
                        null
                    }
                    navControllerImpl.e = if (bundle.containsKey(KEY_NAV_CONTROLLER_BACK_STACK)) {
                        Ci.b_2.w(bundle, KEY_NAV_CONTROLLER_BACK_STACK).toTypedArray()
                    } else {
                        null
                    }

                    // The saved back-stack states are cleared before being filled, so only names
                    // present in this bundle remain afterwards.
                    backStackStates.clear()
                    // Both lists are needed because they pair by position: the i-th destination id
                    // maps to the i-th entry id, and an empty entry id is stored as null. For
                    // example, dest ids [10, 20] with ids ["a", ""] give l[10] = "a" and l[20] =
                    // null. An id list shorter than the dest id list throws
                    // IndexOutOfBoundsException.
                    if (bundle.containsKey(KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS) &&
                        bundle.containsKey(KEY_NAV_CONTROLLER_BACK_QUEUE_IDS)
                    ) {
                        val backQueueDestIds = bundle.getIntArray(KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS)
                            ?: Mi.s_2.i(KEY_NAV_CONTROLLER_BACK_QUEUE_DEST_IDS)

                        val backQueueIds = bundle.getStringArrayList(KEY_NAV_CONTROLLER_BACK_QUEUE_IDS)
                            ?: Mi.s_2.i(KEY_NAV_CONTROLLER_BACK_QUEUE_IDS)

                        var i = 0
                        for (destId in backQueueDestIds) {
                            navControllerImpl.l[destId] = if (backQueueIds[i] != "") backQueueIds[i] else null
                            i++
                        }
                    }

                    if (bundle.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS)) {
                        val savedStateNames = bundle.getStringArrayList(KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS)
                            ?: Mi.s_2.i(KEY_NAV_CONTROLLER_BACK_STACK_STATES_IDS)

                        // Each listed name is looked up under the prefix plus that name, and a
                        // name without its key is skipped. The deque keeps the saved array's
                        // order, with the first element at its head.
                        for (name in savedStateNames) {
                            if (bundle.containsKey(KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX + name)) {
                                val stateArray = Ci.b_2.w(bundle, KEY_NAV_CONTROLLER_BACK_STACK_STATES_PREFIX + name)
                                val states = ArrayDeque<Q3.q_2>(stateArray.size)
                                for (savedState in stateArray) {
                                    states.addLast(Q3.q_2(savedState))
                                }

                                backStackStates[name] = states
                            }
                        }
                    }
                }

                if (bundle != null) {
                    // Reading the key twice with opposite defaults tells a stored false (false
                    // both times) apart from an absent key (false, then true).
                    val handled = bundle.getBoolean(KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED, false)
                    // A missing key leaves the flag undecided, which restores as false.
                    val deepLinkHandled: Boolean? =
                        if (!handled && bundle.getBoolean(KEY_NAV_CONTROLLER_DEEP_LINK_HANDLED, true)) {
                            null
                        } else {
                            handled
                        }

                    navController.e = deepLinkHandled ?: false
                }
                return navController
            }
            else -> {
                val url = p1 as String
                try {
                    val formattedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        "https://$url"
                    } else {
                        url
                    }

                    val uri = Uri.parse(formattedUrl)

                    // This exception is caught below, so a bad scheme ends in the same toast as
                    // any other failure.
                    if (uri.scheme == null || uri.scheme !in listOf("http", "https")) {
                        throw IllegalArgumentException("Invalid URL scheme")
                    }

                    val intent = Intent(context, FocsExplorer::class.java).apply {
                        action = Intent.ACTION_VIEW
                        data = uri
                        // NEW_TASK lets a non-activity context start the activity. NEW_DOCUMENT
                        // together with MULTIPLE_TASK gives each opened URL its own task instead
                        // of reusing an existing one.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    }

                    context.startActivity(intent)

                } catch (e: Exception) {
                    // Any exception from parsing, the scheme check or startActivity lands here and
                    // shows a short toast that includes the raw input.
                    Toast.makeText(context, "Ge\u00e7ersiz URL: $url", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Only the URL branch reaches this line; kind 0 returns the controller above.
        return Unit
    }
}
