/*
 * Groups three single-call platform helpers: looking up a notification channel by a fixed ID,
 * building a FileSystemException for a failed multi-file delete, and clipping a rectangle out of a
 * Canvas.
 */
package app.blocker.viewmodel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.nio.file.FileSystemException;

public final class PlatformCompat {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static FileSystemException newDeleteFailure(String msg) {
        // msg goes into the file slot and the other file is null. The reason text points to
        // suppressed exceptions, so the individual failures belong on this exception through
        // addSuppressed.
        return new FileSystemException(msg, null, "failed to delete one or more files; see suppressed exceptions for details");
    }

    public static void clipOutArea(Canvas canvas, RectF rectF) {
        // Canvas.clipOutRect needs API level 26 or later.
        canvas.clipOutRect(rectF);
    }
}
