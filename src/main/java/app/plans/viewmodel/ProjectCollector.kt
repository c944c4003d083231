/*
 * Turns each project Resource from the settings flow into uiState changes, using the same lock,
 * main-dispatcher and finally-unlock pattern as PlansCollector. On success it stores only projects
 * that are editable and not encrypted, then selects the project named by initialPlan, if any.
 * Error and Loading values change nothing, though they still take and release the lock.
 */
package app.plans.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectCollector(private val viewModel: PlansViewModel) :
    FlowCollector<Resource<List<Project>>> {
    override suspend fun emit(
        value: Resource<List<Project>>
    ) {
        emitProjects(value)
    }

    // UI state is updated on the main dispatcher while holding the view model's lock.
    private suspend fun emitProjects(value: Resource<List<Project>>) {
        viewModel.run {
            idGenerator.lock()
            try {
                withContext(Dispatchers.Main) {
                    when (value) {
                        is Resource.Success -> {
                            viewModel.run {
                                // The filtered list feeds projectList, but the lookup below
                                // searches the unfiltered data, so the selected project need not
                                // appear in projectList.
                                uiState.value = uiState.value.copy(
                                    projectList = value.data?.filter { it.editable && !it.encrypted }
                                        ?: emptyList()
                                )
                                val plan = initialPlan
                                // Blank and literal "null" IDs skip selection; any other ID must
                                // parse as an Int, or toInt throws NumberFormatException and
                                // finally still unlocks.
                                if (plan != null && plan.projectID != "" && plan.projectID != "null") run {
                                    val projectId = plan.projectID.toInt()
                                    // For example, projectID "7" selects the project whose id is
                                    // 7; with no match, projectSingle and editable keep their
                                    // earlier values.
                                    value.data?.firstOrNull {
                                        (it.id == projectId)
                                    }?.let { project ->
                                        viewModel.uiState.value = viewModel.uiState.value.copy(
                                            projectSingle = project,
                                            editable = project.editable
                                        )
                                    }
                                }
                            }
                        }

                        is Resource.Error -> viewModel.run {

                        }

                        is Resource.Loading -> viewModel.run {

                        }
                    }
                }
            } finally {
                viewModel.idGenerator.unlock()
            }
        }
    }
}
