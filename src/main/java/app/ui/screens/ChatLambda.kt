package app.ui.screens

import Wi.B_2
import androidx.compose.runtime.Composer
import app.blocks.ProjectBlock
import app.ops.OpItem
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * One callable serves several callbacks, chosen by tag. Any unlisted tag falls to the AIChat
 * branch. A wrong argument type throws ClassCastException.
 */
class ChatLambda(private val tag: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?) = when (tag) {
        0 -> {
            val composer = value1 as Composer
            val flag = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, flag)) {
                ChatScreen()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // The Int argument is ignored; only the item's id becomes the key.
        1 -> (value1 as Int).let {
            (value2 as Plan).id.toString()
        }

        2 -> (value1 as Int).let {
            value2 as ProjectBlock
        }

        3 -> (value1 as Int).let {
            (value2 as OpItem).id
        }

        4 -> (value1 as Int).let {
            (value2 as OpItem).id
        }

        5 -> {
            val state = value1 as B_2
            val element = value2 as CoroutineContext.Element
            // Elements that are not ThreadContextElement pass through untouched. Returning state
            // lets this act as a fold accumulator.
            if (element is ThreadContextElement<*>) {
                // Store the element's previous thread state and advance the slot index
                val oldValue = element.updateThreadContext(state.a)
                val values = state.b
                val index = state.d
                values[index] = oldValue
                val elements = state.c
                // The index advances only after the old value is stored, so b and c stay aligned
                // at each index.
                state.d = index + 1
                @Suppress("UNCHECKED_CAST")
                elements[index] = element as ThreadContextElement<Any?>
            }
            state
        }

        6 -> {
            @Suppress("UNCHECKED_CAST")
            val clazz = value1 as KClass<Any>
            @Suppress("UNCHECKED_CAST")
            val types = value2 as List<KType>
            // An empty module finds no contextual serializers; only built-in and generated ones
            // resolve.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
        }

        else -> (value1 as Int).let {
            (value2 as AIChat).id.toString()
        }
    }
}
