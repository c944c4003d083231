/*
 * Dispatches one of several callbacks by a fixed tag. Tag 0 composes ChatScreen behind the usual
 * flag-based skip check. Tags 1 to 4 and the fallback take an index and an item and return a value
 * from the item. Tags 5 and 6 always throw.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.blocks.ProjectBlock
import app.archive.menu.DismissHost as OpItem
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.modules.EmptySerializersModule

/**
 * Lets the aliased item type expose its subject as an id, which tags 3 and 4 return.
 */
private val OpItem.id: String get() = subject

class ChatLambda(private val tag: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Any tag other than 0 to 6 reads the item as an AIChat and returns its id as a String.
     */
    override fun invoke(value1: Any?, value2: Any?) = when (tag) {
        0 -> {
            val composer = value1 as Composer
            val flag = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, flag)) {
                (@Composable { ChatScreen() } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> (value1 as Int).let {
            (value2 as Plan).id.toString()
        }

        // The block object itself is returned rather than a field of it.
        2 -> (value1 as Int).let {
            value2 as ProjectBlock
        }

        3 -> (value1 as Int).let {
            (value2 as OpItem).id
        }

        4 -> (value1 as Int).let {
            (value2 as OpItem).id
        }

        // Tags 5 and 6 were library callbacks (a thread-context fold, a serializer lookup) that nothing in the app builds.
        5, 6 -> throw IllegalArgumentException("No callback of tag $tag")

        else -> (value1 as Int).let {
            (value2 as AIChat).id.toString()
        }
    }
}
