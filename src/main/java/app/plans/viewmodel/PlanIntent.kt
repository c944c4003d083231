/*
 * Defines the closed set of messages that the plans view model can receive, each carrying only the
 * data its action needs. Because PlanIntent is sealed, all its subclasses live in this file, so
 * the compiler can check a `when` over it for exhaustiveness, and adding a variant forces every
 * such `when` to handle it. Actions without a payload are data objects, which are single instances
 * with a readable toString. The rest are data classes, compared by their fields.
 */
package app.plans.viewmodel

import androidx.compose.ui.unit.Dp
import app.ui.insert.PlanCreationMethod
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project

sealed class PlanIntent {
    /**
     * Omitting the argument gives resume = true, so any two OnResume() values compare equal.
     */
    data class OnResume(val resume: Boolean = true) : PlanIntent()
    data class Insert(val plan: Plan) : PlanIntent()
    data class Update(val plan: Plan) : PlanIntent()
    data object LatestPlan : PlanIntent()
    data object ResetSteps : PlanIntent()
    data class ScrollSignal(val value: Boolean) : PlanIntent()
    data class UpdateSignal(val value: Boolean) : PlanIntent()
    data class UpdateDate(val date: String) : PlanIntent()
    data class UpdateTime(val time: String) : PlanIntent()
    /** Turns the insert form's reminder on or off. */
    data class UpdateMethod(val reminder: Boolean) : PlanIntent()

    data object FCoinMarketIntentClean: PlanIntent()


    data class UpdatePlanSingle(val plan: Plan) : PlanIntent()

    data class UpdatePlanSingleDB(val plan: Plan) : PlanIntent()

    /**
     * The project is nullable, so this intent can also be sent carrying no project.
     */
    data class UpdateSingleProject(val project: Project?) : PlanIntent()

    data class UpdateBigPlanList(val list: List<StepBigPlan>) : PlanIntent()

    /**
     * Nullable like UpdateSingleProject, so a null step can be passed as the payload.
     */
    data class UpdateStepSmallPlanSingle(val stepSmallPlan: StepSmallPlan?) : PlanIntent()

    data class UpdateStepBigPlanSingle(val stepBigPlan: StepBigPlan) : PlanIntent()



    data class AddStepBigPlan(val stepBigPlan: StepBigPlan) : PlanIntent()

    data class RemoveStepBigPlan(val stepBigPlan: StepBigPlan) : PlanIntent()

    data class RemoveStepSmallPlan(val stepSmallPlan: StepSmallPlan) : PlanIntent()

    data class AddStepSmallPlan(val stepSmallPlan: StepSmallPlan) : PlanIntent()

    data object RemoveAllStepSmallPlan : PlanIntent()

    /**
     * One variant covers both directions: the Boolean flag travels alongside the StepBigPlan it
     * concerns.
     */
    data class ReplaceStepBigPlan(val up: Boolean, val currentStepPlan: StepBigPlan) : PlanIntent()

    data class BackupBigPlanList(val list: List<StepBigPlan>) : PlanIntent()



    /**
     * Every field has a default, so SubscriptionIntent() is valid with no arguments and carries
     * status false, type "zenith" and back true.
     */
    data class SubscriptionIntent(
        val status: Boolean = false,
        val type: String = "zenith",
        val intentType: String = "",
        val back: Boolean = true
    ) : PlanIntent()

    data class SearchSignal(val signal: Boolean) : PlanIntent()

    data class SearchText(val searchText: String) : PlanIntent()

    /**
     * Defaults to false, so IsUpdatingSignal() with no argument carries false; UsageLimitSignal
     * below follows the same pattern.
     */
    data class IsUpdatingSignal(val value: Boolean = false) : PlanIntent()

    data class UsageLimitSignal(val value: Boolean = false) : PlanIntent()

    data class RemotePlanTitleStatus(val status: Boolean) : PlanIntent()


    data class InsufficientFCoinDialogSignal(val signal: Boolean) : PlanIntent()

    data object JoinIntentClean : PlanIntent()

    data class HangingSignal(val signal: Boolean) : PlanIntent()

    data class EditSignalSmallPlan(val signal: Boolean) : PlanIntent()

    data class EditSignalBigPlan(val signal: Boolean) : PlanIntent()

    data class SetupAlarm(val value: Boolean) : PlanIntent()

    data class IsSetupAlarmSignal(val value: Boolean) : PlanIntent()
    data class ChangePlanType(val value: String) : PlanIntent()

    data class ChangePlanTypeAI(val value: String) : PlanIntent()

    data class ChangePlanCreationMethod(val creationMethod: PlanCreationMethod) : PlanIntent()


    data class ChangePlanCreationAIModel(val model: String) : PlanIntent()

    data class ChangeAlarmsAI(val value: Boolean) : PlanIntent()

    data class CreateRemotePlanList(val prompt: String) : PlanIntent()

    /**
     * cancel defaults to true, so CancelCreateAIPlanList() alone carries true.
     */
    data class CancelCreateAIPlanList(val cancel: Boolean = true) : PlanIntent()

    data class RemoteCreatePlanTitle(val prompt: String) : PlanIntent()
    data class MinimalMode(val value: Boolean) : PlanIntent()

    /**
     * Both padding variants carry a Dp, the Compose density-independent size, rather than a pixel
     * count.
     */
    data class CollectTopBarPadding(val dp: Dp) : PlanIntent()
    data class CollectTopBarPaddingEdit(val dp: Dp) : PlanIntent()
    data class SaveChanges(val value: Boolean) : PlanIntent()
    /**
     * plan is nullable, so SharePlan can be sent without a plan.
     */
    data class SharePlan(val plan: Plan?) : PlanIntent()
    data object CustomizePlan : PlanIntent()
}
