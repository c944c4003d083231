package trash.state

import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey
import trash.item.TrashItem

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
) {
	companion object {
		/**
		 * The copy that the Java coroutines of the trash view model call: a cleared bit of mask (by
		 * field position) marks a field to replace.
		 */
		@JvmStatic
		fun `copy$default`(
			state: TrashState, trashList: MutableList<TrashItem>?, trashSingle: TrashItem?, user: User?,
			networkStatus: Boolean, isLoading: Boolean, isEmpty: Boolean, error: String?,
			secretKey: SecretKey?, mask: Int,
		): TrashState = TrashState(
			if (mask and 1 != 0) state.trashList else trashList,
			if (mask and 2 != 0) state.trashSingle else trashSingle,
			if (mask and 4 != 0) state.user else user,
			if (mask and 8 != 0) state.networkStatus else networkStatus,
			if (mask and 16 != 0) state.isLoading else isLoading,
			if (mask and 32 != 0) state.isEmpty else isEmpty,
			if (mask and 64 != 0) state.error else error,
			if (mask and 128 != 0) state.secretKey else secretKey,
		)
	}
}
