package sound

import android.media.Ringtone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Plays the given ringtones one after another, each to its end. */
class RingtonePlayer(
    private val first: Ringtone?,
    private val second: Ringtone?,
    private val third: Ringtone?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (ringtone in listOfNotNull(first, second, third)) {
            ringtone.play()
            while (ringtone.isPlaying) delay(100)
        }
    }
}
