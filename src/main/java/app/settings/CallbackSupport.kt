package app.settings

import aichat.AIChatDaoImpl
import aichat.ChatDeleteAdapter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import app.resources.AppUtils
import app.menu.DropdownMenuModel
import androidx.compose.runtime.Composable

/** The single-argument callback shape of the settings callbacks (UiActionHandler). */
typealias UnaryFunction = (Any?) -> Any?

typealias MutableStateHolder = MutableState<Any?>

typealias StateHolder = State<Any?>

/** What the callbacks return when they have no result. */
object UnitResult {
    @JvmField val INSTANCE: Unit = Unit
}

/** Collection helpers in the argument order the decompiled callbacks use. */
object CollectionExtensions {
    fun plus(collection: Collection<*>, element: Any?): List<Any?> = collection.plus(element)

    fun contains(iterable: Iterable<*>, element: Any?): Boolean = iterable.contains(element)
}

/** Placements of a showcase item relative to its target. */
object Arrangements {
    /** The item's default placement (ShowcaseItem), centred on its target. */
    @JvmField val VERTICAL: Arrangement.Vertical = Arrangement.Center
}

/** The delete adapter that AIChatDaoImpl's deleteChat runs. */
val AIChatDaoImpl.deleteAdapter: ChatDeleteAdapter get() = __deleteAdapterOfAIChat

fun <T> AppUtils.listOf(elements: Array<out T>): List<T> = elements.asList()

fun IntState.getIntValue(): Int = intValue

/** The size packed as width in the high 32 bits and height in the low 32 bits. */
fun LayoutCoordinates.packedSize(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

fun Density.pxToDp(px: Int): Float = px / density

/** The custom content a menu entry draws in place of its row. */
val DropdownMenuModel.customContent: (@Composable () -> Unit)? get() = content
