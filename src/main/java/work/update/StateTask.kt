package work.update

import android.content.Context

import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction

import com.veldelix.focs.R

@Suppress("UNCHECKED_CAST")
class StateTask(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Unsupported kinds fail loudly instead of returning silently.
                throw UnsupportedOperationException("kind " + kind)
            }
            1 -> {
                throw UnsupportedOperationException("kind " + kind)
            }
            2 -> {
                throw UnsupportedOperationException("kind " + kind)
            }
            3 -> {
                val userAgrees: MutableState<Any?> = first as MutableState<Any?>
                val isAccepted: MutableState<Any?> = second as MutableState<Any?>
                val context: Context = third as Context
                // XOR with true flips the stored Boolean: true becomes false, and false becomes
                // true.
                userAgrees.value = (userAgrees.value as Boolean).xor(true)
                // Every toggle resets the acceptance state to false, whatever the new agreement
                // value is.
                isAccepted.value = false
                val agreed: Boolean = userAgrees.value as Boolean
                // Mode 0 is a private preferences file, and apply() writes it asynchronously, so
                // the saved value may lag briefly behind the in-memory state.
                context.getSharedPreferences("agreement_pref", 0).edit().putBoolean("has_accepted_agreement", agreed).apply()
                return Unit
            }
            4 -> {
                throw UnsupportedOperationException("kind " + kind)
            }
            5 -> {
                val state: State<*> = first as State<*>
                val viewModel: TodoListViewModel = second as TodoListViewModel
                val context: Context = third as Context
                // A move needs a target project; without one the user is asked to choose it.
                if ((state.value as TodoState).moveProjectSingle != null) viewModel.onEvent(TodoViewAction.StartingMove)
                else Toast.makeText(context, R.string.select_project, Toast.LENGTH_SHORT).show()
                return Unit
            }
            6 -> {
                throw UnsupportedOperationException("kind " + kind)
            }
            7 -> {
                throw UnsupportedOperationException("kind " + kind)
            }
            else -> {
                throw UnsupportedOperationException("kind " + kind)
            }
        }
    }
}
