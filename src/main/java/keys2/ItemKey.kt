/*
 * A value key that compares owner, name and kind by equality rather than by identity.
 */
package keys2

import image.decode.ImageSource
import image.decode.ItemKind

class ItemKey(
    val owner: ImageSource,
    val name: String?,
    val kind: ItemKind,
) : KeyBase() {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ItemKey &&
                owner == other.owner &&
                name == other.name &&
                kind == other.kind)
    }
    /**
     * A 31-multiplier hash over the same three fields, in which a null name contributes 0.
     */
    override fun hashCode(): Int = 31 * (31 * owner.hashCode() + (name?.hashCode() ?: 0)) + kind.hashCode()
}
