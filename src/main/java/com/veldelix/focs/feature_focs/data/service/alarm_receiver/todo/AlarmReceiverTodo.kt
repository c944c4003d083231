/*
 * Turns a to-do alarm broadcast into a launch of the reminder screen. The id, to-do, project,
 * stored settings and project name are copied from the alarm intent into a new activity intent
 * with sound set to true. A media player for a raw sound is created up front. After a delay the
 * activity-started flag is cleared and the player is stopped and released.
 */
package com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.veldelix.focs.R
import app.schedule.StoredSettings as BlockModel
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlarmReceiverTodo : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val activityStatusStore = ActivityStatusStore.getInstance(context!!)
        // create returns null when the resource can't be prepared, hence the nullable type and
        // safe calls below.
        val mp: MediaPlayer? = MediaPlayer.create(context, R.raw.cal)
        var id = 0
        var todo: Todo? = null
        var project = ""
        val default_project: Project?
        val blockModel: BlockModel?
        if (intent != null) {
            id = intent.getIntExtra("id", 0)
            // A missing projectName makes toString() yield the text "null", not an empty value.
            project = intent.getStringExtra("projectName").toString()
            // The class-typed getSerializableExtra overload exists only from API 33; below it, as?
            // turns a wrongly typed extra into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                todo = intent.getSerializableExtra("todo", Todo::class.java)
                default_project = intent.getSerializableExtra("project", Project::class.java)
                blockModel = intent.getSerializableExtra("blockModel", BlockModel::class.java)
            }
            else {
                todo = intent.getSerializableExtra("todo") as? Todo
                default_project = intent.getSerializableExtra("project") as? Project
                blockModel = intent.getSerializableExtra("blockModel") as? BlockModel
            }
        } else {
            default_project = null
            blockModel = null
        }

        val serviceIntent = Intent(context, TodoReminderDoneActivity::class.java).apply {
            putExtra("id", id)
            putExtra("todo", todo)
            putExtra("project", default_project)
            putExtra("blockModel", blockModel)
            putExtra("projectName", project)
            putExtra("sound", true)
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK
            // empties any existing task so the reminder screen starts alone.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        context.startActivity(serviceIntent)
        // Timeline: the flag is cleared 2 s after the launch, and the player is stopped and
        // released 5 s after that, about 7 s after the broadcast.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                activityStatusStore.setActivityStarted(false)
                // Alarm sesini 5 saniye sonra durdur
                CoroutineScope(Dispatchers.Main).launch {
                    delay(5000)
                    mp?.stop()
                    mp?.release()
                }
            },
            2 * 1000L
        )

    }
}
