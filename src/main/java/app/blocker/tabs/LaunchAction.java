package app.blocker.tabs;

import Ri.G_2;
import Ri.h0_2;
import ri.F_2;

/**
 * Click handler for one tab. index is fixed when the handler is created.
 */
public final class LaunchAction implements Fi.a_2
{
    public final G_2 scope;
    public final O0.x1_2 callback;
    public final t0.m holder;
    public final O.b_2 pagerState;
    public final int index;

    public LaunchAction(G_2 scope, O0.x1_2 callback, t0.m holder, O.b_2 pagerState, int index)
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
        h0_2.c(this.scope, null, null, task, 3);
        return F_2.a;
    }
}
