/*
 * Captures everything the trash sheet is called with: the selected trash item, an Android Context,
 * the TrashViewModel, the navController and scaffoldState values, the dismiss target, an enabled
 * flag and the top and bottom padding. Each time it is invoked with a Composer, it passes these
 * unchanged into TrashSheetKt.showTrashSheet.
 */
package app.actions2;

import X.X0_2;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.events.EventSystemViewModel;
import trash.item.TrashItem;
import trash.state.TrashViewModel;
import c0.t0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentAction implements Function2 {
    public final TrashItem config;
    public final Context context;
    public final TrashViewModel viewModel;
    public final X0_2 navController;
    public final t0_2 scaffoldState;
    public final EventSystemViewModel onDismiss;
    public final boolean enabled;
    /**
     * The two paddings are forwarded as raw floats in the same order, top before bottom, so
     * swapping the constructor arguments swaps them in the call.
     */
    public final float topPadding;
    public final float bottomPadding;

    public ThemedContentAction(TrashItem config, Context context, TrashViewModel viewModel, X0_2 navController, t0_2 scaffoldState, EventSystemViewModel onDismiss, boolean enabled, float topPadding, float bottomPadding, int flags) {
        this.config = config;
        this.context = context;
        this.viewModel = viewModel;
        this.navController = navController;
        this.scaffoldState = scaffoldState;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The mask is built from 4097 rather than 1; the value of the incoming mask is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(4097);
        TrashSheetKt.showTrashSheet(this.config, this.context, this.viewModel, this.navController, this.scaffoldState, this.onDismiss, this.enabled, this.topPadding, this.bottomPadding, composer, changed);
        return Unit.INSTANCE;
    }
}
