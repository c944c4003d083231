/*
 * Opens a file through the view model, stores its index in private preferences with apply, waits
 * 100 ms, then sends the open signal, so the signal follows the file selection.
 */
package app.files5

import android.content.Context
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.delay
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel

suspend fun saveOpenFileIndex(
    viewModel: FilesViewModel,
    file: Files,
    context: Context,
    index: Int
) {
    viewModel.onEvent(AiChatEvent.OpenFileSingle(file))
    context.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE)
        .edit().putInt("open_file_index", index).apply()
    delay(100)
    viewModel.onEvent(AiChatEvent.OpenFileSignal(true))
}
