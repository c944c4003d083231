package app.plan.gemini

import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.todo.dao.TodoDaoImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.google.firebase.ai.type.Content

class LambdaDispatcher(
    private val kind: Int,
    private val boundArg0: Any?,
    private val boundArg1: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val text1 = boundArg0 as String
            val text2 = boundArg1 as String
            (p1 as Content.Builder).apply {
                text(text1)
                text(text2)
            }
            Unit
        }

        1 -> {
            val navController = boundArg0 as NavHostController
            val lifecycleOwner = boundArg1 as LifecycleOwner
            // The onDispose result is this branch's value, so this kind returns the effect's
            // result rather than Unit.
            val scope = p1 as DisposableEffectScope
            navController.setLifecycleOwner(lifecycleOwner)
            // Nothing to release when the effect leaves the composition
            scope.onDispose { }
        }

        2 -> {
            val density = boundArg0 as Density
            val vm = boundArg1 as NoteEditorViewModel
            val size = p1 as IntSize
            val bar = with(density) {
                size.height.toDp()
            }
            vm.onEvent(NoteIntent.CollectTopBarPadding(bar))
            Unit
        }

        else -> {
            // Any kind other than 0, 1 or 2 takes this branch.
            val dao = boundArg0 as TodoDaoImpl
            val todo = boundArg1 as Todo
            val connection = p1 as SQLiteConnection
            dao.insertAdapter.insert(connection, todo)
        }
    }
}
