package editplan

// The edit-plan screen runs on the plans view model, its state and its intents.
typealias EditPlanViewModel = app.plans.viewmodel.PlansViewModel
typealias EditPlanUiState = app.plans.viewmodel.PlanState
typealias EditPlanEvent = app.plans.viewmodel.PlanIntent
