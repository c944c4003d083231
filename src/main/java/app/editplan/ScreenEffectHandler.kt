/*
 * Bundles two-argument callbacks selected by kind: two lifecycle observers that act only on
 * ON_RESUME, two composable bodies invoked with the Composer and change flags received as p1 and
 * p2, and a handler that joins an hour and a minute into a time string. The captured first and
 * second values are cast per branch, so each kind must be built with the matching types.
 */
package app.editplan

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.home.state.HomeViewModel
import app.intro.OptionsScreen
import intro.viewmodel.IntroViewModel
import app.home.ShowcaseTooltip as ItemContentList
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.util.padSingleDigit
import app.util2.PermissionChecks
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenEffectHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The leading value is ignored; the last one selects the branch.
    constructor(ignored: Int, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p2 as Lifecycle.Event
                // Every other lifecycle event is ignored; on resume a coroutine is launched on the
                // captured scope, so the effect is not guaranteed to have run when this call
                // returns.
                if (event == Lifecycle.Event.ON_RESUME) {
                    ((first as CoroutineScope)).launch {
                        DismissPlanEffect((second as HomeViewModel))
                    }
                }
                return Unit
            }
            1 -> {
                val event = p2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val context = first as EditAppBlockerActivity
                    // All three checks must pass for "true"; && short-circuits, so the overlay
                    // permission is only queried when the first two hold. The result is stored as
                    // a string rather than a Boolean.
                    if (PermissionChecks.hasUsageStatsAccess(context) &&
                        PermissionChecks.isNotificationListenerEnabled(context) &&
                        Settings.canDrawOverlays(context)
                    ) {
                        (second as MutableState<String?>).value = "true"
                    } else {
                        (second as MutableState<String?>).value = "false"
                    }
                }
                return Unit
            }
            2 -> {
                (@Composable {
                OptionsScreen(
                    first as NavHostController,
                    second as IntroViewModel,
                )
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            3 -> {
                (@Composable {
                ItemContentList(
                    first as List<ShowcaseItem>,
                    second as MutableState<Boolean>,
                )
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            else -> {
                // The hour arrives as a String and the minute as an Int, so only the minute is
                // converted before both pass through padSingleDigit and are joined with a colon.
                val hour = p1 as String
                val minute = p2 as Int
                (first as TodoListViewModel).onEvent(
                    TodoViewAction.UpdateTime(
                        "${hour.padSingleDigit()}:${minute.toString().padSingleDigit()}"
                    )
                )
                (second as MutableState<Boolean>).value = false
                return Unit
            }
        }
    }

}
