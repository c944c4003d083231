package files

import app.chat.events.AiChatEvent
import com.veldelix.focs.feature_focs.domain.model.files.Files

/** The files view model's events under the names the file cards send them by. */
object FilesEvent {
    /** Shows [file] in the file window; null closes the window. */
    fun OpenFile(file: Files?): AiChatEvent =
        if (file != null) AiChatEvent.OpenFileSingle(file) else AiChatEvent.OpenFileSignal(false)
}
