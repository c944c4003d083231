/*
 * Holds the trash list, single item, user, network and loading flags, messages and an optional
 * SecretKey; every field has a default, so TrashState() gives the starting state.
 */
package trash.state

import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey
import trash.item.TrashItem

data class TrashState(
    val trashListLive: List<TrashItem> = listOf(),
    val trashSingle: TrashItem? = null,
    val user: User? = null,
    val networkStatus: Boolean = false,
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    var error: String = "",
    var succes: String = "",
    val secretKey: SecretKey? = null,
)
