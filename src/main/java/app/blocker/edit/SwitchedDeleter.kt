/*
 * Bundles one-argument helpers selected by kind: a day-name lookup (kinds 0 and 1 are identical),
 * a serializer lookup for a class, navigation to the projects route, and, for any other kind,
 * deletion of every row in the apps table.
 */
package app.blocker.edit

import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.schedule.DaySchedule
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull

// Groups several small lambdas; kind selects which one runs.
class SwitchedDeleter(private val kind: Int) : (Any?) -> Any? {

    @OptIn(InternalSerializationApi::class)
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
            2 -> {
                // Uses a polymorphic serializer when no regular one exists
                @Suppress("UNCHECKED_CAST")
                val c = p1 as KClass<Any>
                // For example, an interface without a generated serializer gets a
                // PolymorphicSerializer, while a plain class without one yields null.
                return c.serializerOrNull() ?: if (c.java.isInterface) PolymorphicSerializer(c) else null
            }
            3 -> {
                val builder = p1 as NavOptionsBuilder
                // SwitchedAction(6) sets inclusive to false, so "projects" stays on the back stack
                // and only the screens above it are popped.
                builder.popUpTo("projects") { SwitchedAction(6)(this) }
                builder.launchSingleTop = true
                return Unit
            }
            else -> {
                val connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("DELETE FROM apps")
                try {
                    // A single step runs the DELETE, which returns no rows, so the step result is
                    // not checked.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
        }
    }

}
