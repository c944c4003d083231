/*
 * Wraps one call of EarningsPanel.renderEarningsPanel in a two-argument function object. The
 * state, view model, expanded flag and timestamp are captured once, and each invoke supplies only
 * the composer, so the panel can be rendered again with the same inputs.
 */
package ai.chat.ui;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import ai.chat.viewmodel.AIChatsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChatContentLambda implements Function2 {
    public final k1_2 state;
    public final AIChatsViewModel viewModel;
    public final boolean expanded;
    public final long timestamp;

    public ChatContentLambda(k1_2 state, AIChatsViewModel viewModel, boolean expanded, long timestamp, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.expanded = expanded;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Integer) changedArg).getClass();
        // The integer passed to invoke is never used. The last render argument is always u_2.a(1),
        // whatever the caller sends.
        int flags = u_2.a(1);
        EarningsPanel.renderEarningsPanel(this.state, this.viewModel, this.expanded, this.timestamp, composer, flags);
        return Unit.INSTANCE;
    }
}
