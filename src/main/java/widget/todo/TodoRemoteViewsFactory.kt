package widget.todo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import app.common.Resource
import dagger.hilt.android.EntryPointAccessors
import app.todo5.TodoListUseCase
import com.veldelix.focs.Application
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoRemoteViewsFactory(private val context: Context, intent: Intent?) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent is null or lacks the extra; the id as a
     * string keys both preference files used below.
     */
    private val appWidgetId = intent?.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
    ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

    // Project shown by this widget instance
    private val projectId: Int by lazy {
        // Read once, on first use, under the widget id as a string key (widget 42 reads key "42");
        // a missing entry gives project 0.
        context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
            .getInt(appWidgetId.toString(), 0)
    }

    /**
     * Starts empty, so no rows show until a successful load; it is replaced as a whole, never
     * edited in place.
     */
    private var items: List<Todo> = emptyList()
    /**
     * Fetched from the Hilt entry point on the application context; when it is null, the call in
     * updateData yields null and the else branch loads nothing.
     */
    private val repository: TodoListUseCase? =
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            Application.AppComponents::class.java
        ).crashReporter


    override fun onCreate() {
        updateData()
    }

    override fun onDataSetChanged() {
        updateData()
    }

    private fun updateData() {
        val prefs = context.getSharedPreferences("TodoWidgetUpdateFlags", Context.MODE_PRIVATE)
        // Without a true flag under this widget id, both lifecycle callbacks return here and items
        // keeps its previous contents.
        val shouldUpdate = prefs.getBoolean(appWidgetId.toString(), false)
        if (!shouldUpdate) return

        // updateData returns before items changes, because the load runs on a new IO coroutine and
        // the list is refreshed by the notify call once the result arrives.
        CoroutineScope(Dispatchers.IO).launch {
            // The project id is passed as a string, e.g. project 7 becomes "7".
            when (val result = repository?.invoke(projectId.toString())) {
                is Resource.Success -> {
                    items = result.data?.filter { !it.done } ?: emptyList()
                    withContext(Dispatchers.Main) {
                        // Widget verilerini güncelle
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        // The flag is cleared only on Success, after the notify call, so an Error
                        // or null result leaves it set for the next updateData call.
                        appWidgetManager.notifyAppWidgetViewDataChanged(
                            appWidgetId,
                            R.id.lv_widget_todoItems
                        )
                        // Flag'ı temizle
                        prefs.edit().putBoolean(appWidgetId.toString(), false).apply()
                    }
                }
                is Resource.Error -> {
                    // Errors are only printed, leaving items and the flag as they were.
                    println("Hata : ${result.message}")
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {}
    override fun getCount(): Int = items.size
    /**
     * Ids are plain positions and marked unstable, so the host cannot match rows across reloads by
     * id.
     */
    override fun hasStableIds(): Boolean  = false
    override fun getViewTypeCount(): Int  = 1
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_loading)
    }

    override fun getViewAt(position: Int): RemoteViews {
        // Copying the field into a local means the bounds check and the later indexing use the
        // same list even if updateData swaps the field in between.
        val items = items
        // An out-of-range position gets a bare row with no text, theme or click intent instead of
        // throwing.
        if (position < 0 || position >= items.size) {
            return RemoteViews(context.packageName, R.layout.widget_listview_item_todo)
        }

        val row = RemoteViews(context.packageName,R.layout.widget_listview_item_todo)
        val sharedPreferences = context.getSharedPreferences(
            "theme_pref",
            Context.MODE_PRIVATE
        )
        // The theme defaults to light when theme_pref has no is_dark entry.
        val isDarkMode = sharedPreferences.getBoolean("is_dark", false)

        // Tema renklerini belirle
        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.dark_text_color)
        } else {
            ContextCompat.getColor(context, R.color.light_text_color)
        }

        // Tüm metin alanlarına tema rengini uygula
        row.setInt(
            R.id.dashboard_widget_tv_todoName,
            "setTextColor",
            textColor
        )
        row.setInt(
            R.id.tv_widget_todoReminder,
            "setTextColor",
            textColor
        )
        row.setInt(
            R.id.todoDescription,
            "setTextColor",
            textColor
        )

        // İkonların rengini de temaya göre ayarla
        if (isDarkMode) {
            row.setImageViewResource(
                R.id.dashboard_widget_checkbox_taskDone,
                R.drawable.checkbox_checked_circle_white
            )
            row.setImageViewResource(
                R.id.divider_todoReminderToLine,
                R.drawable.baseline_horizontal_rule_24_white
            )
        } else {
            row.setImageViewResource(
                R.id.dashboard_widget_checkbox_taskDone,
                R.drawable.checkbox_empty_circle
            )
            row.setImageViewResource(
                R.id.divider_todoReminderToLine,
                R.drawable.baseline_horizontal_rule_24

            )
        }

        val todo = items[position]
        row.setTextViewText(
            R.id.dashboard_widget_tv_todoName,
            todo.todoName
        )

        // Null and empty descriptions are treated alike: the view becomes GONE and takes no space
        // in the row.
        if (!todo.todoDescription.isNullOrEmpty()) {
            row.setTextViewText(R.id.todoDescription, todo.todoDescription)
            row.setViewVisibility(R.id.todoDescription, View.VISIBLE)
        } else {
            row.setViewVisibility(R.id.todoDescription, View.GONE)
        }

        Log.d("TodoWidgetProvider", "getViewAt: ${todo.todoName} - ${todo.todoDescription} - ${todo.show}")
        if (todo.show) {
            row.setImageViewResource(
                R.id.dashboard_widget_checkbox_taskDone,
                R.drawable.checkbox_checked_circle
            )
        } else {
            // Farklı bir ikon göstermek istiyorsanız burada belirleyebilirsiniz.
            row.setImageViewResource(
                R.id.dashboard_widget_checkbox_taskDone,
                R.drawable.checkbox_empty_circle
            )
        }

      // Both date and time non-empty gives "date - time"; only a date gives the date; otherwise
      // the time value is used, which may itself be empty.
      val time = when {
            todo.dateValue!="" && todo.timeValue!="" ->
                "${todo.dateValue} - ${todo.timeValue}"
            todo.dateValue!="" -> todo.dateValue
            else -> todo.timeValue
        }

        // The reminder shows only when reminderStatus is on and the text is non-empty; empty date
        // and time leave time empty, so the view is hidden.
        if (time.isNotEmpty() && todo.reminderStatus) {
            row.setTextViewText(R.id.tv_widget_todoReminder, time)
            row.setViewVisibility(R.id.tv_widget_todoReminder, View.VISIBLE)
        } else {
            row.setViewVisibility(R.id.tv_widget_todoReminder, View.GONE)
        }

        // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (position == items.size - 1) {
            row.setViewVisibility(R.id.divider_todoReminderToLine, View.GONE)
        } else {
            row.setViewVisibility(R.id.divider_todoReminderToLine, View.VISIBLE)
        }

        val fillInIntent = Intent()
        val extras = Bundle().apply {
            putInt("EXTRA_ITEM_POSITION", position)
            todo.id?.toInt()?.let { putInt("TODO_ID", it) }
            putInt("PROJECT_ID", projectId)
        }

        fillInIntent.putExtras(extras)
        // The fill-in intent is attached only to the checkbox view of the row.
        row.setOnClickFillInIntent(R.id.dashboard_widget_checkbox_taskDone, fillInIntent)
        return row

    }

}
