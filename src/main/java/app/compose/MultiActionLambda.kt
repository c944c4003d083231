/*
 * Dispatches ten small callbacks through one Function1, chosen by mode, with payload cast to what
 * each branch needs. The branches handle packed-value mapping, handle adjustment, cancellation,
 * input state, offset supply, entry matching, request resolution, edit command logging, popup
 * showing and drop-target traversal. The secondary constructors fix the mode for the logging and
 * traversal branches and keep only the command or the reference.
 */
package app.compose

import android.os.CancellationSignal
import checks.Checks
import dragdrop.DropTargetNode
import dragging.DragStartInfo
import editing.CodePointDeleteCommand
import editing.CommitTextCommand
import editing.DeleteAllCommand
import editing.DeleteEditCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.RegionEditCommand
import editing.SelectionEditCommand
import editing.SetComposingTextCommand
import editor.EditorEntry
import editor.EntryHolder
import geometry.PointOffset
import input.InputController
import kotlin.jvm.internal.Ref
import node.TraversalAction
import popup.PopupDisposable
import popup.PopupHost
import resolve.RequestResolver
import resolve.ResolveRequest
import selection.HandleTracker
import strings.BuilderUtils
import textfield.TextFieldInput
import unit.PackedLongList
import unit.PackedOffset

class MultiActionLambda(val payload: Any?, val mode: Int) : Function1<Any?, Any?> {

    /**
     * Creates the traversal variant: mode 9 falls to the else branch, and the reference becomes
     * payload.
     */
    constructor(source: DragStartInfo, node: DropTargetNode, reference: Ref.ObjectRef<Any?>) : this(reference, 9)

    /**
     * Creates the logging variant in mode 7, with this command as the one to be marked.
     */
    constructor(command: EditCommand, input: TextFieldInput) : this(command, 7)

    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val packed = (p0 as PackedLongList).value
                // Only the low 32 bits are read and the input's high half is dropped. For example,
                // 0x0000000200000009 calls payload(9).
                val right = (payload as (Int) -> Int)((packed and 0xffffffffL).toInt())
                // High half is zero, low half is the mapped value.
                return PackedOffset((0L shl 32) or (right.toLong() and 0xffffffffL))
            }
            1 -> {
                val value = (p0 as PointOffset).value
                val tracker = payload as HandleTracker
                // The tracker's primary and secondary values are passed along with the offset, and
                // the adjusted result is wrapped back into a PointOffset.
                return PointOffset(HandleTracker.adjust(tracker, tracker.primary, value, tracker.secondary))
            }
            2 -> {
                (payload as CancellationSignal).cancel()
                return Unit
            }
            3 -> {
                (payload as InputController).applyState(p0 as Boolean)
                return Unit
            }
            4 -> return (payload as () -> PointOffset)()
            // Structural equality: true when the holder's entry equals the payload entry.
            5 -> return (p0 as EntryHolder).entry == (payload as EditorEntry)
            6 -> {
                val request = p0 as ResolveRequest
                val resolver = payload as RequestResolver
                // Resolves a copy of the request whose first field is null and whose other fields
                // are kept, and returns only the result's value.
                return resolver.resolve(
                    ResolveRequest(null, request.spec, request.variant, request.options, request.cacheKey)
                ).value
            }
            7 -> {
                val command = p0 as EditCommand
                // Marks the current command with an arrow.
                val builder = StringBuilders.create(if ((payload as EditCommand?) === command) " > " else "   ")
                // Text commands report their text length and cursor position instead of the text
                // itself. Other known types use toString or a fixed name, and unknown ones use
                // their class name.
                val s =
                    when (command) {
                        is CommitTextCommand -> BuilderUtils.finish(
                            StringBuilder("CommitTextCommand(text.length=")
                                .append(command.content.text.length)
                                .append(", newCursorPosition="),
                            command.newCursorPosition,
                            ')'
                        )
                        is SetComposingTextCommand -> BuilderUtils.finish(
                            StringBuilder("SetComposingTextCommand(text.length=")
                                .append(command.content.text.length)
                                .append(", newCursorPosition="),
                            command.newCursorPosition,
                            ')'
                        )
                        is SelectionEditCommand -> command.toString()
                        is DeleteEditCommand -> command.toString()
                        is CodePointDeleteCommand -> command.toString()
                        is RegionEditCommand -> command.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> {
                            val s1 = command::class.simpleName
                            "Unknown EditCommand: " + (s1 ?: "{anonymous EditCommand}")
                        }
                    }
                return builder.append(s).toString()
            }
            8 -> {
                val popup = payload as PopupHost
                popup.show()
                // The popup is shown first, and the returned PopupDisposable wraps the same host.
                return PopupDisposable(popup)
            }
            else -> {
                val node = p0 as DropTargetNode
                val action: TraversalAction
                // Inactive nodes skip their whole subtree, while active ones are checked and
                // traversal continues into them.
                if (!node.active) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // An active node must start the session with no selfTarget; if one is already
                    // set, it is reported through Checks.fail.
                    if (node.selfTarget != null) {
                        Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.selfTarget = null
                    val reference = payload as Ref.ObjectRef<Any?>
                    reference.element = reference.element
                    action = TraversalAction.ContinueTraversal
                }
                return action
            }
        }
    }
}
