package app.projects.importing

/** After an import's plans are stored, sets the reminders of the plans' steps (SetAlarmPlanJob). */
@Suppress("FunctionName")
internal fun FcoinLimitProvider(viewModel: ProjectListViewModel) = SetAlarmPlanJob(viewModel)()
