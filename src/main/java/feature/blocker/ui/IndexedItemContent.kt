package feature.blocker.ui

import app.data.files.FileRecord
import app.plan.reminder.PlanLambdas

// Item key: computed from the index and the item at that index.
internal class IndexedItemContent(
    private val planLambdas: PlanLambdas,
    private val items: List<FileRecord>
) : (Int) -> Any {
    /**
     * Called with indices below the count passed to items; an index past the list throws.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return planLambdas(index, item)
    }
}
