package app.filemanager

import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * fileFormat defaults to "fcs"; any other value makes the loader read the FCFile directory.
 */
data class FileManagerState(
    val filesListLive: List<Files> = emptyList(),
    val fileSingle: Files? = null,
    val user: User? = null,
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: String = "",
    val succes: String = "",
    val networkStatus: Boolean = false,
    val fileFormat: String = "fcs"
)
