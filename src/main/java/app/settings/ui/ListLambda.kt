/*
 * Packs five unrelated one-argument callbacks into one class. The constructor fixes rank and two
 * captured values, and invoke casts those values and its argument to the types that rank expects
 * before acting. Rank 0 and the else branch change Compose state, rank 1 fills a lazy list, and
 * ranks 2 and 3 insert a row through a DAO's adapter on the given SQLite connection.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.blocker.db.BlockerDaoImpl
import app.menu.ui.ProjectListFooter
import app.menu.ui.ProjectOptionsList
import app.schedule.StoredSettings
import app.todo.dao.TodoDaoImpl
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.util.CommonUtils
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.util.Calendar
import app.options.DismissHost
import androidx.compose.ui.graphics.Color

/** One-argument callbacks; [rank] selects which one runs. */
class ListLambda(private val rank: Int, private val any1: Any?, private val any2: Any?) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Any rank other than 0 to 3, negative ones included, falls to the else branch, so each
        // caller must pass any1, any2 and p1 of the types its rank casts to, or the cast throws
        // ClassCastException.
        when (rank) {
            // Slider value change: store the new value, then report it.
            0 -> {
                val fontSize = any1 as MutableFloatState
                val onSliderChanged = any2 as (Float) -> Unit
                fontSize.floatValue = p1 as Float
                onSliderChanged(fontSize.floatValue)
            }

            // LazyColumn content: one row per entry, then a footer item.
            1 -> {
                val LoadFromTodo = any1 as List<DismissHost>
                val onClick = any2 as MutableState<Color>
                val scope = p1 as LazyListScope

                // Each index from 0 to size - 1 gets one row, so an empty list yields only the
                // footer.
                scope.items(LoadFromTodo.size) { index ->
                    ProjectOptionsList(LoadFromTodo, onClick)(this, index)
                }
                scope.item {
                    ProjectListFooter()
                }
            }

            2 -> {
                val dao = any1 as BlockerDaoImpl
                val entity = any2 as StoredSettings
                dao.insertionAdapter.insert(p1 as SQLiteConnection, entity)
            }

            3 -> {
                val dao = any1 as TodoDaoImpl
                val entity = any2 as Todo
                dao.insertAdapter.insert(p1 as SQLiteConnection, entity)
            }

            // Date picked: update the view model and close the picker.
            else -> {
                val viewModel = any1 as TodoListViewModel
                val datePickerState = any2 as MutableState<Boolean>
                viewModel.onAction(TodoViewAction.UpdateDate(CommonUtils.formatDate(p1 as Calendar)))
                datePickerState.value = false
            }
        }
    }
}
