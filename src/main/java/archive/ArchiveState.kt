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
) {
    @JvmField val archiveList: List<ItemSnapshot> = archiveListLive

    companion object {
        /**
         * The copy that the Java coroutines of the archive view model call: a cleared bit of mask
         * (by field position) marks a field to replace; succes takes no value here.
         */
        @JvmStatic
        fun `copy$default`(
            state: ArchiveState, archiveListLive: List<ItemSnapshot>?, archiveSingle: ItemSnapshot?, user: User?,
            networkStatus: Boolean, isLoading: Boolean, isEmpty: Boolean, error: String?, mask: Int,
        ): ArchiveState = state.copy(
            archiveListLive = if (mask and 1 != 0) state.archiveListLive else archiveListLive!!,
            archiveSingle = if (mask and 2 != 0) state.archiveSingle else archiveSingle,
            user = if (mask and 4 != 0) state.user else user,
            networkStatus = if (mask and 8 != 0) state.networkStatus else networkStatus,
            isLoading = if (mask and 16 != 0) state.isLoading else isLoading,
            isEmpty = if (mask and 32 != 0) state.isEmpty else isEmpty,
            error = if (mask and 64 != 0) state.error else error!!,
        )
    }
}
