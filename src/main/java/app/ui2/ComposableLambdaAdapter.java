/*
 * A restart block that Compose stores for a composable and calls to recompose it with its earlier
 * arguments. kind chooses the target: 0 reruns ContentPlaceholder with an FCoinMarketViewModel,
 * and any other value runs SettingsDialog with a SubscriptionViewModel. The stored viewModel must
 * match the kind, or the cast fails.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.billing.FCoinMarketViewModel;
import app.billing.subscription.SubscriptionViewModel;
import app.ui.dialog2.SettingsDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaAdapter implements Function2 {

    /**
     * The changed flags from the original call, reused on every restart.
     */
    public final int changed;
    public final ViewModel viewModel;
    // Selects which composable this restart block calls
    public final int kind;

    public ComposableLambdaAdapter(ViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FCoinMarketViewModel fCoinMarketViewModel = (FCoinMarketViewModel) this.viewModel;
                // Setting bit 0 of the saved flags makes the composable execute on the restart
                // instead of skipping.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentPlaceholderKt.ContentPlaceholder(fCoinMarketViewModel, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.viewModel;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsDialogs.SettingsDialog(subscriptionViewModel, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
