/*
 * Bridges Android view drag events to the DragAndDropTargetNode tree. The listener owns one root
 * node, installed through rootDragModifier, and turns each DragEvent action into the matching call
 * on that root. On drag start it walks the tree to decide acceptance, then notifies the targets in
 * dragTargets. On drag end it resets the tree and empties that set.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import androidx.collection.ArraySet
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.compose.MultiActionLambda
import events.ConsoleLogger
import kotlin.jvm.internal.Ref

internal class DragListener(
    startDrag: (DragAndDropTransferData, Size, DrawScope.() -> Unit) -> Boolean
) : View.OnDragListener, DragTargetLookup {

    val rootTarget = DragAndDropTargetNode(null)
    val dragTargets =  ArraySet<DragTarget>()

    override fun hasTarget(e: DragAndDropTargetNode) =  dragTargets.contains(e)

    /**
     * create returns the same rootTarget each time and equals is identity, so this element
     * compares equal only to itself and update has nothing to copy.
     */
    val rootDragModifier: Modifier = object : ModifierNodeElement<DragAndDropTargetNode>() {
        override fun create() = rootTarget

        override fun update(node: DragAndDropTargetNode) {}

        override fun hashCode() = rootTarget.hashCode()

        override fun equals(other: Any?) = other === this
    }

    override fun onDrag(view: View, e: DragEvent): Boolean {
        // Wraps the platform event once per callback, and every branch passes this wrapper on.
        val dragEvent = ConsoleLogger(e)
        return when (e.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                /*
                * return true if the drag shall continue, false otherwise
                * */

                val acceptDrag = Ref.BooleanRef()
                // acceptDrag starts false and is set through the shared Ref as the lambda visits
                // the root and then its descendants.
                val consumeAll = MultiActionLambda(dragEvent, rootTarget, acceptDrag)

                // visit the root first, then its descendants unless the root stops the traversal
                if (consumeAll(rootTarget) == TraverseDescendantsAction.ContinueTraversal) {
                    rootTarget.traverseDescendants(consumeAll)
                }
                val accepted = acceptDrag.element

                // Targets are notified only after the walk, using whatever dragTargets holds once
                // it finishes.
                dragTargets.forEach { dragTarget -> dragTarget.dispatchDragStarted(dragEvent) }

                // Returning true keeps this view receiving the drag's later events; false opts out
                // of them.
                accepted
            }
            DragEvent.ACTION_DROP -> {
                rootTarget.drop(dragEvent)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // The tree is reset before the set is cleared, so no target stays registered for
                // the next drag.
                rootTarget.dragEnded(dragEvent)
                dragTargets.clear()
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // Location, enter and exit events each go to the root, which routes them on to the
                // descendant chosen by dragMoved; all three return false.
                rootTarget.dragMoved(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootTarget.dragEntered(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootTarget.dragExited(dragEvent)
                false
            }
            else -> false
        }
    }
}
