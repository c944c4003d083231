/*
 * Wraps one call of ChatTitle.ChatTitleContent in a two-argument function object. It captures the
 * state, view model, enabled flag and flags, and takes the composer from each invoke, so the title
 * can be drawn again with the same inputs.
 */
package ai.chat.ui;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import ai.chat.viewmodel.AIChatsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChatHeaderLambda implements Function2 {
    public final boolean enabled;
    public final k1_2 state;
    public final AIChatsViewModel viewModel;
    public final int flags;

    public ChatHeaderLambda(int flags, k1_2 state, AIChatsViewModel viewModel, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set on the stored flags before they reach u_2.a. For example, stored
        // flags 6 become 7, and 7 stays 7.
        int updatedFlags = u_2.a(this.flags | 1);
        ChatTitle.ChatTitleContent(updatedFlags, composer, this.state, this.viewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
