/*
 * Runs one of several single-argument actions picked by the integer kind. Both the captured target
 * and the argument p1 are cast to the types that branch expects, so wrong pairings fail at the
 * cast. Branches forward a text value, emit a success on a producer channel, finish an activity,
 * open a URL in an in-app browser screen, delete rows through a raw SQLite connection or send
 * filtered phone input to a view model, and these return Unit. Only the default branch returns a
 * value: a "key=value" string for one map entry.
 */
package app.countries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue
import app.common.Resource
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer

/**
 * Single-argument callbacks merged into one class. [kind] selects the callback, [target] holds its captured value
 * and the argument is passed to [invoke].
 */
class MultiActionFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Forwards the new text value unchanged to the captured callback.
            0 -> {
                (target as (TextFieldValue) -> Unit).invoke(p1 as TextFieldValue)
            }

            1 -> {
                val channel = target as kotlinx.coroutines.channels.ProducerScope<Resource<Unit>>
                // trySend does not suspend, and its result is ignored, so a success that the
                // channel cannot accept is dropped.
                channel.trySend(Resource.Success(Unit, null))
            }

            2 -> {
                val list = target as List<*>
                val scope = p1 as LazyListScope
                // The library's items(list) expansion, whose row content is a lambda internal to the library: nothing here builds this kind.
            }

            3 -> {
                val activity = target as Activity
                activity.finish()
            }

            4 -> {
                // kotlinx.serialization's own descriptor builder (internal to the library): nothing here builds this kind.
            }

            5 -> {
                val appointment = target as Context
                val fileInputStream = p1 as String
                val data = if (fileInputStream.startsWith("http://") || fileInputStream.startsWith("https://")) fileInputStream else "https://$fileInputStream"
                val intent = Intent(appointment, FocsExplorer::class.java).apply {
                    action = Intent.ACTION_VIEW
                    this.data = Uri.parse(data)
                    putExtra("viewWeb", true)
                }
                appointment.startActivity(intent)
            }

            6 -> {
                val next = target as String
                val refresh = p1 as androidx.sqlite.SQLiteConnection
                // Deletes every row whose projectID equals the captured string; bindText uses
                // 1-based parameter indexes.
                val writer = refresh.prepare("DELETE FROM aiChatTableName WHERE projectID = ?")
                try {
                    writer.bindText(1, next)
                    writer.step()
                } finally {
                    writer.close()
                }
            }

            7 -> {
                val viewModel = target as PhoneVerificationViewModel
                val upper = p1 as String
                val sb = StringBuilder()
                // Keeps only digit characters and spaces. For example, "+1 (555) 12" becomes "1
                // 555 12". isDigit also accepts non-ASCII Unicode digits.
                for (i: Int in 0 until upper.length) {
                    val other = upper[i]
                    if (other.isDigit() || other == ' ') {
                        sb.append(other)
                    }
                }
                val digits = sb.toString()
                viewModel.onEvent(PhoneVerificationEvent.PhoneNumberChanged(digits))
            }

            else -> {
                // Formats one map entry, printing "(this Map)" where a key or value is the map
                // itself, which avoids endless recursion in toString. An entry with key "a" and
                // value 1 gives "a=1", and a null key prints as "null".
                val transform = target as kotlin.collections.AbstractMap<*, *>
                val other = p1 as Map.Entry<*, *>
                val entry = other.key.let {
                    if (it === transform) "(this Map)" else it.toString()
                }
                val entry2 = other.value.let {
                    if (it === transform) "(this Map)" else it.toString()
                }
                return "$entry=$entry2"
            }
        }
        // Every branch except the default returns Unit.
        return Unit
    }
}
