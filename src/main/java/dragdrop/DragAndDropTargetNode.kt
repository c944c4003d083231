/*
 * Builds a tree of drag-and-drop targets as modifier nodes. Each node keeps the descendant
 * currently under the drag in parentTarget and a forwarded target of its own in childTarget, and
 * relays drag callbacks to them. dragMoved picks which descendant holds the drag and, when that
 * changes, sends enter and move to the new one before exit to the old. dragEnded and onDetach
 * clear the links so nothing from one drag carries into the next. Descendants are reached with
 * traverseDescendants, which visits only nodes sharing the DragKind traverse key.
 */
package dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize
import events.ConsoleLogger
import geometry.toDragEvent

internal class DragAndDropTargetNode(payload: Any?) : Modifier.Node(), TraversableNode, DragTarget,
    LayoutAwareModifierNode {
    constructor() : this(null)

    override val traverseKey: Any = DragKind

    /**
     * Descendant node that last matched the drag position in dragMoved; it is cleared on exit, end
     * and detach.
     */
    var parentTarget: DragAndDropTargetNode? = null

    var childTarget: DragTarget? = null

    /**
     * Holds the last size passed to onRemeasured, starting at zero.
     */
    var timestamp: IntSize = IntSize.Zero

    override fun onRemeasured(size: IntSize) {
        timestamp = size
    }

    override fun dragEntered(event: ConsoleLogger) {
        // Forwards to the descendant only when no own target exists; with an own target, the
        // descendant is not notified.
        if (childTarget == null) return parentTarget?.dragEntered(event) ?: Unit
        childTarget?.dragEntered(event) ?: Unit
    }
    override fun dragEnded(event: ConsoleLogger) {
        val resetTargets: (DragAndDropTargetNode) -> TraverseDescendantsAction = reset@{
            // A detached node is skipped along with its whole subtree, leaving their links
            // untouched.
            if (!it.node.isAttached) return@reset TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            it.childTarget?.dragEnded(event)
            it.childTarget = null
            it.parentTarget = null
            TraverseDescendantsAction.ContinueTraversal
        }
        // visit this node first, then its descendants unless this node stops the traversal
        if (resetTargets(this) != TraverseDescendantsAction.ContinueTraversal) return
        traverseDescendants(resetTargets)
    }


    override fun dispatchDragStarted(event: ConsoleLogger) {
        if (childTarget == null) parentTarget?.dispatchDragStarted(event)
        else childTarget?.dispatchDragStarted(event)
    }

    override fun dragMoved(event: ConsoleLogger) {
        var newParent: DragAndDropTargetNode? = null

        // The current descendant keeps the drag while it still matches, so other descendants are
        // searched only once the drag leaves it.
        if (parentTarget != null && DragMatcher.matches(parentTarget!!,event.toDragEvent())) {
            newParent = parentTarget
        } else {
            // search the attached descendants for an interested target under the drag position
            var match: DragAndDropTargetNode? = null
            if (node.isAttached) {
                // Takes the first descendant in traversal order that the owner's drag manager
                // knows and that matches the position. CancelTraversal stops the search at that
                // node.
                traverseDescendants { child ->
                    if (requireOwner().dragAndDropManager.hasTarget(child) &&
                        DragMatcher.matches(child, event.toDragEvent())
                    ) {
                        match = child
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
            }
            newParent = match
        }

        when {
            // The cases are tried in order. With parentTarget A and newParent B, only the third
            // applies: B is entered and moved before A is exited. When both are null or both are
            // the same node, the else branch runs.
            newParent != null && parentTarget == null -> {
                //drag enters the found descendant and leaves this node's own target
                newParent.dragEntered(event)
                newParent.dragMoved(event)
                childTarget?.dragExited(event)
            }
            newParent == null && parentTarget != null -> {
                //drag leaves the descendant and is back on this node's own target
                childTarget?.dragEntered(event)
                childTarget?.dragMoved(event)
                parentTarget!!.dragExited(event)
            }

            newParent != parentTarget -> {
                //drag moved from one descendant to another
                newParent?.dragEntered(event)
                newParent?.dragMoved(event)
                parentTarget?.dragExited(event)
            }

            else -> {
                // With the same non-null descendant it gets the move; when both are null, the own
                // target gets it instead.
                if (newParent != null) newParent.dragMoved(event)
                else
                childTarget?.dragMoved(event)
            }
        }
        // Stored last, so every branch above compares against the previous value.
        parentTarget = newParent
    }


    override fun dragExited(event: ConsoleLogger) {
        // Both targets are told, and the descendant link is dropped while childTarget is kept.
        childTarget?.dragExited(event)
        parentTarget?.dragExited(event)
        parentTarget = null
    }

    /**
     * The descendant handles the drop when present, and its false result is returned as is,
     * because only null falls through to childTarget. With neither target set, the drop is
     * refused.
     */
    override fun drop(event: ConsoleLogger) =
        parentTarget?.drop(event) ?: childTarget?.drop(event) ?: false


    override fun onDetach() {
        // Clearing both links on detach means a removed node no longer reaches, or is reached
        // through, the old targets.
        childTarget = null
        parentTarget = null
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {  }
}
