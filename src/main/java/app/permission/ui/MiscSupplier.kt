/*
 * Supplies values and side effects to callers that need a no-argument function, with kind choosing
 * the action and source cast to whatever that action needs. Some kinds run callbacks or view-model
 * calls and return Unit. Others compute a display title, a list or a package limit, or build a DAO
 * over a generated database. A source of the wrong type for the chosen kind fails with
 * ClassCastException at the cast.
 */
package app.permission.ui

import app.addon.AddOnOptionsItem
import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase_Impl
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase_Impl
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import androidx.compose.runtime.State
import app.common.JsonConverters
import dialogs.DismissHost
import app.filemanager.FileManagerViewModel
import app.billing.FCoinMarketState
import app.notes.db.NoteDaoImpl
import app.plan.dao.PlanDaoImpl
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionViewModel
import trash.item.TrashItem

class MiscSupplier(
    val source: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (source as DismissHost).onDismiss?.invoke()
            Unit
        }
        1 -> {
            val item = source as TrashItem
            // Title for a trash entry: chats and projects use their name, and notes use their name
            // or, when it is empty, their body. Plans use their name, or the first big step's name
            // plus two dots, so a step named Read gives Read.. as the title. A missing object or
            // an unknown type gives an empty string.
            when (item.type) {
                "aiChat" -> item.chat?.chatName ?: ""
                "project" -> item.project?.projectName ?: ""
                "note" -> item.note?.let { note ->
                    (if (note.notName.isEmpty()) note.notBody else note.notName) ?: ""
                } ?: ""
                "plan" -> item.plan?.let { plan ->
                    if (plan.planName.isNotEmpty()) {
                        plan.planName
                    } else {
                        val stepsbigs = plan.stepsbigs
                        val stepBigName = if (stepsbigs != null) {
                            (JsonConverters.jsonToStepBigPlanList(stepsbigs).firstOrNull() as StepBigPlan?)?.stepBigName
                        } else {
                            null
                        }
                        stepBigName + ".."
                    }
                } ?: ""
                else -> ""
            }
        }
        2 -> {
            // source is a Lazy, so reading value runs its initializer on first use. A null pair
            // or null first gives a new empty list.
            val value = (source as Lazy<*>).value as Pair<*, *>?
            (value?.first as List<*>?) ?: ArrayList<Any?>()
        }
        3 -> {
            (source as AddOnOptionsItem).onClick.invoke()
            Unit
        }
        4 -> {
            val fileManagerViewModel = source as FileManagerViewModel
            fileManagerViewModel.loadFiles()
            Unit
        }
        5 -> {
            val marketState = source as State<*>
            var limit = 0
            // The limit depends on the selected package type, and an unrecognised type or null
            // rules leave it at 0; for example, elite_package with rules present reads eliteLimit.
            when ((marketState.value as FCoinMarketState).fCoinPackageType) {
                "growth_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.growthLimit
                    }
                }
                "elite_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.eliteLimit
                    }
                }
                "spark_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.sparkLimit
                    }
                }
                "tactic_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.tacticLimit
                    }
                }
                "innovate_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.innovateLimit
                    }
                }
                "legend_package" -> {
                    val rules = (marketState.value as FCoinMarketState).rules
                    if (rules != null) {
                        limit = rules.legendLimit
                    }
                }
                else -> {}
            }
            limit
        }
        // Builds the note DAO over the generated database implementation, and kind 8 does the same
        // for plans.
        6 -> NoteDaoImpl(source as NoteDatabase_Impl)
        7 -> {
            val model = source as SubscriptionViewModel
            // Selects the weekly subscription id through the view model's event handler.
            model.onEvent(SubscriptionEvent.ChangeSubscriptionType("zenith_weekly:zenith-weekly-basic-plan"))
            Unit
        }
        8 -> PlanDaoImpl(source as PlanDataBase_Impl)
        else -> {
            (source as Function0<*>).invoke()
            Unit
        }
    }
}
