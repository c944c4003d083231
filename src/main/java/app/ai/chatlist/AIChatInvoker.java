/*
 * Redraws the AI chat list screen as a two-argument function Compose can call back: it keeps the
 * chats view model, the event system view model, a State and the home view model, and on each call
 * passes them with the given Composer to AIChatListScreen, then returns Unit.
 */
package app.ai.chatlist;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.home.state.HomeViewModel;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AIChatInvoker implements Function2 {

    public final AIChatsViewModel viewModel;
    public final EventSystemViewModel navigator;
    public final State state;
    public final HomeViewModel resources;

    public AIChatInvoker(AIChatsViewModel viewModel, EventSystemViewModel navigator, State state, HomeViewModel resources, int changed) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.state = state;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj, Object integer) {
        Composer composer = (Composer) obj;
        ((Integer) integer).intValue();
        // The changed flags handed to the screen come from the constant 1 run through
        // updateChangedFlags, not from the incoming int.
        int nAffectChild = RecomposeScopeImplKt.updateChangedFlags(1);
        AIChatListScreenKt.AIChatListScreen(viewModel, navigator, state, resources, composer, nAffectChild);
        return Unit.INSTANCE;
    }
}
