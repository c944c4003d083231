package app.ui.insert

/** The step of the plan creation sheet: choosing a method, typing a plan, or asking the AI. */
enum class PlanCreationMethod {
    SelectMethod,
    ManualInput,
    AIInput,
}

/** What the manual plan creation adds. */
enum class ManualPlanCreationMethod {
    AddPlan,
}
