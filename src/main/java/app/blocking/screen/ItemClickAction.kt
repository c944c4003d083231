package app.blocking.screen

import app.plans.viewmodel.PlansViewModel

/**
 * The close button of the plans screen's project section (app.projects.ui.ProjectToggleSection),
 * kind 13. The to-do list closes its section with TodoViewAction.ProjectDetails(false); the plans
 * view model has no such intent yet (PlanIntent holds none), so closing sends nothing until it gets one.
 */
class ItemClickAction(private val viewModel: PlansViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> Unit
        }
    }
}
