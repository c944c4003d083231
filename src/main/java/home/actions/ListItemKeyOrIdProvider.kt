package home.actions

import com.veldelix.focs.feature_focs.domain.model.files.Files

/** Keys a file list: a file by its id, anything else (or a file not stored yet) by its index. */
class ListItemKeyOrIdProvider : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as? Files)?.id ?: index
}
