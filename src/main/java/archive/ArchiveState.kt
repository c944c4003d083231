package archive

import com.veldelix.focs.feature_focs.domain.model.user.User
import model.snapshot.ItemSnapshot

/**
 * Defaults: empty list and no user; networkStatus false means GetUserJob skips fetching until
 * updated.
 */
data class ArchiveState(
    val archiveListLive : List<ItemSnapshot> = emptyList(),
    val archiveSingle : ItemSnapshot? = null,
    val user: User? = null,
    val networkStatus: Boolean = false,
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val error : String = "",
    val succes : String = ""
)
