/*
 * Tab click action. Each invoke launches a ScrollPagerEffect for the stored index in the given
 * scope and returns Unit at once, without waiting for the scroll.
 */
package app.blocker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchToggleAction implements Function0 {
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState selection;
    public final int index;

    public LaunchToggleAction(CoroutineScope scope, androidx.compose.foundation.pager.PagerState selection, int index) {
        this.scope = scope;
        this.selection = selection;
        this.index = index;
    }

    @Override
    public Object invoke() {
        ScrollPagerEffect effect = new ScrollPagerEffect(selection, index, null);
        // The default start mode schedules the effect immediately, and repeated taps launch
        // separate coroutines.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
