/*
 * A no-argument callback whose action depends on kind. Kind 0 opens the auto-start settings. If
 * that throws, it falls back to the system app-details page for this package. Any other kind opens
 * SubscriptionActivity. It always returns Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ContextExtKt;
import app.resources.AppUtils;

import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSettingsOrSubscriptionAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for settings, any other value for the subscription screen.
     */
    public final int kind;
    public final Context $context;

    public AppSettingsOrSubscriptionAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.$context;
                try {
                    // Any Exception thrown here, not just a missing screen, sends control to the
                    // fallback.
                    AppUtils.openAutoStartSettings(context);
                    break;
                } catch (Exception unused) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The URI built from the scheme "package" and this app's package name points
                    // the system details screen at this app.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    break;
                }
            default:
                ContextExtKt.openActivity(this.$context, SubscriptionActivity.class);
                break;
        }
        return Unit.INSTANCE;
    }
}
