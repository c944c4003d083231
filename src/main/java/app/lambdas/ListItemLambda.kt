/*
 * Returns ready-made lambdas: key functions for lazy lists, a string joiner over coroutine context
 * elements, and composable content slots. Every call builds a new lambda.
 */
package app.lambdas

import androidx.compose.runtime.Composable
import apps.AppInfo
import app.settings.ui.LanguagePicker
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.coroutines.CoroutineContext
import app.archive.menu.DismissHost

object ListItemLambda {
    fun appKey(): (Int, AppInfo) -> Any {
        return  { _, app ->
            app.toString()
        }
    }

    fun opItemKey(): (Int, DismissHost) -> Any {
        return  { _, opItem ->
            opItem.subject
        }
    }

    /**
     * An empty accumulator yields the element's text alone, and later elements are added after a
     * comma. For example, elements A and then B give "A, B".
     */
    fun contextElementJoiner(): (String, CoroutineContext.Element) -> Any {
        return  { acc, element ->
            if (acc.isEmpty()) element.toString()
            else "$acc, $element"
        }
    }

    fun projectKey(): (Int, Project) -> Any {
        return { _, project -> project.id.toString() }
    }

    fun categoryKey(): (Int, String) -> Any {
        return { _, category ->
            category
        }
    }
    fun chatKey(): (Int, Chat) -> Any {
        // Chats are keyed by timeStamp, so two chats with the same timestamp would share one key.
        return { _, chat -> chat.timeStamp }
    }

    fun pickerContent(): @Composable () -> Unit {
        return (@Composable {
            LanguagePicker()
        })
    }

    fun emptyContent(): @Composable () -> Unit {
        // Emits no UI at all.
        return (@Composable {
        })
    }
}
