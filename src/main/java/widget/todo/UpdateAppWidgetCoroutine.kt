package widget.todo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import dagger.hilt.android.EntryPointAccessors
import com.veldelix.focs.Application
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetService
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity

/**
 * Besides building views, an update writes to the provider: its use-case fields and
 * widgetMaxWidth.
 */
internal class UpdateAppWidgetCoroutine(
    private val provider: TodoWidgetProvider,
    private val projectId: Int,
    private val context: Context,
    private val manager: AppWidgetManager,
    private val appWidgetId: Int
) {
    suspend fun updateAppWidget() {
        provider.withProject(projectId) { project ->
            if (project == null) {
                // With no project, the widget keeps its current views.
                return@withProject
            }
            // The provider's use cases are filled from the Hilt entry point only when the provider
            // reports them not ready, from appComponent.network, messaging and remoteConfig as
            // they stand.
            if(!provider.useCasesReady) {
                val appComponent: Application.AppComponents =
                    EntryPointAccessors.fromApplication(
                        context.applicationContext,
                        Application.AppComponents::class.java
                    )
                provider.getTodoIdManuelUseCase = appComponent.network
                provider.getProjectWithIDUseCase = appComponent.messaging
                provider.getBlockModelManuelWithID = appComponent.remoteConfig
            }

            val options = manager.getAppWidgetOptions(appWidgetId)
            // Max width from the widget's options bundle, in dp; Bundle.getInt returns 0 when the
            // option is absent.
            val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

            // Uygulama çapında ekran genişliğine göre dinamik boyutlandırma
            val displayMetrics = context.resources.displayMetrics
            val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
            // Narrow screens double the width: 1080 px at density 3.0 is 360 dp, under 400, so
            // columnCount is 2 and a 180 max width becomes 360. 1440 px at 3.0 is 480 dp, which
            // gives 1.
            val columnCount = if (screenWidthDp < 400) 2 else 1


            provider.widgetMaxWidth = width * columnCount
            // widgetMaxWidth later becomes the pixel width of the color bitmap, and
            // Bitmap.createBitmap rejects a zero width, so a zero here ends the update.
            if (provider.widgetMaxWidth == 0) {
                return@withProject
            }


            // RemoteViewsService servis bağlantısı kuruyoruz
            val remoteViewsService = Intent(
                context,
                TodoWidgetService::class.java
            )

            // Intent.filterEquals ignores extras, so the intent's own URI form is also set as its
            // data. That makes each widget's adapter intent distinct rather than matched as one
            // shared intent.
            remoteViewsService.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )

            // setData() ile data'yı oluşturuyoruz
            remoteViewsService.data = Uri.parse(
                remoteViewsService.toUri(Intent.URI_INTENT_SCHEME)
            )

            // Gerçek tıklamalı intent'i oluşturuyoruz
            val todoItemClickPendingIntent = Intent(
                context,
                TodoWidgetProvider::class.java
            ).apply {
                // set action
                action = "com.veldelix.focs.ITEM_CHECKED"
                // The same data-Uri step makes the item-click template distinct per widget, and
                // the widget id is also its request code.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                // setData() ile data'yı oluşturuyoruz
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }.run {
                // FLAG_MUTABLE lets the rows' fill-in intents add their extras to this template;
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    this,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            }


            // Every setting below is recorded into this RemoteViews and reaches the widget only
            // through the final updateAppWidget call.
            val views = RemoteViews(context.packageName, R.layout.app_widget).apply {

                // Set theme colors based on current theme
                val sharedPreferences = context.getSharedPreferences(
                    "theme_pref",
                    Context.MODE_PRIVATE
                )
                // The same theme_pref is_dark flag the row factory reads, defaulting to light.
                val isDarkMode = sharedPreferences.getBoolean("is_dark", false)

                // Define background colors based on theme
                val backgroundAccent =  if (isDarkMode) {
                     // The accent drawables back the refresh frame and the button layout.
                     R.drawable.rounded_corder_dark
                } else {
                    R.drawable.rounded_corder_light
                }

                // boş liste arkaplanı
                val backgroundEmpty =  if (isDarkMode) {
                    // These plain drawables back both the list and its empty-state text, so the
                    // empty view matches the list.
                    R.drawable.rounded_corner_dark
                } else {
                    R.drawable.rounded_corner_light
                }

                // Apply background
                setInt(
                    R.id.lv_widget_todoItems,
                    "setBackgroundResource",
                    backgroundEmpty
                )

                setInt(
                    R.id.tv_widget_emptyLv,
                    "setBackgroundResource",
                    backgroundEmpty
                )

                setInt(
                    R.id.frame_widget_boardRefresh,
                    "setBackgroundResource",
                    backgroundAccent
                )
                setInt(
                    R.id.lv_widget_buttonLayout,
                    "setBackgroundResource",
                    backgroundAccent
                )

                // Widget yükleme durumunu kontrol et
                val sharedPrefs = context.getSharedPreferences(
                    "TodoWidgetUpdateFlags",
                    Context.MODE_PRIVATE
                )

                // A delete key for this widget (delete_42 for widget 42) in the update-flags file
                // switches the widget into its refresh state.
                val isDeleteOperation = sharedPrefs.getBoolean(
                    "delete_$appWidgetId",
                    false
                )
                // Eğer silme işlemi varsa yükleme durumunu göster
                if (isDeleteOperation) {
                    // In refresh state the overlay is shown, while both the button layout and the
                    // content are hidden.
                    setViewVisibility(R.id.frame_widget_boardRefresh, View.VISIBLE)

                     val textHome = ContextCompat.getColor(context, R.color.dark_color_primary_dark)

                    val progressColor = ContextCompat.getColor(context, R.color.light_color_primary_dark)

                    // Set text color based on theme
                    if (isDarkMode) {
                        // Dark theme colors the overlay text with the dark palette's primary-dark
                        // color, and light theme with the light palette's.
                        setInt(
                            R.id.tv_widget_boardRefresh,
                            "setTextColor",
                            textHome
                        )
                    } else {
                        setInt(
                            R.id.tv_widget_boardRefresh,
                            "setTextColor",
                            progressColor

                        )
                    }
                    setViewVisibility(R.id.lv_widget_buttonLayout, View.GONE)
                    setViewVisibility(R.id.layout_widget_content, View.GONE)
                } else {
                    // Outside a delete the content is shown, but the button layout stays hidden in
                    // both branches.
                    setViewVisibility(R.id.lv_widget_buttonLayout, View.GONE)
                    setViewVisibility(R.id.layout_widget_content, View.VISIBLE)
                }

                // RemoteViews Service needed to provide adapter for ListView
                // Tekrar bağlantı kuruyoruz
                setRemoteAdapter(
                    R.id.lv_widget_todoItems,
                    remoteViewsService
                )

                setEmptyView(
                    R.id.lv_widget_todoItems,
                    R.id.tv_widget_emptyLv
                )


                // Refresh button intent
                val refreshIntent: Intent =
                    Intent(context, TodoWidgetProvider::class.java)
                        .apply {
                            action =  "com.veldelix.focs.REFRESH_WIDGET"
                            putExtra("PROJECT_ID", project.id)
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        }

                // This PendingIntent shares the widget id as request code with the item-click one,
                // but differs from it by action and data, so neither replaces the other.
                val refreshPendingIntent = PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                setOnClickPendingIntent(
                    R.id.btn_refresh_widget,
                    refreshPendingIntent
                )

                // Add project ID intent
                val addProjectId: Intent =
                    Intent(context, HomeActivity::class.java)
                        .apply {
                            putExtra("projectID", project.id.toString())
                            // NEW_TASK with CLEAR_TASK opens HomeActivity in a fresh task,
                            // clearing any existing one, with the project id passed as a string.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }

                val linkingPendingIntent = PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    addProjectId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                setOnClickPendingIntent(
                    R.id.ib_widget_addFromLinkTodo,
                    linkingPendingIntent
                )

                // Set project name and category
                setTextViewText(R.id.tv_widget_projectTitle, project.projectName)
                setTextViewText(R.id.tv_widget_projectCategory, project.category)
                // Titles over 15 characters shrink to 16sp: a 20-character name shrinks, a
                // 15-character one keeps the layout size. projectName must be non-null here, or
                // the !! throws.
                if(project.projectName!!.length > 15)
                    setTextViewTextSize(
                        R.id.tv_widget_projectTitle,
                        TypedValue.COMPLEX_UNIT_SP,
                        16f
                    )

                // Set project color
                val color = project.colorRandom?.let {
                    // The red, green and blue channels become an opaque color; a null colorRandom
                    // skips the color strip entirely.
                    Color.rgb(it.red, it.green, it.blue)
                }
                if (color != null) {
                    // Set project color as Drawable
                    val gradientDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded_corder
                    )?.mutate() as? GradientDrawable
                    // mutate() gives this drawable its own state, so setColor leaves other uses of
                    // rounded_corder unchanged; a drawable that is not a GradientDrawable is
                    // skipped.
                    gradientDrawable?.let {
                        it.setColor(color) // Update background color

                        // The strip is widgetMaxWidth pixels wide and 120 high: a width of 360
                        // gives a 360×120 ARGB_8888 bitmap of 360*120*4 = 172,800 bytes.
                        val bitmap = Bitmap.createBitmap(
                            provider.widgetMaxWidth,
                            120,
                            Bitmap.Config.ARGB_8888
                        )

                        val canvas = Canvas(bitmap)

                        // Bounds are set to the full canvas before drawing; otherwise the drawable
                        // paints at whatever bounds it already had.
                        it.setBounds(0, 0, canvas.width, canvas.height)

                        it.draw(canvas)
                        setImageViewBitmap(
                            R.id.iv_widget_projectColor,
                            bitmap
                        )
                    }
                }
                // Set pending intent template
                setPendingIntentTemplate(
                    R.id.lv_widget_todoItems,
                    todoItemClickPendingIntent
                )
            }

            // Replaces the widget's whole view tree with views, including the item-click template
            // that rows combine with their checkbox fill-in intents.
            manager.updateAppWidget(appWidgetId, views)
        }
    }
}
