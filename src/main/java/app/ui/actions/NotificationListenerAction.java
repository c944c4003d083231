/*
 * A no-argument callback chosen by kind. Kind 0 opens the notification-listener settings. From API
 * 30 it goes straight to the detail page for NotificationService; below that it opens the general
 * listener list. Any other kind shows a message from a string resource. Every path returns Unit.
 */
package app.ui.actions;

import app.compose.animation.StringFormatter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationListenerAction implements Function0 {
    public final int kind;
    public final Context $context;

    public NotificationListenerAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = Build.VERSION.SDK_INT;
                Context context = this.$context;
                // The detail-settings action and its component-name extra exist only from API 30,
                // so older versions get the general listener screen.
                if (i >= 30) {
                    ComponentName componentName = new ComponentName(context.getPackageName(), NotificationService.class.getName());
                    Intent intent = new Intent(new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS"));
                    // flattenToString gives "package/class", the form this extra expects for
                    // identifying the listener.
                    intent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", componentName.flattenToString());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
                return Unit.INSTANCE;
            default:
                Context context2 = this.$context;
                // The context serves both as the first and third arguments to showMessage.
                StringFormatter.showMessage(context2, 2131887368, context2, 0);
                return Unit.INSTANCE;
        }
    }
}
