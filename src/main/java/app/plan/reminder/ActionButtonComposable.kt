package app.plan.reminder

import android.media.MediaPlayer
import androidx.compose.runtime.State
import alarms2.stopAlarmSoundSuspend
import app.reminder.ReminderPlanState

/**
 * Rings the reminder sound when the alarm asked for it, then stops and releases the player;
 * without sound the player is released at once.
 */
suspend fun ActionButtonComposable(
    state: State<ReminderPlanState>,
    mediaPlayer: MediaPlayer?
) {
    if (state.value.sound) {
        mediaPlayer?.start()
        stopAlarmSoundSuspend(mediaPlayer)
    } else {
        mediaPlayer?.release()
    }
}
