package com.veldelix.focs.feature_focs.presentation.features.home_features.todo.widget

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.ui.projects.ProjectList
import app.ui.projects.ProjectSelectedHandler
import app.ui.screens.InjectableActivity

/**
 * The to-do widget's configure screen: lists the projects not yet bound to a widget; picking one
 * binds it to the widget named by EXTRA_APPWIDGET_ID (ProjectSelectedHandler). Leaving without a
 * pick answers RESULT_CANCELED, so the host drops the widget.
 */
class TodoWidgetConfigureActivity : InjectableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Made before the content, so the projects it publishes are not written into a state that
        // a composition has not applied yet.
        val viewModel = ViewModelProvider(this)[ProjectListViewModel::class.java]
        setContent {
            val isDark = getSharedPreferences("theme_pref", MODE_PRIVATE).getBoolean("is_dark", false)
            ThemeLocals(isDark) { ProjectList(viewModel, onProjectSelected = ProjectSelectedHandler(this, widgetId)) }
        }
    }
}
