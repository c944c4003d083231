/*
 * Factories for lazy-list key lambdas that take an index and an item and return that item's key,
 * plus one counting fold step and one screen-content lambda.
 */
package app.lazylist

import androidx.compose.runtime.Composable
import model.notification.SaveNotificationModel
import app.noteeditor.ui.NoteEditorScreen
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.coroutines.CoroutineContext

/**
 * The !! throws if notificationId is null, and keys must also be unique within the list.
 */
internal fun keyId(): (Int, SaveNotificationModel) -> Any = { _, block ->
    block.notificationId!!
}

fun lazyColumnInternalStateContent(): (Int, String) -> Any = { _, web ->
    web
}

fun lazyColumnConfigurationContent(): (Int, Project) -> Any = { _, project ->
    project.id!!
}

// Counts the elements of a coroutine context when folded
fun interactionHelperLambda(): (Int, CoroutineContext.Element) -> Int = { count, _ ->
    count + 1
}

fun contentPlaceholderLambda(): (Int, AIChat) -> Any = { _, plan ->
    plan.id!!
}

/**
 * toString yields the text null instead of throwing.
 */
fun itemKeyProviderContent(): (Int, Project) -> Any = { _, project ->
    project.id.toString()
}

fun noteEditorContent(): @Composable () -> Unit = {
    NoteEditorScreen()
}
