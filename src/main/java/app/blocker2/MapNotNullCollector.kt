/*
 * Converts each packed LongWrapper value into a PixelSize and forwards it to upstream, building
 * each axis from its pixel count when that axis is in pixels.
 */
package app.blocker2

import app.imagesize.PixelSize
import layoutunits.LongWrapper

class MapNotNullCollector<T>(
    @JvmField val upstream: Ui.h_2<Any?>,
) : Ui.h_2<Any?> {
    override suspend fun emit(value: Any?) {
        val v = (value as LongWrapper).packed
        // An unspecified value produces no emission at all, rather than forwarding null, so
        // upstream only ever receives PixelSize objects.
        val size = if (LongWrapper.isUnspecified(v)) {
            null
        } else {
            PixelSize(
                if (LongWrapper.isWidthPx(v)) X4.a_2.a_3(LongWrapper.widthPx(v)) else X4.a_2.b_2,
                if (LongWrapper.isHeightPx(v)) X4.a_2.a_3(LongWrapper.heightPx(v)) else X4.a_2.b_2,
            )
        }

        if (size != null) {
            upstream.emit(size)
        }
    }
}
