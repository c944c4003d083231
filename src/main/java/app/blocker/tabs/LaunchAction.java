package app.blocker.tabs;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

/**
 * Click handler for one tab. index is fixed when the handler is created.
 */
public final class LaunchAction implements kotlin.jvm.functions.Function0
{
    public final CoroutineScope scope;
    public final androidx.compose.ui.platform.SoftwareKeyboardController callback;
    public final androidx.compose.ui.focus.FocusManager holder;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int index;

    public LaunchAction(CoroutineScope scope, androidx.compose.ui.platform.SoftwareKeyboardController callback, androidx.compose.ui.focus.FocusManager holder, androidx.compose.foundation.pager.PagerState pagerState, int index)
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
        TabScreenEffectCoroutine task = new TabScreenEffectCoroutine(this.callback, this.holder, this.pagerState, this.index, null);
        // Each invoke starts a new coroutine in scope; earlier ones are not cancelled here.
        BuildersKt.launch$default(this.scope, null, null, task, 3, null);
        return Unit.INSTANCE;
    }
}
