package app.plans.viewmodel

import androidx.compose.ui.unit.Dp
import app.ui.insert.PlanCreationMethod
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * All properties are val, so a changed state is made with copy(), which carries over every field
 * not named. Only updateActive has a default, so a direct constructor call must pass every other
 * property. The generated equals compares every property, lists included element by element, so
 * setting a flag to the value it already holds gives a state equal to the old one. user, rules,
 * planSingle, projectSingle, the step singles and aiPlanTitle accept null.
 */
data class PlanState(
    val user: User?,
    val rules: Rules?,
    val planListLive: List<Plan>,
    val planBigStepListLive: List<StepBigPlan>,
    val planBigStepListLiveBackup: List<StepBigPlan>,
    val templatePlanBigStepListLiveWeekly: List<StepBigPlan>,
    val planBigStepSingle: StepBigPlan?,

    val planSmallStepListLive: List<StepSmallPlan>,
    val planSmallStepSingle: StepSmallPlan?,

    val projectList: List<Project>,

    val isLoading: Boolean,
    val isUpdatingSignal: Boolean,

    val topBarPadding: Dp,
    val topBarPaddingEdit: Dp,
    val networkStatus: Boolean,

    val isEmpty: Boolean,
    val error: String,
    val succes: String,

    val projectID: String,
    val date: String,
    val time: String,

    val editable: Boolean,
    val onResume: Boolean,
    val reminderStatus: Boolean,
    val updateSignal: Boolean,
    val scrollSignal: Boolean,
    val editSignalBigPlan: Boolean,
    val encrypted: Boolean,
    val setupAlarm: Boolean,

    val editSignalSmallPlan:Boolean,

    val minimalMode:Boolean,
    val updateActive: Boolean = false,
    val randomColor: RandomColor,
    val planSingle:Plan?,

    val planTypeSingle:String,
    val planTypeAI: String,
    val alarmsAI: Boolean,

    val isSetupAlarmSignal: Boolean,

    val projectSingle: Project?,
    val planCreationMethod: PlanCreationMethod,
    val createAILoading: Boolean,
    val intentPromptReadyStatus: Boolean,
    val remotePlanTitleStatus: Boolean,
    val aiPlanTitle: String?,
    val createAICancel: Boolean,
    val createAIError: String,
    val selectAIModel: String,
    val gptAPIKey: String,
    val geminiAPIKey: String,
    val createAIErrorSignal: Boolean,

    val intentSubscription: Boolean,
    val backSubscriptionStatus: Boolean,
    val intentSubscriptionType: String,
    val intentTypeSubs: String,

    val fCoinSpent: Int,
    val fCoinSpentUI: Int,
    val spentActive: Boolean,
    val intentFCoinMarket: Boolean,
    val intentJoin: Boolean,

    val hangingSignal: Boolean,
    val verificationCompleted: Boolean,

    val insufficientFCoinDialogSignal: Boolean,

    val createAILimitSignal: Boolean,
    val createAILimitInfo: String,

    val searchSignal: Boolean,
    val searchText: String,


)
