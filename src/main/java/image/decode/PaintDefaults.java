/*
 * One shared Paint created with flags 3, reused by every caller.
 */
package image.decode;

import android.graphics.Paint;

public final class PaintDefaults {
    public static final Paint PAINT = new Paint(3);
}
