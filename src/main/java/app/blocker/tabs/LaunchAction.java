/*
 * Click handler that calls TabScrollKt.launchScrollToTab to move a pager to one fixed tab index.
 * It passes along the coroutine scope, keyboard controller and focus manager captured at
 * construction.
 */
package app.blocker.tabs;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;

public final class LaunchAction implements kotlin.jvm.functions.Function0
{
    public final CoroutineScope scope;
    public final androidx.compose.ui.platform.SoftwareKeyboardController callback;
    public final androidx.compose.ui.focus.FocusManager holder;
    public final PagerState pagerState;
    /**
     * Set once, so every call of the same action targets the same tab and each tab needs its own
     * action.
     */
    public final int index;

    public LaunchAction(CoroutineScope scope, androidx.compose.ui.platform.SoftwareKeyboardController callback, androidx.compose.ui.focus.FocusManager holder, PagerState pagerState, int index)
    {
        this.scope = scope;
        this.callback = callback;
        this.holder = holder;
        this.pagerState = pagerState;
        this.index = index;
    }

    @Override
    public final Object invoke()
    {
        TabScrollKt.launchScrollToTab(this.scope, this.callback, this.holder, this.pagerState, this.index);
        return Unit.INSTANCE;
    }
}
