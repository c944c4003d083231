/*
 * Implements a one-argument function that chooses its behaviour by kind, casting captured and arg
 * in each branch. The branches test a key against deep-link argument names, fill a LazyListScope
 * from a list, and store a float. Other branches add serializer elements to a class descriptor,
 * format an enum element's name with its serial name, and filter phone verification codes.
 */
package app.navigation.routes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.archive.menu.DismissHost
import app.blocker.ui.OptionLambda2
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.archive.menu.ComposableItemListAlt
import app.ui.projects.IndexedItemLambda
import app.ui.projects.ListItemAccessLambda
import androidx.compose.runtime.MutableFloatState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.ui.text.input.TextFieldValue

class SwitchLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val deepLinkArguments = captured as Collection<*>
            val key = (arg as String)
            // True when the key is absent from the deep link's argument names.
            !deepLinkArguments.contains(key)
        }
        1 -> {
            val items = captured as List<*>
            val scope = arg as LazyListScope
            val block = OptionLambda2(0.toByte(), 4)
            val size = items.size
            val indexedItem = IndexedItemLambda(1, block, items)
            val itemAccess = ListItemAccessLambda(items, 1)
            val itemList = ComposableItemListAlt(items as List<DismissHost>)
            // Passes the list size, the index-based key and access lambdas and the composable row
            // content to items, so one row is emitted for each list element.
            scope.items(size, indexedItem as (Int) -> Any, itemAccess, composableLambdaInstance(-1091073711, true, itemList) as @Composable LazyItemScope.(Int) -> Unit)
            Unit
        }
        2 -> {
            val floatState = captured as MutableFloatState
            floatState.floatValue = arg as Float
            Unit
        }
        3 -> {
            val serialNameToSerializer = captured as Map<*, *>
            val descriptor = arg as ClassSerialDescriptorBuilder
            // Elements are added in the map's iteration order.
            for (entry in serialNameToSerializer.entries) {
                // Every key must be a String and every value a KSerializer, or the cast throws.
                descriptor.element(entry.key as String, (entry.value as KSerializer<*>).descriptor)
            }
            Unit
        }
        4 -> {
            val enumDescriptor = captured as SerialDescriptor
            val i = arg as Int
            // For element i, builds its name, a colon and a space, then the serial name of that
            // element's descriptor. For example, name A with serial name x gives "A: x".
            enumDescriptor.getElementName(i) + ": " + enumDescriptor.getElementDescriptor(i).serialName
        }
        else -> {
            val viewModel = captured as PhoneVerificationViewModel
            val value = arg as TextFieldValue
            val strip = value.text
            var isStrip = true
            // The loop stops at the first non-digit. Empty text counts as all digits.
            // Character.isDigit also accepts non-ASCII digits, such as Arabic-Indic ones.
            for (element in strip) {
                if (!Character.isDigit(element)) {
                    isStrip = false
                    break
                }
            }
            // Only all-digit codes of at most six characters are passed on
            if (isStrip && strip.length <= 6) {
                viewModel.onEvent(PhoneVerificationEvent.SmsCodeChanged(strip))
            }
            Unit
        }
    }
}
