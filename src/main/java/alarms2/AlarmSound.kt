package alarms2

import android.media.MediaPlayer
import kotlinx.coroutines.delay

/**
 * Lets the reminder sound ring for five seconds, then stops and releases the player.
 */
suspend fun stopAlarmSoundSuspend(mediaPlayer: MediaPlayer?) {
    delay(5000)
    mediaPlayer?.stop()
    mediaPlayer?.release()
}
