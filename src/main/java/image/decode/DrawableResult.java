/*
 * Value object that pairs a BitmapDrawable with whether it was sampled; two results are equal when
 * both fields match.
 */
package image.decode;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableResult {
    public final BitmapDrawable drawable;
    public final boolean isSampled;

    public DrawableResult(BitmapDrawable bitmapDrawable, boolean isSampled) {
        this.drawable = bitmapDrawable;
        this.isSampled = isSampled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrawableResult) || !this.drawable.equals(((DrawableResult) obj).drawable) || this.isSampled != ((DrawableResult) obj).isSampled) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a drawable hash of 10 and isSampled true give 10 * 31 + 1231 = 1541. Equal
        // results always hash equally because both methods use the same two fields.
        return Boolean.valueOf(this.isSampled).hashCode() + (this.drawable.hashCode() * 31);
    }
}
