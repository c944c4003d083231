/*
 * Runs one of several unrelated UI actions, chosen by an integer kind, with target and arg as its
 * two untyped inputs. Each branch casts the inputs to the types it expects. It then sends an event
 * to a view model, changes Compose state, opens an activity or builds a string. Only the
 * subscription-label branch returns a useful value. Kind 7 throws, and every other kind returns
 * Unit.
 */
package app.blocker.timelimit

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Callers must pair each kind with the matching target and arg types. Any kind outside 0–8,
 * including a negative one, falls to the plan branch.
 */
class SwitchAction(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
): () -> Any? {
    /**
     * The casts use as, so a value of the wrong class throws ClassCastException. Generic arguments
     * such as State<DataControlState> or MutableState<Boolean> are not checked at the cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val hours = target as MutableIntState
                val min = arg as MutableIntState
                adjustTime(hours, min, 10)
            }

            1 -> {
                val viewModel = target as FileImportViewModel
                val state = arg as androidx.compose.runtime.State<DataControlState>
                // Sends the negation of the current export flag, so each call asks the view model
                // to toggle it: false becomes true and true becomes false.
                val controlSignal = !state.value.exportEncryptedSignal
                viewModel.onEvent(FileImportEvent.ExportFCEncryptedSignal(controlSignal))
            }

            2 -> {
                val user = target as User
                val context = arg as Context
                // Picks the label text by subscription type. For the seven listed types, the renew
                // text needs the matching tier flag to be true and hanging to equal false. Hanging
                // equal to true gives the check text, and anything else gives the subscribe text.
                // For example, a monthly type with its flag true but hanging true shows
                // check_subscription.
                return when (user.subscriptionType) {
                    "apex_monthly" -> if (user.apexSubscription && user.hanging == false) context.getString(
                        R.string.apex_monthly_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(
                            R.string.subscribe
                        )

                    "apex_6months" -> if (user.apexSubscription && user.hanging == false) context.getString(
                        R.string.apex_6month_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    "apex_annual" -> if (user.apexSubscription && user.hanging == false) context.getString(
                        R.string.apex_yearly_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    "zenith_monthly" -> if (user.zenithSubscription && user.hanging == false) context.getString(
                        R.string.zenith_monthly_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    "zenith_6months" -> if (user.zenithSubscription && user.hanging == false) context.getString(
                        R.string.zenith_6months_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    "zenith_annual" -> if (user.zenithSubscription && user.hanging == false) context.getString(
                        R.string.zenith_yearly_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    "zenith_weekly" -> if (user.zenithSubscription && user.hanging == false) context.getString(
                        R.string.zenith_weekly_renew
                    ) else if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)

                    else -> if (user.hanging == true) context.getString(R.string.check_subscription) else
                        context.getString(R.string.subscribe)
                }
            }

            3 -> {
                val state = target as MutableState<ProjectState>
                val viewModel = arg as ProjectListViewModel
                // The encryption method follows the old flag: when passwordOnlyRandom is false the
                // method becomes "randomPassword", and when it is true the method becomes
                // "normal".
                if (!state.value.passwordOnlyRandom){
                    viewModel.onEvent(UiEvent.EncryptedMethodChange("randomPassword"))
                } else{
                    viewModel.onEvent(UiEvent.EncryptedMethodChange("normal"))
                }
                // State is read again after the first event. If that event already changed
                // passwordOnlyRandom, the value sent here follows the new state rather than the
                // one read above.
                val random = !state.value.passwordOnlyRandom
                viewModel.onEvent(UiEvent.OnlyProjectRandomPassword(random))
            }

            4 -> {
                val context = target as Context
                val title = arg as String
                // Opens the web view with the caller's title and a fixed address, under the extra
                // keys title and url.
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("title", title)
                    putExtra("url", "https://app.example/contact/")
                }
                context.startActivity(intent)
            }

            5 -> {
                val viewModel = target as AIChatsViewModel
                val chat = arg as Chat
                viewModel.onEvent(AiChatIntent.RegenerateAICreateChat(chat))
            }

            6 -> {
                val isSuccess = target as MutableState<Boolean>
                val isOpenPermState = arg as MutableState<Boolean>
                // Marks success and closes the permission flag in one step, so both Compose states
                // change within the same call.
                isSuccess.value = true
                isOpenPermState.value = false
            }

            7 -> {
                val schema = target as SerialDescriptor
                val holder = arg as Json
                val retval = mutableMapOf<String, Int>()
                val configuration = holder.configuration
                // Every call with kind 7 stops here with UnsupportedOperationException once both
                // casts succeed, so this kind never returns a map.
                throw UnsupportedOperationException("kind $kind")
                for (index in 0 until schema.elementsCount) {
                    val namesAnn: JsonNames =
                        schema.getElementAnnotations(index)
                            .filterIsInstance<JsonNames>()
                            .firstOrNull() ?: continue
                    for (name in namesAnn.names) {
                        val nameType = when {
                            schema.kind == SerialKind.ENUM -> "enum value"
                            else -> "property"
                        }
                        if (retval.containsKey(name)) throw kotlinx.serialization.SerializationException(
                            "The suggested name '$name' for $nameType ${
                                schema.getElementName(
                                    index
                                )
                            } is already one of the names for $nameType ${
                                schema.getElementName(
                                    retval.getValue(name)
                                )
                            } in $schema"
                        )
                        retval[name] = index
                    }
                }
                return if (retval.isEmpty()) mapOf<String, Int>() else retval
            }

            8 -> {
                val context = target as Context
                val isOpenPermState = arg as MutableState<Boolean>
                // The exact-alarm permission is only checked at runtime on API S and above. Below
                // that, the flag opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager =
                        ContextCompat.getSystemService(context, AlarmManager::class.java)
                    // Both a null AlarmManager and a missing grant lead to the system settings
                    // screen. In either case the state flag stays unchanged.
                    if (alarmManager?.canScheduleExactAlarms() == true) {
                        isOpenPermState.value = true
                    } else {
                        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                            // The package URI points the settings screen at this app's own entry.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    }
                } else {
                    isOpenPermState.value = true
                }
            }

            else -> {
                val stepBigPlan = target as StepBigPlan
                val viewModel = arg as PlansViewModel
                // created is set before the event is sent, so the view model receives the plan
                // already marked.
                stepBigPlan.created = true // Đánh dấu nó đã được tạo xong
                viewModel.handleEvent(PlanIntent.AddStepBigPlan(stepBigPlan))
            }

        }
        // Every branch that neither returns early nor throws ends here, so callers get Unit from
        // those kinds.
        return Unit
    }
}
