/*
 * Holds the deep-link state for graph and matches route strings against it.
 */
package app.navigation.routes

import android.net.Uri
import Q3.v_2
import Q3.y_2
import ri.t_2
import java.util.ArrayList
import java.util.LinkedHashMap

class NavDeepLinkMatcher(val graph: y_2) {
    val deepLinks: ArrayList<Any> = arrayListOf()
    val defaultArgs: LinkedHashMap<String, Any?> = linkedMapOf()
    var currentGraph: t_2<v_2?>? = null
    var destinationId: Int = 0
    var route: String? = null

    /**
     * Returns null when currentGraph is unset, when its value is null, or when d finds no
     * arguments for the URI built from the route. On a match, the returned y_2.b_2 carries graph,
     * those arguments, l, the result of b for the URI, false and -1.
     */
    fun matchDeepLink(route: String): y_2.b_2? {
        val lazyDeepLink = currentGraph
        val deepLink = lazyDeepLink?.value ?: return null
        y_2.e
        val uri = Uri.parse("android-app://androidx.navigation/" + route)
        val args = deepLink.d(uri, defaultArgs)
        if (args == null) return null
        val matchingPath = deepLink.b(uri)
        val matchingPattern = deepLink.l
        return y_2.b_2(graph, args, matchingPattern, matchingPath, false, -1)
    }
}
