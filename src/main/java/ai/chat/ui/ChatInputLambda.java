/*
 * Wraps one call of ChatHeader.ChatHeaderContent in a two-argument function object. It captures
 * the state, view model, enabled flag and flags, and takes only the composer from each invoke, so
 * the header can be drawn again with the same inputs.
 */
package ai.chat.ui;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import ai.chat.viewmodel.AIChatsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChatInputLambda implements Function2 {
    public final k1_2 state;
    public final boolean enabled;
    public final AIChatsViewModel viewModel;
    public final int flags;

    public ChatInputLambda(int flags, k1_2 state, AIChatsViewModel viewModel, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is ORed into the stored flags before u_2.a is applied. For example, flags 0
        // become 1.
        int updatedFlags = u_2.a(this.flags | 1);
        ChatHeader.ChatHeaderContent(updatedFlags, composer, this.state, this.viewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
