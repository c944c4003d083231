package app.background.queue

import app.overlay.OverlayCallbackHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.readFileParts(
    hasMore: Ref.BooleanRef,
    filePrefix: String,
    currentPartIndex: Ref.IntRef,
    overlayHolder: OverlayCallbackHolder,
    fileContent: ArrayList<String>
) : ArrayList<String> {
    val deferredList = mutableListOf<Deferred<Unit>>()

    // parts are read from index 0 upward and the loop stops at the first missing index, leaving
    // currentPartIndex at that index for the caller
    while (hasMore.element) {

        val chunkKey = "$filePrefix-part-${currentPartIndex.element}"

        val files = overlayHolder.context.fileList()
        if (files.contains(chunkKey)) {
            val deferred: Deferred<Unit> = async {
                val inputStream = overlayHolder.context.openFileInput(chunkKey)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                val json = reader.use { it.readText() }
                val part = Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                // the async blocks may run on several threads, so appends to the shared list are
                // locked
                synchronized(fileContent) {
                    fileContent.addAll(part)
                }
            }

            deferredList.add(deferred)
            currentPartIndex.element++
        }else hasMore.element = false
    }
    // waits for every part; a failed read or parse rethrows here
    deferredList.awaitAll()
    return fileContent
}
