/*
 * Implements a no-argument action that returns a value, chosen by kind, with target as the only
 * captured object. Most branches send view model events, open app settings, cancel a web socket or
 * bump a counter, then return Unit. Kinds 3 and 4 return a result instead: the response's parsed
 * cache directives and a polymorphic serializer's descriptor.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionViewModel
import focs.explorer.viewmodel.TodoDetailViewModel
import focs.explorer.viewmodel.SummaryAction
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent as ProjectListEvent
import kotlinx.serialization.PolymorphicSerializer
import okhttp3.CacheControl
import okhttp3.internal.ws.RealWebSocket

class UiActions(private val target: Any?, private val kind: Int) : () -> Any {

    override fun invoke(): Any {

        when(kind){
            0 ->{
                val vm = target as PlansViewModel
                vm.handleEvent(PlanIntent.SearchSignal(true))
            }

            1 ->{
                val context = target as Context
                // The package URI built from this app's package name makes settings open on this
                // app's details page.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }

            2 ->{
                val vm = target as ProjectListViewModel
                vm.onEvent(ProjectListEvent.EditSignal(false))
            }

            3 ->{
                val response = target as okhttp3.Response
                // This returns early, so the caller gets the CacheControl parsed from the response
                // headers rather than Unit.
                return CacheControl.parse(response.headers)
            }

            // Polymorphic
            4 ->{
                val serializer = target as PolymorphicSerializer<*>

                // The serializer's own descriptor: "kotlinx.serialization.Polymorphic", no elements,
                // bound to the serializer's base class.
                return serializer.descriptor
            }
            5 ->{
                val vm = target as NoteEditorViewModel
                vm.onEvent(NoteIntent.Preview(false))
            }
            6 ->{
                val vm = target as TodoDetailViewModel
                vm.handleEvent(SummaryAction.SetScrollDisabled(false))
                vm.handleEvent(SummaryAction.SetPanelVisible(false))
            }
            7 ->{
                val vm = target as SubscriptionViewModel
                // The type change is sent before GoBackScreen, so the view model handles it before
                // navigating back.
                vm.onEvent(SubscriptionEvent.ChangeSubscriptionType(subscriptionType = "zenith_monthly:zenith-monthly-basic-plan"))
                vm.onEvent(SubscriptionEvent.GoBackScreen)
            }
            8 ->{
                val vm = target as RealWebSocket
                vm.cancel()
            }
            else ->{
                val value = target as MutableIntState
                // The counter wraps within 0 to 23; for example, 23 becomes 0 and 5 becomes 6.
                value.intValue = (value.intValue + 1) % 24
            }
        }
        return Unit
    }
}
