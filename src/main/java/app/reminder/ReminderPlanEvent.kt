/*
 * Defines the single event, which carries a plan to update.
 */
package app.reminder

import com.veldelix.focs.feature_focs.domain.model.plans.Plan

sealed class ReminderPlanEvent {

    data class UpdatePlan(val plan: Plan): ReminderPlanEvent()

}
