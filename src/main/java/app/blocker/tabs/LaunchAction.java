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
    public final O0.x1_2 callback;
    public final t0.m holder;
    public final O.b_2 pagerState;
    public final int index;

    public LaunchAction(CoroutineScope scope, O0.x1_2 callback, t0.m holder, O.b_2 pagerState, int index)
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
