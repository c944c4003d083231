/*
 * Collects project lists from profileRepository and applies each emission to the UI state while
 * holding mutex on the main dispatcher, so these updates are serialized with any other holder of
 * that lock.
 */
package ai.chat.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.getProject(){
    this@getProject.profileRepository.getProjects().collect{ projectResource ->
        mutex.withLock {
            withContext(Dispatchers.Main){
                when (projectResource) {
                    is Resource.Success -> {
                        val projects = projectResource.data
                        // Null data yields an empty list; only editable, unencrypted projects are
                        // offered.
                        _uiState.value = _uiState.value.copy(projectList = projects?.filter { item -> item.editable && !item.encrypted} ?: emptyList())
                        // select the project this chat is assigned to


                        aiChat?.let {
                            // Empty or literal "null" IDs mean no assigned project; otherwise a
                            // value such as "12" parses to 12.
                            if (it.projectID != "" && it.projectID != "null") {
                                val  projectID = it.projectID.toInt()
                                // Searches the unfiltered list, so editable can be false.
                                val project = projects?.find { item-> item.id ==  projectID}
                                // With no matching project, editable and projectSingle keep their
                                // earlier values.
                                project?.let {
                                    _uiState.value = _uiState.value.copy(editable = it.editable, projectSingle = it)
                                }
                            }

                        }

                    }

                    is Resource.Error -> {

                    }

                    is Resource.Loading -> {}
                }
            }
        }

    }
}
