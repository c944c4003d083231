/*
 * Opens one of two activities from a captured Context through StringFormatter.startActivity. Kind
 * 0 opens the coin market activity, and every other kind opens the archive activity.
 */
package app.settings;

import android.content.Context;
import app.compose.animation.StringFormatter;
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.views.ArchiveActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenActivityAction implements Function0 {
    public final int kind;
    public final Context context;

    public OpenActivityAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StringFormatter.startActivity(this.context, FCoinMarketActivity.class);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, including a negative value, opens the archive, so a new
            // destination needs its own case above this one.
            default: {
                StringFormatter.startActivity(this.context, ArchiveActivity.class);
                return Unit.INSTANCE;
            }
        }
    }
}
