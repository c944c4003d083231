/*
 * Hosts several unrelated two-argument callbacks in one class, with a case index choosing which
 * one runs. One is a lifecycle observer that toggles a permission dialog, one updates the visible
 * back stack, and the rest are composable bodies for the archive, settings, file manager, chat
 * file item, blocking list and explorer info screens. Each branch casts the captured values, and
 * the observer also casts the call arguments, to the types it expects. The blocking-list branch
 * also reads the stored theme flag and may push a to-do widget refresh before showing its content.
 */
package app.blocker.ui

import I.b_2
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList
import archive.ArchiveViewModel
import app.screens.ArchiveScreen
import blocking.BlockingListContent
import c1.B_2
import ai.chat.actions.ChatBodyItem
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import app.common.ConsentFormController
import dimens.scaledHeight
import dimens.scaledPadding
import eventsystem.EventSystemViewModel
import focs.explorer.viewmodel.FocsExplorerState
import app.filemanager.FileManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.items.MainScreen
import o0.c_2
import app.settings2.SettingsViewModel
import feature.settings.contact.SettingsView
import text.styledText
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.thumbnail.ThumbnailHolder

/**
 * caseIndex must match what firstCaptured and secondCaptured hold, and a wrong pairing fails only
 * when invoke runs. Any index above 6, or below 0, selects the explorer info column.
 */
class ComposeContentLambda(val caseIndex: Int, val firstCaptured: Any?, val secondCaptured: Any?) : Function2<Any?, Any?, Unit> {

    // The leading index is not used; the case is taken from the last argument.
    constructor(unusedIndex: Int, firstCaptured: Any?, secondCaptured: Any?, caseIndex: Int) : this(caseIndex, firstCaptured, secondCaptured)

    /**
     * Takes the dialog flag first but stores the view model as firstCaptured, which selects
     * settings case 3; the trailing integer is ignored.
     */
    constructor(showPermissionDialog: MutableState<Boolean>, viewModel: SettingsViewModel, unusedIndex: Int) : this(3, viewModel, showPermissionDialog)

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val showPermissionDialog = secondCaptured as MutableState<Boolean>
                val coroutineScope = firstCaptured as CoroutineScope
                val lifecycleOwner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME hides the dialog, and that write is deferred into a coroutine;
                // every other event shows it immediately. Returning from another screen therefore
                // delivers ON_START, which shows the dialog, and then ON_RESUME, which hides it
                // once the coroutine runs.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        coroutineScope.launch {
                            showPermissionDialog.value = false
                        }
                    }
                    else -> showPermissionDialog.value = true
                }
            }
            1 -> {
                val transitionsInProgress = secondCaptured as Collection<NavBackStackEntry>
                val visibleEntries = firstCaptured as List<NavBackStackEntry>
                // Both collections come from the captured values; the call arguments are not used
                // in this branch.
                PopulateVisibleList(visibleEntries, transitionsInProgress)
            }
            2 -> {
                val archiveViewModel = firstCaptured as ArchiveViewModel
                val eventSystemViewModel = secondCaptured as EventSystemViewModel
                ArchiveScreen(archiveViewModel, eventSystemViewModel)
            }
            3 -> {
                val showPermissionDialog = secondCaptured as MutableState<Boolean>
                val viewModel = firstCaptured as SettingsViewModel
                SettingsView(showPermissionDialog, viewModel)
            }
            4 -> {
                val thumbnailHolder = firstCaptured as ThumbnailHolder
                val file = secondCaptured as Files
                ChatBodyItem(thumbnailHolder, file)
            }
            5 -> {
                val fileManagerViewModel = firstCaptured as FileManagerViewModel
                val eventSystemViewModel = secondCaptured as EventSystemViewModel
                MainScreen(fileManagerViewModel, eventSystemViewModel)
            }
            6 -> {
                val context = firstCaptured as HomeActivity

                val it = secondCaptured as ConsentFormController

                // Reads the stored dark-mode flag once while this content stays in composition,
                // from private preferences "theme_pref" under key "is_dark", defaulting to false.
                val isDarkModeEnabled = remember {
                    mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                }

                // In dark mode the to-do widgets are refreshed once before the content is shown
                val widgetThemeState = remember {
                    // Both branches produce a state equal to the stored flag. Only the dark branch
                    // has side effects, and because it sits inside remember they run once per
                    // entry into composition.
                    if (isDarkModeEnabled.value) {
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        val appWidgetIds = appWidgetManager.getAppWidgetIds(
                            ComponentName(context.packageName, TodoWidgetProvider::class.java.name)
                        )
                        // The APPWIDGET_UPDATE broadcast names the provider class explicitly and
                        // carries the ids found above, so only this provider's widgets are asked
                        // to update.
                        val intent = Intent(context.applicationContext, TodoWidgetProvider::class.java)
                        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
                        intent.putExtra("appWidgetIds", appWidgetIds)
                        context.sendBroadcast(intent)
                        // view id of the widget's collection view
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, 2131362144)
                        mutableStateOf(true)
                    } else {
                        mutableStateOf(isDarkModeEnabled.value)
                    }
                }

                // The theme follows the remembered widget state rather than the preference state.
                // The same state is passed to BlockingListContent, so a write to it there
                // recomposes this theme.
                ThemeLocals(isDarkModeEnabled = widgetThemeState.value) {
                    BlockingListContent(it, context, widgetThemeState)
                }

            }
            else -> {
                val state = firstCaptured as State<*>
                val themeColors = secondCaptured as ThemeColors
                // Lays out the explorer's info text with a 5 dp scaled spacer above and below it,
                // at size 15, in the theme's text colour, limited to three lines.
                Column(
                    modifier = Modifier
                        .scaledPadding(10.dp, 10.dp, 15.dp, 15.dp, 0.dp, 0.dp)
                        .then(f_2.a),
                    verticalArrangement = b_2.e,
                    horizontalAlignment = c_2.a_2.n
                ) {
                    Spacer(modifier = Modifier.scaledHeight(5.dp))
                    // infoText is read from state.value on each recomposition, so a new
                    // FocsExplorerState shows its text without a new lambda being built.
                    styledText(
                        modifier = f_2.s(Modifier.scaledPadding(0.dp, 0.dp, 5.dp, 5.dp, 0.dp, 0.dp), null, 3),
                        text = (state.value as FocsExplorerState).infoText,
                        fontSize = 15,
                        fontWeight = B_2.g,
                        color = themeColors.textColor,
                        maxLines = 3
                    )
                    Spacer(modifier = Modifier.scaledHeight(5.dp))
                }
            }
        }
    }
}
