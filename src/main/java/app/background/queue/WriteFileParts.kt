package app.background.queue

import android.content.Context
import app.overlay.OverlayCallbackHolder
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.writeFileParts(
    fileBatch: List<String>,
    filePrefix: String,
    overlayHolder: OverlayCallbackHolder,
) {
    // 1000 entries per part, so 2500 entries give parts 0, 1 and 2 holding 1000, 1000 and 500
    val chunkedValue = fileBatch.chunked(1000)
    val deferredList = chunkedValue.mapIndexed { index, part ->
        async {
            // same key pattern that readFileParts looks up
            val chunkKey = "$filePrefix-part-$index"
            val json = Gson().toJson(part)

            try {
                overlayHolder.context.openFileOutput(chunkKey, Context.MODE_PRIVATE).use { outputStream ->
                    outputStream.write(json.toByteArray(Charsets.UTF_8))
                }
            } catch (e: IOException) {
                // write failures are printed and rethrown, so awaitAll fails too
                e.printStackTrace()
                throw e
            }
        }
    }
    deferredList.awaitAll()
}
