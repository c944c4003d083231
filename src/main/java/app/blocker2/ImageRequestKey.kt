/*
 * Wraps a request, an equality strategy and options into a key, delegating request comparison and
 * hashing to the strategy and options to their own equals and hashCode.
 */
package app.blocker2

import imageloader.ImageIndicesAdapter

class ImageRequestKey(
    @JvmField val request: W4.h_2,
    @JvmField val equality: ImageRequestEquality,
    @JvmField val options: ImageIndicesAdapter,
) {
    /**
     * Only this key's strategy is used, so keys holding different strategies can compare
     * differently depending on which side calls equals.
     */
    override fun equals(other: Any?) =
        this === other || (other is ImageRequestKey &&
            equality.isEqual(request, other.request) &&
            options == other.options)

    override fun hashCode() =
        31 * equality.hash(request) + options.hashCode()
}
