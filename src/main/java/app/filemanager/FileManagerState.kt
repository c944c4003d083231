/*
 * Immutable UI state for the file manager screen, holding the loaded file list, the user, flags
 * for loading, emptiness and network status, messages and the chosen file format. The companion
 * copy lets callers replace a chosen subset of fields by bitmask.
 */
package app.filemanager

import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User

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
) {
    /**
     * In the mask a set bit keeps the old value. For example, mask 118 (2+4+16+32+64) replaces
     * only isLoading. filesListLive, networkStatus and fileFormat are always kept. A null error or
     * succes throws when its bit is cleared.
     */
    companion object {
        /**
         * The copy that the Java user update calls: a cleared bit of mask (by field position)
         * marks a field to replace.
         */
        @JvmStatic
        fun copy(
            state: FileManagerState, fileSingle: Files?, user: User?, isLoading: Boolean, error: String?,
            isEmpty: Boolean, succes: String?, mask: Int,
        ): FileManagerState = state.copy(
            fileSingle = if (mask and 2 != 0) state.fileSingle else fileSingle,
            user = if (mask and 4 != 0) state.user else user,
            isLoading = if (mask and 8 != 0) state.isLoading else isLoading,
            isEmpty = if (mask and 16 != 0) state.isEmpty else isEmpty,
            error = if (mask and 32 != 0) state.error else error!!,
            succes = if (mask and 64 != 0) state.succes else succes!!,
        )
    }
}
