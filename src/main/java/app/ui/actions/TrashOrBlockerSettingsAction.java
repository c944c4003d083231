/*
 * A no-argument callback chosen by kind. Kind 0 opens PermissionSettingsActivity with the extra
 * "direction" set to "appblocker". Any other kind opens TrashActivity.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ContextExtKt;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashActivity;
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrashOrBlockerSettingsAction implements Function0 {
    public final int kind;
    public final Context $context;

    public TrashOrBlockerSettingsAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.$context;
                // An explicit Intent is built here, instead of using openActivity as the other
                // branch does, so the extra can be attached before starting.
                Intent intent = new Intent(context, (Class<?>) PermissionSettingsActivity.class);
                intent.putExtra("direction", "appblocker");
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                ContextExtKt.openActivity(this.$context, TrashActivity.class);
                return Unit.INSTANCE;
        }
    }
}
