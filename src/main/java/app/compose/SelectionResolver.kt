/*
 * Picks a selection offset by the mode's ordinal. The first and third modes read both sources in
 * opposite priority, the second returns the fixed default, and any other ordinal throws.
 */
package app.compose

import graphics.SelectionOffset

class SelectionResolver(
    val defaultOffset: SelectionOffset,
    val primarySource: PrimarySource,
    val secondarySource: SecondarySource
) : (SelectionMode) -> SelectionOffset {
    override fun invoke(mode: SelectionMode): SelectionOffset {
        // Modes 0 and 2 prefer one source and fall back to the other.
        val result =
            when (mode.ordinal) {
                0 -> primarySource.get().offsetSpec?.offset ?: secondarySource.get().offsetSpec?.offset
                1 -> defaultOffset
                2 -> secondarySource.get().offsetSpec?.offset ?: primarySource.get().offsetSpec?.offset
                else -> throw NoWhenBranchMatchedException()
            }
        // Example: in mode 0, if neither source has an offsetSpec, the result is
        // SelectionOffset.NONE.
        return result ?: SelectionOffset.NONE
    }
}
