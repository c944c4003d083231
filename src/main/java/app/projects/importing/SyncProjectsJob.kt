package app.projects.importing

/** Once online, the project list is read again from the store. */
class SyncProjectsJob(private val viewModel: ProjectListViewModel) {

    operator fun invoke() {
        viewModel.reloadProjectList()
    }
}
