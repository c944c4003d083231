package home.actions

import com.veldelix.focs.feature_focs.domain.model.files.Files

/** Keys a file list: a file by its id, anything else (or a file not stored yet) by its index. */
class ListItemKeyOrIdProvider() : (Int, Any?) -> Any {
    /** The merged-lambda form the composable singletons build with a case index; keys the same way. */
    constructor(@Suppress("UNUSED_PARAMETER") case: Int) : this()

    override fun invoke(index: Int, item: Any?): Any = (item as? Files)?.id ?: index
}
