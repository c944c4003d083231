package app.chat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import O0.x1_2;

import t0.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that starts work in scope and returns without waiting for it.
 */
public final class ScopedLaunchAction implements Function0 {

    public final CoroutineScope scope;

    public final x1_2 actionCallback;

    public final m stateHolder;

    public final O.b_2 pagerState;

    public final int index;

    public ScopedLaunchAction(CoroutineScope coroutineScope, x1_2 actionCallback, m stateHolder, O.b_2 pagerState, int i) {
        this.scope = coroutineScope;
        this.actionCallback = actionCallback;
        this.stateHolder = stateHolder;
        this.pagerState = pagerState;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // A fresh coroutine object per invocation, so repeated calls start independent runs.
        SelectorDismissCoroutine selectorDismissCoroutine = new SelectorDismissCoroutine(this.actionCallback, this.stateHolder, this.pagerState, this.index, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, selectorDismissCoroutine);
        return Unit.INSTANCE;
    }
}
