package model

/** One row of a dragged list: whether it is selected, and its offset in px. */
data class ItemState(
    val isSelected: Boolean,
    val offset: Int
) {

    companion object {
        /**
         * The copy that the list's callbacks call: [state] with the given values, for each field
         * whose bit is set in [fields] (1 = isSelected, 2 = offset); the other fields are kept.
         */
        fun copy(state: ItemState, isSelected: Boolean, offset: Int, fields: Int): ItemState = state.copy(
            isSelected = if (fields and 1 != 0) isSelected else state.isSelected,
            offset = if (fields and 2 != 0) offset else state.offset
        )
    }
}
