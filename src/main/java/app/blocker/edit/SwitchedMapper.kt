/*
 * Bundles one-argument helpers selected by kind: a day-name lookup, byte-to-hex formatting,
 * popUpTo settings, navigation to the plans route, and, for any other kind, formatting of one JSON
 * object entry.
 */
package app.blocker.edit

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.schedule.DaySchedule
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

// Groups several small lambdas; kind selects which one runs.
class SwitchedMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as DaySchedule
                return item.dayName
            }
            1 -> {
                val item = p1 as DaySchedule
                return item.dayName
            }
            2 -> return "%02x".format(p1 as Byte)
            3 -> {
                (p1 as PopUpToBuilder).inclusive = true
                return Unit
            }
            4 -> {
                (p1 as PopUpToBuilder).inclusive = true
                return Unit
            }
            5 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops back to "plans" while keeping that route on the back stack, since
                // SwitchedAction(6) sets inclusive to false.
                builder.popUpTo("plans") { SwitchedAction(6)(this) }
                builder.launchSingleTop = true
                return Unit
            }
            else -> {
                // Formats one JSON object entry as "key":value
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // Wrapping the key in JsonPrimitive makes it print as a quoted, escaped JSON
                // string, so key a with value 1 gives "a":1.
                builder.append(JsonPrimitive(key))
                return builder.append(':').append(value).toString()
            }
        }
    }
}
