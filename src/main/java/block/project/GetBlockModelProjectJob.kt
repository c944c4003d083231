/*
 * Feeds the settings flow for one project id to BlockModelProjectCollector; invoke suspends until
 * that flow completes.
 */
package block.project

internal class GetBlockModelProjectJob(
    private val viewModel: BlockProjectViewModel,
    private val projectId: String
) {

    suspend operator fun invoke() {
        viewModel.getBlockModelFlowUseCase(
            projectId
        )
            .collect(BlockModelProjectCollector(viewModel))
    }

}
