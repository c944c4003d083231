/*
 * Finds destinations for a graph node by id, by route or by request. The search looks first among
 * the node's own children in nodes and then, when allowed, moves up the parent chain through each
 * parent's f. A search by id can also descend into child graphs of type B_2. It skips the graph it
 * came from, so a walk does not turn back on itself.
 */
package app.navigation.routes

import Oi.q_2
import Oi.s_2
import Q3.B_2
import Q3.w_2
import Q3.y_2
import si.r_2
import y.k0_2
import y.n0_2
import java.util.ArrayList

class NavRouteResolver(val graph: B_2) {
    val nodes = k0_2<y_2>(0)
    var currentId: Int = 0
    var currentRoute: String? = null
    var startRoute: String? = null

    fun findDestination(id: Int): y_2? =
        searchDestination(id, graph, null, false)

    /**
     * A child matches when q_2.b0 matches its b.e against the route, or when b.a(route) is
     * non-null. If no child matches, the search moves to the parent only when searchParents is set
     * and s_2.u0(route) is false.
     */
    fun findDestinationByRoute(route: String, searchParents: Boolean): y_2? {
        val localDest = Ni.m.s(n0_2(nodes)).firstOrNull { dest ->
            q_2.b0(dest.b.e, route, false)
                    || dest.b.a(route) != null
        }
        if (localDest != null) return localDest
        val parent = graph.c
        if (!searchParents || parent == null) return null
        if (s_2.u0(route)) return null
        return parent.f.findDestinationByRoute(route, true)
    }

    fun searchDestination(
        id: Int,
        start: y_2,
        exclude: y_2?,
        searchChildren: Boolean,
    ): y_2? {
        // When exclude is given, a direct child with this id is returned only if it equals exclude
        // and has the same c. Without exclude, any direct child with the id is returned at once.
        val localDestination = nodes.d(id)
        if (exclude != null) {
            if (localDestination != null && localDestination == exclude && localDestination.c == exclude.c) {
                return localDestination
            }
        } else if (localDestination != null) {
            return localDestination
        }
        // Child graphs other than start are searched next. After them, the parent continues the
        // search unless it is start, and it receives graph as its start so it does not descend
        // back into this graph.
        val candidateInChild = if (searchChildren) {
            Ni.m.s(n0_2(nodes)).firstNotNullOfOrNull { child ->
                (child as? B_2)
                    ?.takeIf { it != start }
                    ?.f?.searchDestination(id, graph, exclude, true)
            }
        } else null
        if (candidateInChild != null) return candidateInChild
        val parent = graph.c
        if (parent != null && parent != start) {
            return parent.f.searchDestination(id, graph, exclude, searchChildren)
        }
        return null
    }

    /**
     * Collects g(request) from every node except exclude, then hands r_2.m0 the given match, the
     * best result in this graph and the parent's h result, and returns its choice.
     */
    fun findBestMatch(
        match: y_2.b_2?,
        request: w_2,
        searchChildren: Boolean,
        exclude: y_2?,
    ): y_2.b_2? {
        val allNodes = ArrayList<y_2.b_2>()
        for (node in graph) {
            val matchingNode = if (node != exclude) node.g(request) else null
            if (matchingNode != null) {
                allNodes.add(matchingNode)
            }
        }
        val bestInGraph = r_2.m0(allNodes)

        val parent = graph.c
        val bestInParent =
            if (parent != null && searchChildren && parent != exclude) parent.h(request, graph) else null
        return r_2.m0(si.m.U(arrayOf(match, bestInGraph, bestInParent)))
    }
}
