/*
 * Provides one function class for several unrelated callbacks. kind picks the body that runs,
 * first and second are captured values, and p1 is the argument given at call time. Each body casts
 * the three values to the types it expects and returns Unit. If a kind is paired with the wrong
 * values, the cast throws ClassCastException when the callback is invoked, not when the object is
 * built. The bodies build content, update UI state and view models, configure navigation and
 * serial descriptors, and write to DAOs through a connection.
 */
package app.notes.remote

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.schedule.DaySchedule
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import aichat.AIChatDaoImpl
import ai.chat.stream.SavedNotificationDao
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.google.firebase.ai.type.Content
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import model.notification.SaveNotificationModel

// Shared function object; kind selects which body runs.
class NoteLambdaAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
	/**
	 * Always returns Unit. The Any? return type only satisfies the function type.
	 */
	override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null title is allowed and skipped. The text must be non-null, or the cast
                // fails.
                val title = first as String?
                val text = second as String
                val builder = p1 as Content.Builder
                if (title != null) {
                    builder.text(title)
                }
                // Same order as the Gemini prompt: the title first, then the body text.
                builder.text(text)
                return Unit
            }

            1 -> {
                val target = first as MutableState<Dp>
                val density = second as Density
                val coordinates = p1 as LayoutCoordinates
                // Converts the measured pixel height to Dp, e.g. 300 px at density 2.0 gives 150
                // dp. Writing the state makes its readers recompose.
                target.value = with(density) { coordinates.size.height.toDp() }
                return Unit
            }

            // Kind 2 does nothing for an empty list. Otherwise the title, rule and days are
            // updated in that order. The day names are joined, e.g. "Mon, Fri".
            2 -> {
                val target = first as Context
                val layoutNode = second as GBlockerViewModel
                val days = p1 as List<DaySchedule>
                if (days.isNotEmpty()) {
                    var result = days.joinToString(separator = ", ") { selectedDay -> selectedDay.dayName }
                    var targetContext = target
                    // The joined names fill the placeholder in the circled_days string resource.
                    val title = targetContext.getString(R.string.circled_days, result)
                    val block = layoutNode
                    block.handleEvent(BlockerAction.UpdateTitle(title))
                    block.handleEvent(BlockerAction.SelectRule("loopRules"))
                    block.handleEvent(BlockerAction.ChangeBDayList(days))
                }
                return Unit
            }

            3 -> {
                val target = first as FileImportViewModel
                val context = second as Context
                // A null string does nothing at all, not even the loading event.
                val intent = p1 as String?
                intent?.let {
                    val lifecycleEvent = FileImportEvent.SetLoading(true)
                    val checkUriPermission = target
                    // Loading is turned on before the import event, so the loading state is
                    // already set when the import starts.
                    checkUriPermission.onEvent(lifecycleEvent)
                    val key = Uri.parse(it)
                    val type = key
                    checkUriPermission.onEvent(FileImportEvent.ImportFile(context, type))
                }
                return Unit
            }

            4 -> {
                val savedState = first as NavDestination
                val navController = second as NavController
                val options = p1 as NavOptionsBuilder
                // Both transition animations are set to 0, so there is no animation.
                options.anim {
                    enter = 0
                    exit = 0
                }
                // For a destination that is not a graph, only the animations change.
                if (savedState is NavGraph) {
                    var matched = false
                    // hierarchy yields the graph itself and then its parents. The loop stops at
                    // the first one equal to the current destination's parent.
                    var invalidate = savedState.hierarchy.iterator()
                    while (invalidate.hasNext()) {
                        val item = invalidate.next()
                        if (item == navController.currentDestination?.parent) {
                            matched = true
                            break
                        }
                    }
                    // Only pop back when the destination is not already part of the current hierarchy.
                    if (!matched) {
                        val graph = options
                        // Pops back to the graph's start destination and saves the state of the
                        // popped entries.
                        graph.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    }
                }
                return Unit
            }

            5 -> {
                val target = first as KSerializer<*>
                val arg = second as KSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // The descriptor gets exactly two elements, "key" and then "value", in that order.
                builder.element("key", target.descriptor)
                builder.element("value", arg.descriptor)
                return Unit
            }

            6 -> {
                val chatDao = first as AIChatDaoImpl
                val chat = second as AIChat
                val _connection = p1 as SQLiteConnection
                // The update uses the caller's connection, so it runs within whatever transaction
                // that connection is in.
                chatDao.__updateAdapterOfAIChat.handle(_connection, chat)
                return Unit
            }

            else -> {
                // Every kind not matched above, including negative ones, reaches this insert.
                val notificationDao = first as SavedNotificationDao
                val notification = second as SaveNotificationModel
                val _connection = p1 as SQLiteConnection
                notificationDao.__insertAdapter.insert(_connection, notification)
                return Unit
            }

        }
    }
}
