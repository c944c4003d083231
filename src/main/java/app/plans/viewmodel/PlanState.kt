/*
 * Holds everything the plans screens show as one immutable value. That covers the user and rules,
 * the plan, big-step and small-step lists with a backup and weekly and custom templates, and
 * projects. It also covers loading and one-shot signal flags, AI-creation settings, subscription
 * and coin flags, search, and the pay-check answer. Every change builds a new instance, either
 * with Kotlin's copy or with the companion's masked copy, which sets only the fields whose mask
 * bit is cleared. The getters after the constructor store nothing: each reads back a stored field
 * under another name, so it follows that field in every copy.
 */
package app.plans.viewmodel

import androidx.compose.ui.unit.Dp
import app.ui.insert.PlanCreationMethod
import app.ui.insert.ManualPlanCreationMethod
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

data class PlanState(
    @JvmField val user: User?,
    @JvmField val rules: Rules?,
    val planListLive: List<Plan>,
    @JvmField val planBigStepListLive: List<StepBigPlan>,
    val planBigStepListLiveBackup: List<StepBigPlan>,
    val templatePlanBigStepListLiveWeekly: List<StepBigPlan>,
    val planBigStepSingle: StepBigPlan?,

    @JvmField val planSmallStepListLive: List<StepSmallPlan>,
    @JvmField val planSmallStepSingle: StepSmallPlan?,

    val projectList: List<Project>,

    @JvmField val isLoading: Boolean,
    val isUpdatingSignal: Boolean,

    val topBarPadding: Dp,
    val topBarPaddingEdit: Dp,
    val networkStatus: Boolean,

    val isEmpty: Boolean,
    val error: String,
    val succes: String,

    val projectID: String,
    @JvmField val date: String,
    @JvmField val time: String,

    @JvmField val editable: Boolean,
    val onResume: Boolean,
    val reminderStatus: Boolean,
    val updateSignal: Boolean,
    val scrollSignal: Boolean,
    @JvmField val editSignalBigPlan: Boolean,
    val encrypted: Boolean,
    val setupAlarm: Boolean,

    val editSignalSmallPlan:Boolean,

    @JvmField val minimalMode:Boolean,
    val updateActive: Boolean = false,
    val randomColor: RandomColor,
    @JvmField val planSingle:Plan?,

    val planTypeSingle:String,
    val planTypeAI: String,
    val alarmsAI: Boolean,

    val isSetupAlarmSignal: Boolean,

    @JvmField val projectSingle: Project?,
    val planCreationMethod: PlanCreationMethod,
    @JvmField val createAILoading: Boolean,
    val intentPromptReadyStatus: Boolean,
    val remotePlanTitleStatus: Boolean,
    @JvmField val aiPlanTitle: String?,
    val createAICancel: Boolean,
    val createAIError: String,
    @JvmField val selectAIModel: String,
    val gptAPIKey: String,
    val geminiAPIKey: String,
    val createAIErrorSignal: Boolean,

    val intentSubscription: Boolean,
    val backSubscriptionStatus: Boolean,
    val intentSubscriptionType: String,
    val intentTypeSubs: String,

    @JvmField val fCoinSpent: Int,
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
    val pendingCount: Int = 0,
    /** The steps a custom plan starts from: none, the user adds each one. */
    val templatePlanBigStepListLiveCustom: List<StepBigPlan> = emptyList(),
    /** What the manual plan form adds. */
    val planManualCreationMethod: ManualPlanCreationMethod = ManualPlanCreationMethod.AddPlan,
    /** The design the "no plans" panel's toggle picks: "custom" or "weekly". */
    val selectedDesign: String = "custom",
    /** The pay check's answer (PayStatusChecker): still busy, limited by an admin and why, asked to renew, or offered a plan. */
    val isProcessing: Boolean = false,
    val isLimitedByAdmin: Boolean = false,
    val limitReasonMessage: String = "",
    val renewNow: Boolean = false,
    val isUseLess: Boolean = false,
    val selectedPlan: String = "",


) {
    // A hanging account's locally stored premium flag does not count.
    val premiumBlocked: Boolean get() = hangingSignal
    // isUpdated has no storage of its own and always equals updateSignal, so a copy that changes
    // updateSignal changes isUpdated with it.
    val isUpdated: Boolean get() = updateSignal
    // project and selectedProject both read projectSingle, so the two always hold the same value
    // and are null together whenever projectSingle is null.
    val project: Project? get() = projectSingle
    // Passing null for projectSingle through the masked copy, with the bit valued 64 cleared in
    // mask2, makes both this getter and project return null in the new state.
    val selectedProject: Project? get() = projectSingle
    // Minimal mode leaves out the hint under a big step that has no small steps.
    val showEmptyMessage: Boolean get() = !minimalMode
    // The top bar is active while its search field is open.
    val isTopBarActive: Boolean get() = searchSignal

    // A set bit keeps the field from state and a cleared bit takes the argument; bit n of mask k
    // stands for field 32(k-1)+n in constructor order, so bits 17, 18 and 31 of mask1 and bit 0 of
    // mask2 are never read. To change only isLoading, field 10, pass mask1 = -1025 (every bit but
    // 1024) and mask2 = mask3 = -1. A cleared bit with a null argument for a non-null field throws
    // NullPointerException at !!. The backup takes the old state.planBigStepListLive: from live
    // [A, B], clearing values 8 and 16 with [C] gives live [C] and backup [A, B].
    companion object {
        /**
         * The copy that the Java coroutines of the plans view model call: 61 field values and three
         * masks in which a cleared bit (by field position) marks a field to replace. succes,
         * projectID, updateActive and randomColor take no value here; clearing the backup's bit
         * copies the live big-step list into it.
         */
        @JvmStatic
        fun `copy$default`(
            state: PlanState,
            user: User?,
            rules: Rules?,
            planListLive: List<Plan>?,
            planBigStepListLive: List<StepBigPlan>?,
            templatePlanBigStepListLiveWeekly: List<StepBigPlan>?,
            planBigStepSingle: StepBigPlan?,
            planSmallStepListLive: List<StepSmallPlan>?,
            planSmallStepSingle: StepSmallPlan?,
            projectList: List<Project>?,
            isLoading: Boolean,
            isUpdatingSignal: Boolean,
            topBarPadding: Float,
            topBarPaddingEdit: Float,
            networkStatus: Boolean,
            isEmpty: Boolean,
            error: String?,
            date: String?,
            time: String?,
            editable: Boolean,
            onResume: Boolean,
            reminderStatus: Boolean,
            updateSignal: Boolean,
            scrollSignal: Boolean,
            editSignalBigPlan: Boolean,
            encrypted: Boolean,
            setupAlarm: Boolean,
            editSignalSmallPlan: Boolean,
            minimalMode: Boolean,
            planSingle: Plan?,
            planTypeSingle: String?,
            planTypeAI: String?,
            alarmsAI: Boolean,
            isSetupAlarmSignal: Boolean,
            projectSingle: Project?,
            planCreationMethod: PlanCreationMethod?,
            createAILoading: Boolean,
            intentPromptReadyStatus: Boolean,
            remotePlanTitleStatus: Boolean,
            aiPlanTitle: String?,
            createAICancel: Boolean,
            createAIError: String?,
            selectAIModel: String?,
            gptAPIKey: String?,
            geminiAPIKey: String?,
            createAIErrorSignal: Boolean,
            intentSubscription: Boolean,
            backSubscriptionStatus: Boolean,
            intentSubscriptionType: String?,
            intentTypeSubs: String?,
            fCoinSpent: Int,
            fCoinSpentUI: Int,
            spentActive: Boolean,
            intentFCoinMarket: Boolean,
            intentJoin: Boolean,
            hangingSignal: Boolean,
            verificationCompleted: Boolean,
            insufficientFCoinDialogSignal: Boolean,
            createAILimitSignal: Boolean,
            createAILimitInfo: String?,
            searchSignal: Boolean,
            searchText: String?,
            mask1: Int,
            mask2: Int,
            mask3: Int,
        ): PlanState = state.copy(
            user = if ((mask1 and 1) == 0) user else state.user,
            rules = if ((mask1 and 2) == 0) rules else state.rules,
            planListLive = if ((mask1 and 4) == 0) planListLive!! else state.planListLive,
            planBigStepListLive = if ((mask1 and 8) == 0) planBigStepListLive!! else state.planBigStepListLive,
            planBigStepListLiveBackup = if ((mask1 and 16) == 0) state.planBigStepListLive else state.planBigStepListLiveBackup,
            templatePlanBigStepListLiveWeekly = if ((mask1 and 32) == 0) templatePlanBigStepListLiveWeekly!! else state.templatePlanBigStepListLiveWeekly,
            planBigStepSingle = if ((mask1 and 64) == 0) planBigStepSingle else state.planBigStepSingle,
            planSmallStepListLive = if ((mask1 and 128) == 0) planSmallStepListLive!! else state.planSmallStepListLive,
            planSmallStepSingle = if ((mask1 and 256) == 0) planSmallStepSingle else state.planSmallStepSingle,
            projectList = if ((mask1 and 512) == 0) projectList!! else state.projectList,
            isLoading = if ((mask1 and 1024) == 0) isLoading else state.isLoading,
            isUpdatingSignal = if ((mask1 and 2048) == 0) isUpdatingSignal else state.isUpdatingSignal,
            topBarPadding = if ((mask1 and 4096) == 0) Dp(topBarPadding) else state.topBarPadding,
            topBarPaddingEdit = if ((mask1 and 8192) == 0) Dp(topBarPaddingEdit) else state.topBarPaddingEdit,
            networkStatus = if ((mask1 and 16384) == 0) networkStatus else state.networkStatus,
            isEmpty = if ((mask1 and 32768) == 0) isEmpty else state.isEmpty,
            error = if ((mask1 and 65536) == 0) error!! else state.error,
            succes = state.succes,
            projectID = state.projectID,
            date = if ((mask1 and 524288) == 0) date!! else state.date,
            time = if ((mask1 and 1048576) == 0) time!! else state.time,
            editable = if ((mask1 and 2097152) == 0) editable else state.editable,
            onResume = if ((mask1 and 4194304) == 0) onResume else state.onResume,
            reminderStatus = if ((mask1 and 8388608) == 0) reminderStatus else state.reminderStatus,
            updateSignal = if ((mask1 and 16777216) == 0) updateSignal else state.updateSignal,
            scrollSignal = if ((mask1 and 33554432) == 0) scrollSignal else state.scrollSignal,
            editSignalBigPlan = if ((mask1 and 67108864) == 0) editSignalBigPlan else state.editSignalBigPlan,
            encrypted = if ((mask1 and 134217728) == 0) encrypted else state.encrypted,
            setupAlarm = if ((mask1 and 268435456) == 0) setupAlarm else state.setupAlarm,
            editSignalSmallPlan = if ((mask1 and 536870912) == 0) editSignalSmallPlan else state.editSignalSmallPlan,
            minimalMode = if ((mask1 and 1073741824) == 0) minimalMode else state.minimalMode,
            updateActive = state.updateActive,
            randomColor = state.randomColor,
            planSingle = if ((mask2 and 2) == 0) planSingle else state.planSingle,
            planTypeSingle = if ((mask2 and 4) == 0) planTypeSingle!! else state.planTypeSingle,
            planTypeAI = if ((mask2 and 8) == 0) planTypeAI!! else state.planTypeAI,
            alarmsAI = if ((mask2 and 16) == 0) alarmsAI else state.alarmsAI,
            isSetupAlarmSignal = if ((mask2 and 32) == 0) isSetupAlarmSignal else state.isSetupAlarmSignal,
            projectSingle = if ((mask2 and 64) == 0) projectSingle else state.projectSingle,
            planCreationMethod = if ((mask2 and 128) == 0) planCreationMethod!! else state.planCreationMethod,
            createAILoading = if ((mask2 and 256) == 0) createAILoading else state.createAILoading,
            intentPromptReadyStatus = if ((mask2 and 512) == 0) intentPromptReadyStatus else state.intentPromptReadyStatus,
            remotePlanTitleStatus = if ((mask2 and 1024) == 0) remotePlanTitleStatus else state.remotePlanTitleStatus,
            aiPlanTitle = if ((mask2 and 2048) == 0) aiPlanTitle else state.aiPlanTitle,
            createAICancel = if ((mask2 and 4096) == 0) createAICancel else state.createAICancel,
            createAIError = if ((mask2 and 8192) == 0) createAIError!! else state.createAIError,
            selectAIModel = if ((mask2 and 16384) == 0) selectAIModel!! else state.selectAIModel,
            gptAPIKey = if ((mask2 and 32768) == 0) gptAPIKey!! else state.gptAPIKey,
            geminiAPIKey = if ((mask2 and 65536) == 0) geminiAPIKey!! else state.geminiAPIKey,
            createAIErrorSignal = if ((mask2 and 131072) == 0) createAIErrorSignal else state.createAIErrorSignal,
            intentSubscription = if ((mask2 and 262144) == 0) intentSubscription else state.intentSubscription,
            backSubscriptionStatus = if ((mask2 and 524288) == 0) backSubscriptionStatus else state.backSubscriptionStatus,
            intentSubscriptionType = if ((mask2 and 1048576) == 0) intentSubscriptionType!! else state.intentSubscriptionType,
            intentTypeSubs = if ((mask2 and 2097152) == 0) intentTypeSubs!! else state.intentTypeSubs,
            fCoinSpent = if ((mask2 and 4194304) == 0) fCoinSpent else state.fCoinSpent,
            fCoinSpentUI = if ((mask2 and 8388608) == 0) fCoinSpentUI else state.fCoinSpentUI,
            spentActive = if ((mask2 and 16777216) == 0) spentActive else state.spentActive,
            intentFCoinMarket = if ((mask2 and 33554432) == 0) intentFCoinMarket else state.intentFCoinMarket,
            intentJoin = if ((mask2 and 67108864) == 0) intentJoin else state.intentJoin,
            hangingSignal = if ((mask2 and 134217728) == 0) hangingSignal else state.hangingSignal,
            verificationCompleted = if ((mask2 and 268435456) == 0) verificationCompleted else state.verificationCompleted,
            insufficientFCoinDialogSignal = if ((mask2 and 536870912) == 0) insufficientFCoinDialogSignal else state.insufficientFCoinDialogSignal,
            createAILimitSignal = if ((mask2 and 1073741824) == 0) createAILimitSignal else state.createAILimitSignal,
            createAILimitInfo = if ((mask2 and Int.MIN_VALUE) == 0) createAILimitInfo!! else state.createAILimitInfo,
            searchSignal = if ((mask3 and 1) == 0) searchSignal else state.searchSignal,
            searchText = if ((mask3 and 2) == 0) searchText!! else state.searchText,
        )
    }
}
