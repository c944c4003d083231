package ai.files.state

import android.content.Context
import com.veldelix.focs.feature_focs.domain.model.files.Files

/** The files state the message rows read. */
typealias Data = app.chat.events.FilesState

/** Opens a file attached to a message. */
interface Event {
    fun openFile(state: Data, file: Files, context: Context)
}
