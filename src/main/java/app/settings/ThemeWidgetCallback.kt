package app.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates as PlacementCoordinates
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

/**
 * Kind 0 registers a showcase item for new coordinates; any other kind stores the dark theme
 * choice and refreshes the todo widgets.
 */
class ThemeWidgetCallback(
    val state: MutableState<*>,
    val context: Context,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Returns Unit from both branches; a matching item ends registration early without changing
     * state.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = value as PlacementCoordinates
                @Suppress("UNCHECKED_CAST") val items = state as MutableState<Any?>
                val current = items.value as Iterable<*>
                // Skips the scan for an empty collection; an iterable that is not a collection is
                // still scanned.
                if (!(current is Collection<*> && current.isEmpty())) {
                    for (item in current) {
                        // already registered for these coordinates
                        if ((item as ShowcaseItem).coordinates == coordinates) {
                            return Unit
                        }
                    }
                }
                val collection = items.value as Collection<*>
                val string = context.getString(2131887359)
                val string1 = context.getString(2131886394)
                // Assigns a new collection instead of mutating the old one, so the MutableState
                // sees a new value.
                items.value = collection.plus(
                    ShowcaseItem(coordinates, string, string1, Arrangement.Center)
                )
                return Unit
            }
            else -> {
                val isDark = value as Boolean
                @Suppress("UNCHECKED_CAST") (state as MutableState<Any?>).value = isDark
                val context = this.context
                val sharedPreferences = context.getSharedPreferences("theme_pref", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("is_dark", isDark)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(context.packageName, TodoWidgetProvider::class.java.name)
                )
                val applicationContext = context.applicationContext
                val intent = Intent(applicationContext, TodoWidgetProvider::class.java)
                intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
                intent.putExtra("appWidgetIds", appWidgetIds)
                context.sendBroadcast(intent)
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, 2131362144)
                return Unit
            }
        }
    }
}
