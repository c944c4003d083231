/*
 * Each static method here performs a single Android framework call or field assignment and adds no
 * checks of its own.
 */
package eventsystem;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.media.AudioFocusRequest;

import app.di3.BaseApplication;

/** Static wrappers around newer platform APIs. */
public final class AndroidApiCompat {
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // The 1 given to the builder is the focus-gain type that the request will ask for.
        return new AudioFocusRequest.Builder(1);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    public static void clearFontVariationSettings(Paint paint) {
        // Passing null removes any font variation settings from the paint.
        paint.setFontVariationSettings(null);
    }

    public static void startForegroundService(BaseApplication context, Intent intent) {
        context.startForegroundService(intent);
    }
}
