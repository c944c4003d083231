package mapper

import android.content.Context
import app.background.queue.readFileParts
import app.overlay.OverlayCallbackHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Reads back the lines of a task file that writeFileParts stored in numbered parts. */
class IntentToAssetFileDescriptorMapper(private val context: Context) {

    fun readFileAsync(scope: CoroutineScope, filePrefix: String): Deferred<List<String>> = scope.async {
        val hasMore = Ref.BooleanRef().apply { element = true }
        readFileParts(hasMore, filePrefix, Ref.IntRef(), OverlayCallbackHolder(context), ArrayList())
    }
}
