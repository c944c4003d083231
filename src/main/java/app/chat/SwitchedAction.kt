/*
 * Wraps one captured target in a no-argument function that returns a result chosen by kind. Some
 * branches compute a value: a list size, the back-stack entries with a "composable" navigator, a
 * widget preference, a sheet state, or a newly built SQLite open helper. The rest send an event or
 * run a callback and return Unit. The target must have the type the selected branch casts to.
 */
package app.chat

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.earnings.viewmodel.EarningsCenterEvent
import app.earnings.viewmodel.EarningsCenterViewModel
import app.sheet.BottomSheetController
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import widget.todo.TodoRemoteViewsFactory
import java.io.File
import java.util.concurrent.Callable

class SwitchedAction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as List<*>).size
            // Keeps only entries whose destination's navigatorName equals "composable"; the State
            // value must be a list of NavBackStackEntry.
            1 -> ((target as State<*>).value as List<*>)
                .filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            2 -> {
                (target as EarningsCenterViewModel).onEvent(EarningsCenterEvent.SetDialogVisible(false))
                Unit
            }
            // Any exception thrown by call propagates to the caller unchanged.
            3 -> (target as Callable<*>).call()
            4 -> (target as TodoRemoteViewsFactory).run {
                val prefs = context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
                prefs.getInt(appWidgetId.toString(), -1)
            }
            5 -> (target as BottomSheetController).state
            6 -> {
                val openHelper = target as FrameworkSQLiteOpenHelper
                val name = openHelper.name
                val helper: SQLiteOpenHelper
                // Named databases may be placed in the no-backup directory.
                if (name != null && openHelper.useNoBackupDirectory) {
                    // The database path becomes an absolute path under noBackupFilesDir. With no
                    // name, or with the flag off, the plain name, which may be null, is used
                    // instead.
                    val file = File(openHelper.context.noBackupFilesDir, name)
                    helper = FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.context,
                        file.absolutePath,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                } else {
                    helper = FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.context,
                        openHelper.name,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                }
                // Write-ahead logging is set from the wrapper's flag before the new helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                helper
            }
            7 -> {
                (target as FilesViewModel).onEvent(AiChatEvent.SetDialogVisible(false))
                Unit
            }
            8 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                (target as TodoListViewModel).onAction(TodoViewAction.UpdateDraft(null, ""))
                Unit
            }
        }
    }
}
