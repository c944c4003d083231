/*
 * A no-argument callback that starts a coroutine in the captured scope, running ScrollToPageAction
 * with the keyboard controller, focus manager, pager state and page index it holds. The coroutine
 * uses no extra context and the default start mode, and the call returns Unit without waiting for
 * the coroutine.
 */
package app.chat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

public final class ScopedLaunchAction implements Function0 {

    public final CoroutineScope scope;

    public final SoftwareKeyboardController actionCallback;

    public final FocusManager stateHolder;

    public final PagerState pagerState;

    /**
     * This is the target page passed to ScrollToPageAction; nothing in this class checks it
     * against the pager's page count.
     */
    public final int index;

    public ScopedLaunchAction(CoroutineScope coroutineScope, SoftwareKeyboardController actionCallback, FocusManager stateHolder, PagerState pagerState, int i) {
        this.scope = coroutineScope;
        this.actionCallback = actionCallback;
        this.stateHolder = stateHolder;
        this.pagerState = pagerState;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // A new coroutine body is built on every call, so repeated calls each launch their own
        // coroutine.
        ScrollToPageAction selectorDismissCoroutine = new ScrollToPageAction(this.actionCallback, this.stateHolder, this.pagerState, this.index);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, selectorDismissCoroutine);
        return Unit.INSTANCE;
    }
}
