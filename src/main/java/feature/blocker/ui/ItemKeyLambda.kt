package feature.blocker.ui

import app.data.files.FileRecord

// Content type: every item shares the default (null) type.
internal class ItemKeyLambda(
    private val items: List<FileRecord>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the list.
        items[index]
        return null
    }
}
