/*
 * Adapts a flow of SizeHelper values into a flow of PixelSize by passing every upstream item
 * through SizeFlowCollector, which converts it and forwards the result to the downstream
 * collector. Each collection of this flow starts a new collection of the upstream, and no state is
 * kept between items. Items that map to no size are dropped instead of emitted.
 */
package app.blocker2

import Ui.l0_2
import app.imagesize.Dimension
import app.imagesize.PixelSize
import geometry.SizeHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class SizeFlow(
    val upstream: l0_2<SizeHelper>
) : Flow<PixelSize> {
    override suspend fun collect(collector: FlowCollector<PixelSize>) {
        upstream.collect(SizeFlowCollector(collector))
    }

    class SizeFlowCollector<T>(
        val downstream: FlowCollector<PixelSize>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is unchecked, so this cast throws ClassCastException if the upstream ever emits
            // something other than a SizeHelper.
            val size = value as SizeHelper
            val packed: Long = size.packed
            // Packed form of an unspecified size: both halves are NaN.
            val pixelSize: PixelSize? = if (packed == 9205357640488583168L) {
                PixelSize.ORIGINAL
            } else {
                // The value is not used.
                val combinedSize = SizeDefaults.defaultSize
                // Both sides must reach 0.5 so that rounding gives at least 1 px; e.g. 120.4 by
                // 0.3 yields null and is skipped, while 120.4 by 80.6 becomes Px(120) by Px(81).
                if (SizeHelper.unpackWidth(packed) >= 0.5f && SizeHelper.unpackHeight(packed) >= 0.5f) {
                    val widthDimension: Dimension = if (SizeHelper.unpackWidth(packed)
                            .isInfinite() || SizeHelper.unpackWidth(
                            packed
                        ).isNaN()
                    )
                        // An infinite side has no pixel bound, so it maps to UNDEFINED instead of
                        // a pixel count.
                        Dimension.Undefined.UNDEFINED
                    else
                        Dimension.Px(
                            SizeHelper.unpackWidth(packed).roundToInt()
                        )

                    val heightDimension: Dimension = if (SizeHelper.unpackHeight(packed)
                            .isInfinite() || SizeHelper.unpackHeight(
                            packed
                        ).isNaN()
                    )
                        Dimension.Undefined.UNDEFINED
                    else
                        Dimension.Px(
                            SizeHelper.unpackHeight(packed).roundToInt()
                        )

                    PixelSize(widthDimension, heightDimension)
                } else null
            }
            if (pixelSize != null) {
                downstream.emit(pixelSize)
            }
        }
    }
}
