package feature.blocker.ui

import app.data.files.FileRecord

// Item key: computed from the index and the item at that index.
internal class IndexedItemContent(
    private val planLambdas: (Int, FileRecord) -> Any,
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

/** A blocker row is keyed by its database row id, as its selection is. */
internal val fileRecordKey: (Int, FileRecord) -> Any = { _, record -> record.rowId.toString() }
