package trash.state

import javax.crypto.SecretKey

/**
 * All fields default, so TrashState() is the initial screen state; updates replace it via copy().
 */
data class TrashState(
	val trashList: MutableList<TrashItem>? = null,
	val trashSingle: TrashItem? = null,
	val user: User? = null,
	val networkStatus: Boolean = false,
	val isLoading: Boolean = false,
	val isEmpty: Boolean = false,
	val error: String? = null,
	val secretKey: SecretKey? = null
)
