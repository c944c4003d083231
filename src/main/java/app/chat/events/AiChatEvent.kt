package app.chat.events

import android.content.Context
import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * Because the class is sealed, a when over AiChatEvent that covers every subclass below needs no
 * else branch.
 */
sealed class AiChatEvent {

    data class RenameFilesSignal(val signal: Boolean): AiChatEvent()
    data class RenameFiles(val file: Files, val newFileName: String): AiChatEvent()

    data class OpenFileSingle(val file: Files): AiChatEvent()
    data class OpenFileSingleVideoTodo(val file: Todo): AiChatEvent()

    data class OpenFileSignal(val signal: Boolean): AiChatEvent()
    data class OpenFileSignalVideoTodo(val signal: Boolean): AiChatEvent()
    data class OnResume(val type : String): AiChatEvent()
    data class OnResumeTodo(val files : List<Todo>): AiChatEvent()
    data class UpdatePositionAndDuration(val position : Float, val duration : Long): AiChatEvent()
    data class GetAIChatFilesList(val file: Files) : AiChatEvent()
    data class UpdateAIChatFilesList(val projectID : String) : AiChatEvent()
    data class GetImportFilesProject(val context: Context, val uriList: List<@JvmWildcard Uri>, val projectID : String, val colorRandom: RandomColor): AiChatEvent()
    data class GetImportFilesProjectOut(val uriList: List<@JvmWildcard Uri>): AiChatEvent()
    data class IsFullScreen(val status : Boolean): AiChatEvent()
    /**
     * IdleEvent and EmptyEvent are not data classes, so two instances are never equal to each
     * other.
     */
    class IdleEvent : AiChatEvent()
    class EmptyEvent : AiChatEvent()
    /**
     * player is typed Any? and defaults to null, so SetPlayerItem() can be built with no argument.
     */
    data class SetPlayerItem(val player: Any? = null) : AiChatEvent()

}
