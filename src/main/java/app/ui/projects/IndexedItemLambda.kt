/*
 * Adapts stored values into a one-argument function. Cases 0 and 1 turn an index into a call of
 * block with that index and the list element at it. Other cases copy a string's text to the
 * clipboard.
 */
package app.ui.projects

import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.text.AnnotatedString as b_2
import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    @JvmField val caseId: Int,
    @JvmField val block: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(arity = 1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

        when(caseId){

            0 ->{

                val t = (p1 as Number).toInt()
                // With argument [a, b, c] and p1 = 1, block(1, b) is called and its result
                // returned. An index outside the list throws.
                return (block as (Int, Any?) -> Any?)(t, (argument as List<*>).get(t))

            }

            1 ->{

                val t = (p1 as Number).toInt()
                return (block as (Int, Any?) -> Any?)(t, (argument as List<*>).get(t))

            }

            else ->{

                val annotated = p1 as b_2
                (block as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (argument as Clipboard).setClipEntry(androidx.compose.ui.platform.ClipEntry(android.content.ClipData.newPlainText(annotated.text, annotated.text))) }
                return Unit

            }

        }
    }
}
