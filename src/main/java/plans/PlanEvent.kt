package plans

/** Events of the plan editor's screen (app.editplan.ProjectScreen) that the plans view model takes. */
sealed class PlanEvent {
    /** Closes the restricted-account dialog of the plan screen. */
    data object HideRatingFromPlanScreen : PlanEvent()
}
