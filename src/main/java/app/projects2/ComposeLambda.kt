package app.projects2

import kotlinx.coroutines.CopyableThreadContextElement
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ai.chatlist.AIChatScreen
import apps.AppInfo
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.surface.SurfaceContent
import app.activity.TodoDetailScreen
import app.ui.dialog2.SettingsDialogs
import androidx.compose.runtime.Composer as i_2
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

class ComposeLambda(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so ComposeLambda(x, k) behaves like ComposeLambda(k).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Grid key of an app
        0 -> {
            // The index is cast only to check its type; the key depends on the app alone.
            p1 as Int
            val app = p2 as AppInfo
            app.toString()
        }

        1 -> {
            val composer = p1 as i_2
            val changed = p2 as Int
            // With changed = 2 the first argument to shouldExecute is false; with 0, 1 or 3 it is
            // true. This kind draws nothing when it runs and skips the group otherwise, and kind 4
            // does the same.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Folds coroutine context elements, copying copyable thread context elements
        2 -> {
            // A copyable element is replaced by its copyForChild() before being added, so the
            // resulting context holds its own copy; other elements are added unchanged.
            val context = p1 as kotlin.coroutines.CoroutineContext
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            // Elements of type CopyableThreadContextElement contribute element.t() rather than the element itself.
            if (element is CopyableThreadContextElement<*>) context.plus(element.copyForChild()) else context.plus(element)
        }

        // Kinds 3 and 8 belong to composables the app never calls (no restart scope or reader
        // reaches them), and throw.
        3 -> throw UnsupportedOperationException("kind $kind")

        4 -> {
            val composer = p1 as i_2
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val composer = p1 as i_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                (@Composable { TodoDetailScreen() } as (i_2, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        6 -> {
            p1 as Int
            val chat = p2 as AIChat
            chat.id.toString()
        }

        7 -> {
            val composer = p1 as i_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                (@Composable { AIChatScreen() } as (i_2, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> throw UnsupportedOperationException("kind $kind")

        9 -> {
            val composer = p1 as i_2
            p2 as Int
            // changed is cast but ignored, and the preview always receives 1.
            SettingsDialogs.SettingsDialogPreview(1, composer)
            Unit
        }

        10 -> {
            val composer = p1 as i_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The theme colors are read before the Surface so that its color comes from
                // colors.indicator().
                val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
                (@Composable { Surface(Modifier.fillMaxSize(), color = colors.indicator(),
                    content = SurfaceContent.content as @Composable () -> Unit) } as (i_2, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        11 -> {
            p1 as Int
            val note = p2 as Note
            note.id.toString()
        }

        else -> {
            p1 as Int
            val todo = p2 as Todo
            val id = todo.id
            id!!
        }
    }
}
