package com.veldelix.focs.feature_focs.data.service.widget.todo

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import app.schedule.StoredSettings
import com.veldelix.focs.Application
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.common.Resource
import app.common.ScopedViewModel
import dagger.hilt.android.EntryPointAccessors
import app.blocker7.LoadItemUseCase
import app.project.fetch.GetProjectWithIDUseCase as FetchProjectUseCase
import app.todo3.LoadTodoUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sound.RingtonePlayer
import timeutil.toHoursAndMinutes
import widget.todo.DataChangedBroadcaster
import widget.todo.ResourceTextProvider
import widget.todo.UpdateAppWidgetCoroutine
import app.sync.SyncUseCase
import app.project.usecase3.ProjectInserter
import app.todo7.UpdateTodoUseCase
import app.util.TodoWidgetUpdater
import app.countries.ValidatingLineHandler

/**
 * Each instance lives for a single broadcast, so per-instance state such as the use-case fields is
 * filled again on every new instance.
 */
class TodoWidgetProvider : AppWidgetProvider() {

    /**
     * These six lateinit fields are assigned from the Hilt entry point in onReceive. onEnabled
     * assigns only the three loaders. Reading one before it has been set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getTodoIdManuelUseCase: LoadTodoUseCase
    lateinit var getProjectWithIDUseCase: FetchProjectUseCase
    lateinit var getBlockModelManuelWithID: LoadItemUseCase
    lateinit var updateTodo: UpdateTodoUseCase
    lateinit var updateProject: ProjectInserter
    lateinit var updateBlockModel: SyncUseCase
    /**
     * Despite its name, this holds the companion's shared Mutex and not a scope. Only withLock is
     * called on it.
     */
    private val coroutineScope = widgetLock
    internal val useCasesReady get() = this::getTodoIdManuelUseCase.isInitialized

    /**
     * Runs block only when the loader returns Resource.Success. The data may still be null. Any
     * other result skips block without a word, so a nested load chain simply stops there.
     */
    private suspend fun withTodoId(id: Int, block: suspend (Todo?) -> Unit) {
        when (val result = getTodoIdManuelUseCase(id)) {
            is Resource.Success -> {
                block(result.data)
            }
            else -> {
                // Errors and loading states are ignored
            }
        }
    }

    /**
     * Same pattern as withTodoId, but for a project. It is internal, so helpers in the module can
     * call it.
     */
    internal suspend fun withProject(id: Int, block: suspend (Project?) -> Unit) {
        when (val result = getProjectWithIDUseCase(id)) {
            is Resource.Success -> {
                block(result.data)
            }
            else -> {
                // Errors and loading states are ignored
            }
        }
    }

    /**
     * Same pattern, loading the StoredSettings record by id. In both broadcast paths the id passed
     * here is the project id.
     */
    private suspend fun withBlockModel(id: Int, block: suspend (StoredSettings?) -> Unit) {
        when (val result = getBlockModelManuelWithID(id)) {
            is Resource.Success -> {
                block(result.data)
            }
            else -> {
                // Errors and loading states are ignored
            }
        }
    }

    companion object {
        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        val DEFAULT_ID = 0

        // Android makes a new receiver for each broadcast, so the lock that runs the widget's updates one at a time is shared.
        private val widgetLock = Mutex()

        /**
         * Static entry points that take the provider explicitly. A null block still performs the
         * load but does nothing with the result.
         */
        @JvmStatic
        suspend fun getTodo(provider: TodoWidgetProvider, id: Int, block: (suspend (Todo?) -> Unit)?) =
            provider.withTodoId(id) { block?.invoke(it) }

        @JvmStatic
        suspend fun getProject(provider: TodoWidgetProvider, id: Int, block: (suspend (Project?) -> Unit)?) =
            provider.withProject(id) { block?.invoke(it) }

        @JvmStatic
        suspend fun getBlockModel(provider: TodoWidgetProvider, id: Int, block: (suspend (StoredSettings?) -> Unit)?) =
            provider.withBlockModel(id) { block?.invoke(it) }

        /**
         * The widget id, as a string, is the key. A missing entry reads as -1 and becomes null, so
         * a project id of -1 stored on purpose cannot be told apart from no mapping.
         */
        fun getProjectIdForWidget(context: Context, appWidgetId: Int): Int? {
            val sharedPrefs = context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
            val projectId = sharedPrefs.getInt(appWidgetId.toString(), -1)
            return if (projectId != -1) projectId else null
        }

        /**
         * Only minute is ever compared; second is carried along but never decides an outcome.
         */
        data class TMS(val minute: Long, val second: Long)
    }

    /**
     * Stays 0 until the first options change on this instance, because a new receiver starts from
     * 0.
     */
    internal var widgetMaxWidth: Int = 0

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        newOptions?.let {
            // Despite the local name, this is the maximum width option in dp. getInt returns 0
            // when the option is absent.
            val minWidth = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            context?.let { ctx ->
                val metrics = ctx.resources.displayMetrics
                val widthPixels = metrics.widthPixels
                val density = metrics.density
                val widthInDp = widthPixels / density

                // Example: a 1080 px screen at density 2.625 is about 411 dp, so the value is kept
                // as is. A 720 px screen at density 2 is 360 dp, so a width of 250 becomes 500.
                widgetMaxWidth = if (widthInDp >= 400) {
                    minWidth * 1
                } else {
                    minWidth * 2
                }

                // Asks only this widget to redraw at its new size. The broadcast reaches
                // onReceive, whose super call hands it to onUpdate.
                val updateIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, ctx, TodoWidgetProvider::class.java)
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                ctx.sendBroadcast(updateIntent)
            }
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * For each deleted widget that has a mapping, removes the "WidgetForProject_<projectId>" entry
     * from the same preferences file.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        appWidgetIds?.forEach { appWidgetId ->
            val projectId = getProjectIdForWidget(context!!, appWidgetId)
            projectId?.let {
                val preferences = context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.remove("WidgetForProject_$it")
                editor.apply()
            }
        }
    }

    /**
     * Sets only the three loader fields. The update fields are left to onReceive.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.applicationContext?.let { applicationContext ->
            EntryPointAccessors.fromApplication(applicationContext, Application.AppComponents::class.java).apply {
                getTodoIdManuelUseCase = network
                getProjectWithIDUseCase = messaging
                getBlockModelManuelWithID = remoteConfig
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens here because a new receiver instance exists for each broadcast and
        // onEnabled runs only for the first widget. All six fields are assigned together.
        if (!this::getTodoIdManuelUseCase.isInitialized) {
            EntryPointAccessors.fromApplication(context.applicationContext, Application.AppComponents::class.java).apply {
                getTodoIdManuelUseCase = network
                getProjectWithIDUseCase = messaging
                getBlockModelManuelWithID = remoteConfig
                updateTodo = localStorage
                updateProject = auth
                updateBlockModel = analytics
            }
        }
        // Delete ? Check if the intent has a widget ID to delete- Widgeti sil
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DELETED) {
            // Get the project ID from shared preferences using the widget ID
            intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?.let { getProjectIdForWidget(context, it) }
                ?.let { projectId ->
                    // Remove the mapping from shared preferences
                    context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE).edit()
                        .remove("WidgetForProject_$projectId") // Use the actual project ID
                        .apply()
                }
        }

        // Todo tick
        if (intent.action == "com.veldelix.focs.ITEM_CHECKED") {
            val position: Int = intent.getIntExtra("EXTRA_ITEM_POSITION", -1)
            val id: Int = intent.getIntExtra("TODO_ID", -1)
            // Ref holders let the coroutine record results that invokeOnCompletion reads later.
            // The flag stays false, and pId stays 0, if the load chain stops early.
            val isTmsBiggerThanZero = Ref.BooleanRef()
            val pId = Ref.IntRef()
            // Keeps the broadcast, and so the process, alive until the tick is stored and passed on.
            val pendingResult = goAsync()

            // A fresh IO scope per tick. The shared lock serialises this path with the
            // data-changed path, even across receiver instances.
            CoroutineScope(Dispatchers.IO).launch {
                coroutineScope.withLock {
                    withTodoId(id) { todoA ->
                        todoA?.let { t ->
                            pId.element = t.projectID.toInt()
                            withProject(t.projectID.toInt()) { projectA ->
                                projectA?.let { project ->
                                    withBlockModel(pId.element) { blockA ->
                                        blockA?.let { block ->
                                            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
                                            // The current time is formatted to the minute and then
                                            // parsed back, which drops seconds. The difference
                                            // below is then counted in whole minutes.
                                            val location =
                                                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                                                    .format(Date())
                                            val formattedLocation: Date = dateFormat.parse(location)

                                            // Example: a stored location of 2024/01/01 10:00 with
                                            // now at 10:25 gives 25 minutes. With no location and
                                            // a block id equal to the project id, the value is
                                            // priority + 1. Otherwise it is 0, and a location that
                                            // cannot be parsed also gives 0.
                                            val modelTMS =
                                                if (block.location != "") {
                                                    try {
                                                        val dateB: Date =
                                                            dateFormat.parse(block.location.toString())
                                                        val durationB: Long =
                                                            abs(dateB.time - formattedLocation.time)
                                                        val minutesB: Long =
                                                            TimeUnit.MILLISECONDS.toMinutes(durationB)
                                                        TMS(minutesB, 0)
                                                    } catch (e: Exception) {
                                                        println("TMS Hata: ${e.localizedMessage}")
                                                        TMS(0, 0)
                                                    }
                                                } else if (block.id == pId.element.toString()) TMS(
                                                    block.priority!!.toLong() + 1,
                                                    0
                                                )
                                                else TMS(0, 0)

                                            // The limit is the block's priority in minutes only
                                            // when the block is archived; otherwise it is 0.
                                            val limitTMS =
                                                if (block.archived == true) TMS(block.priority!!.toLong(), modelTMS.second) else TMS(
                                                    0,
                                                    0
                                                )

                                            // Example: archived, priority 30, and 25 minutes
                                            // passed gives 30 − 25 = 5 minutes left, so the tick
                                            // is refused and the flag is left false.
                                            if (modelTMS.minute < limitTMS.minute) {
                                                isTmsBiggerThanZero.element = false
                                                val msg =
                                                    (limitTMS.minute - modelTMS.minute).toInt()
                                                        .toHoursAndMinutes()
                                                // msg holds the two parts that toHoursAndMinutes
                                                // returns, and both go to ResourceTextProvider in
                                                // that order.
                                                val timeText = ResourceTextProvider(context, msg[0], msg[1])
                                                // Toasts must be shown from the main thread, while
                                                // this coroutine runs on IO.
                                                withContext(Dispatchers.Main) {
                                                    Toast.makeText(context,
                                                        context.getString(R.string.attempt_remaining, timeText()),
                                                        Toast.LENGTH_LONG).show()
                                                }
                                                // Cancels the launch scope's job, so the completion
                                                // handler gets a CancellationException. The flag is
                                                // what tells a refused tick apart from an accepted
                                                // one.
                                                this.cancel()
                                            } else {
                                                t.show = true
                                                updateTodo.update(t)
                                                TodoWidgetUpdater.notifyWidgetDataChanged(context, pId.element)
                                                if (t.reminderStatus && t.show) {
                                                    // The PendingIntent uses the same request code
                                                    // (alarmId) and the same receiver class as the one
                                                    // scheduled for the alarm, so cancel removes that
                                                    // alarm.
                                                    val ID = t.alarmId
                                                    val flag =
                                                        if (Build.VERSION.SDK_INT >= 24) 201326592 else 134217728
                                                    val intentA: Intent = Intent(
                                                        context,
                                                        AlarmReceiverTodo::class.java
                                                    )
                                                    val alarmManager: AlarmManager =
                                                        context.getSystemService("alarm") as AlarmManager
                                                    val pendingIntent: PendingIntent =
                                                        PendingIntent.getBroadcast(context,
                                                            ID,
                                                            intentA,
                                                            flag)
                                                    alarmManager.cancel(pendingIntent)
                                                }
                                                try {
                                                    // Each URI points at a raw resource of this package
                                                    // by its resource id.
                                                    val sound1 =
                                                        "android.resource://" + context.packageName + "/" + R.raw.alarm_sound
                                                    val sound2 =
                                                        "android.resource://" + context.packageName + "/" + R.raw.checked
                                                    val sound3 =
                                                        "android.resource://" + context.packageName + "/" + R.raw.um_dong
                                                    val ringtoneSound1 = RingtoneManager.getRingtone(
                                                        context,
                                                        Uri.parse(sound1))
                                                    val ringtoneSound2 = RingtoneManager.getRingtone(
                                                        context,
                                                        Uri.parse(sound2))
                                                    val ringtoneSound3 = RingtoneManager.getRingtone(
                                                        context,
                                                        Uri.parse(sound3))
                                                    // A widget's receiver context is no Activity: the sounds then play in the app's own scope.
                                                    val activity = context as? Activity
                                                    (activity?.application ?: context.applicationContext as Application).let { app ->
                                                        ScopedViewModel(app).launch(
                                                            Dispatchers.IO,
                                                            block = RingtonePlayer(
                                                                ringtoneSound1,
                                                                ringtoneSound2,
                                                                ringtoneSound3
                                                            )
                                                        )
                                                    }
                                                } catch (e: java.lang.Exception) {
                                                    // Sound errors are caught here, so the tick still
                                                    // counts as accepted and the flag below is still
                                                    // set.
                                                    println("Hata Sound: ${e.localizedMessage}")
                                                }
                                                // Set just before cancel, so the completion handler
                                                // sees true even though it also gets a
                                                // CancellationException.
                                                isTmsBiggerThanZero.element = true
                                                // Bloklamayı kaldır
                                                this.cancel()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.invokeOnCompletion {
                // Runs however the coroutine ends: normally, by cancel, or by an exception. It
                // passes the flag, position, ids and cause. finish releases the goAsync hold and
                // must come last.
                DataChangedBroadcaster(isTmsBiggerThanZero, context, position, id, pId)(it)
                pendingResult?.finish()
            }
        }

        if (intent.action == "com.veldelix.focs.ACTION_DATA_CHANGED") {
            // All three extras default to -1 when absent.
            val position = intent.getIntExtra("EXTRA_ITEM_POSITION", -1)
            val tId = intent.getIntExtra("TODO_ID", -1)
            val pId = intent.getIntExtra("PROJECT_ID", -1)
            println("ACTION_DATA_CHANGED")
            // Keeps the broadcast, and so the process, alive until the updates below are stored.
            val pendingResult = goAsync()

            CoroutineScope(Dispatchers.IO).launch {
                coroutineScope.withLock {
                    withTodoId(tId) { todoA ->
                        todoA?.let { todo ->
                            val time =
                                SimpleDateFormat("yyyy/MM/dd HH:mm",
                                    Locale.getDefault()).format(Date())
                            // The lock is held during this two-second wait, so a tick that arrives
                            // meanwhile waits for it.
                            delay(2000)
                            withProject(pId) { projectA ->
                                projectA?.let { project ->
                                    withBlockModel(pId) { blockA ->
                                        blockA?.let { block ->
                                            project.unTick = if (project.unTick > 0) {
                                                project.unTick - 1
                                            } else 0
                                            if (project.unTick == 0) project.done = true
                                            todo.show = false
                                            todo.done = true
                                            updateTodo.update(todo)
                                            // Example: unTick 4 becomes 3 above. With
                                            // instantTaskNumber 2, 2 − 3 < 0, so unTick drops
                                            // again to 2.
                                            if (project.instantTaskNumber - project.unTick < 0) project.unTick =
                                                project.unTick - 1
                                            updateProject.insertProject(project)
                                            // For a pinned block, the note is read as a count.
                                            // Text that toInt cannot parse throws
                                            // NumberFormatException, which ends the coroutine with
                                            // that cause.
                                            if (block.pinned) {
                                                val count: Int? = block.note?.toInt()
                                                if (count != null && count >= 1) {
                                                    // Example: a count of 3 leaves 2, stored back as
                                                    // text. If the block is archived, the location is
                                                    // reset to now, which restarts the wait that the
                                                    // tick path measures.
                                                    val remaining = count - 1
                                                    if (remaining != 0) {
                                                        if (block.archived == true) {
                                                            block.location = time
                                                        }
                                                        block.note = "$remaining"
                                                        updateBlockModel(block)
                                                        this.cancel()
                                                    } else {
                                                        // The last count clears the pinned, archived and
                                                        // completed flags, the note and the location. With
                                                        // no location the tick path skips the minute check
                                                        // branch.
                                                        block.completed = false
                                                        block.pinned = false
                                                        block.archived = false
                                                        block.note = ""
                                                        block.location = ""
                                                        updateBlockModel(block)
                                                        this.cancel()
                                                    }
                                                }
                                            } else {
                                                // An unpinned block changes nothing further, and so
                                                // does a null count or a count below 1, except that
                                                // that case ends without cancel.
                                                this.cancel()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.invokeOnCompletion {
                // Gets the project id from the extra and the cause, whatever it was, before the
                // broadcast is released.
                ValidatingLineHandler(context, pId)(it)
                pendingResult?.finish()
            }
        }

        // Redraws every widget of this provider. It sends the standard update for all ids and
        // invalidates each widget's list collection, so its items are fetched again.
        if (intent.action == "com.veldelix.focs.REFRESH_WIDGET") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val provider = ComponentName(context.packageName, TodoWidgetProvider::class.java.name)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
            context.sendBroadcast(Intent(context.applicationContext, TodoWidgetProvider::class.java)
                .apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                })

            // Update the ListView data
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lv_widget_todoItems)
        }
        // The base class dispatches standard actions such as update, deleted and options changed
        // to the overrides above; custom actions pass through it unhandled.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Widgets with no stored project mapping are skipped. Each remaining widget gets its own
        // IO coroutine, outside the shared lock and without goAsync.
        for (appWidgetId in appWidgetIds) {
            // Fetch the project ID from SharedPreferences
            val projectId = getProjectIdForWidget(context, appWidgetId)
            // Build and update the widget
            projectId?.let {
                CoroutineScope(Dispatchers.IO).launch(
                    block = { UpdateAppWidgetCoroutine(this@TodoWidgetProvider, it, context, appWidgetManager, appWidgetId).updateAppWidget() }
                )
            }
        }
    }
}
