package composeui

import com.google.firebase.auth.FirebaseAuthException as AuthException
import drag.DragScope
import androidx.compose.foundation.lazy.LazyListItemInfo as LazyItemInfo
import kotlinx.coroutines.Job
import tasks.DragStopTask
import java.util.concurrent.CancellationException

// Several single-argument lambdas in one class; `kind` selects the body.
class DispatchLambda(val target: Any, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // true when the item is not the one held in target
            0 -> (p1 as LazyItemInfo).index != (target as LazyItemInfo).index
            1 -> {  // cancels the job when completion carries an error
                // Null means normal completion; the job is then not cancelled.
                val e = p1 as Throwable?
                if (e != null) (target as Job).cancel(CancellationException(e.message))
                Unit
            }
            2 -> {
                (target as List<*>)[(p1 as Number).toInt()]
                null
            }
            3 -> {
                val dragScope = target as DragScope
                // Stop handling is handed to the scope's executor with the error.
                dragScope.executor.execute(DragStopTask(2, dragScope, p1 as AuthException))
                Unit
            }
            else -> {
                (target as ArrayList<*>)[(p1 as Number).toInt()]
                null
            }
        }
}
