package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import app.billing.subscription.SubscriptionViewModel
import focs.explorer.viewmodel.TodoDetailViewModel
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import okhttp3.CacheControl
import okhttp3.internal.ws.RealWebSocket

/**
 * Most kinds return Unit. Kinds 3 and 4 return the value they build.
 */
class UiActions(private val target: Any?, private val kind: Int) : () -> Any {

    override fun invoke(): Any {

        when(kind){
            0 ->{
                val vm = target as PlansViewModel
                vm.handleEvent(PlanIntent.SetEditing(true))
            }

            1 ->{
                val context = target as Context
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings screen open this app's details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }

            2 ->{
                val vm = target as ProjectListViewModel
                vm.onEvent(ProjectListEvent.SetFlag(false))
            }

            3 ->{
                val response = target as V4.a_2
                return CacheControl.parse(response.f)
            }

            // Polymorphic
            4 ->{
                val serializer = target as PolymorphicSerializer<*>

                // The descriptor is built with no elements and is then bound to the serializer's
                // base class through withContext.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) { }.withContext(serializer.baseClass)
            }
            5 ->{
                val vm = target as NoteEditorViewModel
                vm.handleEvent(NoteIntent.Preview(previewMode = false))
            }
            6 ->{
                val vm = target as TodoDetailViewModel
                vm.handleEvent(SummaryAction.SetScrollDisabled(false))
                vm.handleEvent(SummaryAction.SetPanelVisible(false))
            }
            7 ->{
                val vm = target as SubscriptionViewModel
                // The subscription type is changed before navigating back.
                vm.onEvent(SubscriptionEvent.ChangeSubscriptionType(subscriptionId = "zenith_monthly:zenith-monthly-basic-plan"))
                vm.onEvent(SubscriptionEvent.GoBackScreen)
            }
            8 ->{
                val vm = target as RealWebSocket
                vm.cancel()
            }
            else ->{
                val value = target as MutableIntState
                // Counts up through 0..23 and wraps, so 23 becomes 0.
                value.intValue = (value.intValue + 1) % 24
            }
        }
        return Unit
    }
}
