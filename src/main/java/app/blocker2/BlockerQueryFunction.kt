/*
 * Packs ten unrelated one-argument functions into a single callable chosen by kind. The branches
 * are navigation option blocks, animation and grid span factories, a sort key, and a Room query
 * that reads every blocker row into FileRecord objects. Every branch except 2 casts its argument
 * to the type it needs and throws ClassCastException on anything else.
 */
package app.blocker2

import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import app.data.files.FileRecord
import app.navigation.routes2.ScreenViewState
import android.content.Context
import android.content.ContextWrapper
import com.veldelix.focs.feature_focs.domain.model.project.Project
import java.util.ArrayList
import kotlin.jvm.internal.TypeReference

class BlockerQueryFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Fixes kind to 8, the branch that maps a type projection to "*"; the TypeReference is not
     * used.
     */
    constructor(ignored: TypeReference) : this(8)

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> {
                o as Placeable.PlacementScope
                Unit
            }

            1 -> {
                val context = o as Context
                // Unwraps one level only: a ContextWrapper yields its base context and any other
                // Context yields null.
                if (context is ContextWrapper) context.baseContext else null
            }

            2 -> {
                // Ignores its argument and returns a vertical shrink lasting 700 ms.
                shrinkVertically(tween(700))
            }

            3 -> (o as NavDestination).route

            // Negating the timestamp makes an ascending sort put the newest project first.
            4 -> -(o as Project).timeStamp

            5 -> {
                val builder = o as NavOptionsBuilder
                // Pops the back stack up to the destination keyed by
                // ScreenViewState.MainComposeView.key; inclusive is not set here.
                builder.popUpTo(ScreenViewState.MainComposeView.key)
                Unit
            }

            // True for every sheet state except HalfExpanded.
            6 -> (o as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded

            7 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }

            8 -> {
                o as kotlin.reflect.KTypeProjection
                "*"
            }

            9 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM nBlockerTableName ORDER BY timeStamp DESC")
                try {
                    // Rows come newest first; each column index is resolved once by name, and the
                    // call throws if a column is absent.
                    val nameIndex = getColumnIndexOrThrow(statement, "nBlockerName")
                    val activeIndex = getColumnIndexOrThrow(statement, "nBlockerActive")
                    val appListIndex = getColumnIndexOrThrow(statement, "blockAppList")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val daysIndex = getColumnIndexOrThrow(statement, "days")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val list = ArrayList<FileRecord>()
                    while (statement.step()) {
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        // Any nonzero stored integer reads as active.
                        val active = statement.getLong(activeIndex).toInt() != 0
                        val appList = if (statement.isNull(appListIndex)) null else statement.getText(appListIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val days = if (statement.isNull(daysIndex)) null else statement.getText(daysIndex)
                        val entity = FileRecord(name, active, appList, timeStamp, days)
                        // rowId is set after construction and stays null when the id column is
                        // NULL.
                        entity.rowId = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        list.add(entity)
                    }
                    list
                } finally {
                    // Runs on success and on any exception, so the statement is closed either way.
                    statement.close()
                }
            }

            else -> {
                // Every kind outside 0 to 9 lands here and yields a span of five cells.
                o as LazyGridItemSpanScope
                GridItemSpan(5)
            }
        }
}
