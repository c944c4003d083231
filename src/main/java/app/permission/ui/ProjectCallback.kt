/*
 * Adapts one-argument callbacks, with kind choosing the action: dismiss a dialog, release a mutex
 * when handed a throwable, delete a project's file rows over an SQL connection, or pass a gesture
 * offset to its handler.
 */
package app.permission.ui

import dialogs.DismissHost
import androidx.compose.ui.geometry.Offset
import gestures.GestureTarget
import app.sqlite.SqlConnection
import kotlinx.coroutines.sync.Mutex as IdGenerator

class ProjectCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Keeps only the mutex and fixes kind to 1, and the continuation is not stored.
     */
    constructor(
        generator: IdGenerator,
        listener: kotlinx.coroutines.CancellableContinuation<Unit>
    ) : this(generator, 1)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val host = target as DismissHost
            p as Boolean
            host.onDismiss?.invoke()
            Unit
        }
        1 -> {
            val generator = target as IdGenerator
            p as Throwable
            generator.unlock(null)
            Unit
        }
        2 -> {
            val projectId = target as String
            val connection = p as SqlConnection
            val statement = connection.prepare("DELETE FROM filesTableName WHERE projectID = ?")
            try {
                statement.bindText(1, projectId)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val gesture = target as GestureTarget
            val offset = p as Offset
            gesture.onGesture?.invoke(offset)
            Unit
        }
    }
}
