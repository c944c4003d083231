/*
 * A no-argument callback chosen by kind. Kind 0 tries openAppDetails, and if that throws it opens
 * the system app-details page for this package. Any other kind opens SettingsActivity. Both paths
 * return Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ContextExtKt;

import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final Context $context;

    public SettingsAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.$context;
                try {
                    // Any Exception here triggers the fallback rather than propagating to the
                    // caller.
                    PermissionListPartsKt.openAppDetails(context);
                } catch (Exception unused) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" URI scopes the details screen to this app.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                ContextExtKt.openActivity(this.$context, SettingsActivity.class);
                return Unit.INSTANCE;
        }
    }
}
