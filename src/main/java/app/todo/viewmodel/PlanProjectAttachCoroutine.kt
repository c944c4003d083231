package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

internal class PlanProjectAttachCoroutine(private val plan: Plan, private val project: Project, private val viewModel: TodoListViewModel) {
    suspend fun run() {
        // The plan is changed in place, taking the project's id as text, its name and its colour.
        plan.projectID = project.id.toString()
        plan.projectName = project.projectName ?: ""
        plan.colorRandom = project.colorRandom
        plan.timeStamp += 1
        viewModel.getProjectListUseCase.invoke(plan)
        // The page counter rises by one only after invoke returns; if invoke throws, it stays
        // unchanged.
        viewModel.pageCounter.value = viewModel.pageCounter.value + 1
    }
}
