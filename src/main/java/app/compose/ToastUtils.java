package app.compose;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short or long toast with a string resource. The text is read through the second context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, int messageRes, Context resources, int duration) {
        Toast.makeText(context, resources.getString(messageRes), duration).show();
    }

    public static void show(Context context, int messageRes, Context resources, int duration) {
        showToast(context, messageRes, resources, duration);
    }
}
