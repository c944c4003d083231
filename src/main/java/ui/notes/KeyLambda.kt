package ui.notes

import com.veldelix.focs.feature_focs.domain.model.notes.Note

// Kind 0 keys a string item by itself; any other kind keys a Note by its id.
class KeyLambda(
    private val kind: Int
) : Function2<Int, Any, Any> {
    /**
     * The item argument must already have the type that matches kind, or the cast throws.
     */
    override fun invoke(index: Int, item: Any): Any {
        when (kind) {
            0 -> {
                val title = item as String
                return title
            }

            else -> {
                val note = item as Note
                // A Note with a null id throws here instead of getting a key.
                return note.id!!
            }
        }
    }
}
