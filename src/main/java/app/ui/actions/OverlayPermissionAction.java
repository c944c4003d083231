/*
 * A no-argument callback chosen by kind. Kind 0 opens the system overlay-permission screen. Any
 * other kind shows a message from a string resource.
 */
package app.ui.actions;

import app.compose.animation.StringFormatter;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayPermissionAction implements Function0 {
    public final int kind;
    public final Context $context;

    public OverlayPermissionAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // No package URI is set on this intent, so it names no particular app.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                Context context = this.$context;
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Context context2 = this.$context;
                StringFormatter.showMessage(context2, 2131887368, context2, 0);
                return Unit.INSTANCE;
        }
    }
}
