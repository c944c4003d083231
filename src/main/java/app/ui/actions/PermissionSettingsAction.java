/*
 * A no-argument callback chosen by kind. Kind 0 tries openAppDetails, and if that throws it opens
 * the system app-details page for this package. Any other kind opens PermissionSettingsActivity.
 * Both paths return Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ContextExtKt;
import app.ui.actions.PermissionListPartsKt;

import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionSettingsAction implements Function0 {
    public final int kind;
    public final Context $context;

    public PermissionSettingsAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.$context;
                try {
                    // Any Exception from this call triggers the fallback, so kind 0 still reaches
                    // some settings page.
                    PermissionListPartsKt.openAppDetails(context);
                } catch (Exception unused) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" URI ties the generic details action to this app's own entry.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                ContextExtKt.openActivity(this.$context, PermissionSettingsActivity.class);
                return Unit.INSTANCE;
        }
    }
}
