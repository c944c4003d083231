/*
 * Adapts AIChatContent to a two-argument callback. invoke takes the Composer and an Integer,
 * discards the Integer after a cast, and recomposes AIChatContent with the captured model name,
 * subscription state, files state and both view models.
 */
package aichat.content;

import Fi.Function2;

import ai.chat.viewmodel.AIChatsViewModel;

import app.chat.events.FilesViewModel;

import c0.Composer;
import c0.MutableState;
import c0.RecomposeScopeImplKt;
import c0.State;

import ri.Unit;

public final class SettingsComposeLambda implements Function2 {
    public final MutableState modelName;
    public final State subscriptionState;
    public final State filesState;
    public final AIChatsViewModel viewModel;
    public final FilesViewModel filesViewModel;

    public SettingsComposeLambda(MutableState modelName, State subscriptionState, State filesState, AIChatsViewModel viewModel, FilesViewModel filesViewModel, int i) {
        this.modelName = modelName;
        this.subscriptionState = subscriptionState;
        this.filesState = filesState;
        this.viewModel = viewModel;
        this.filesViewModel = filesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The cast above throws if the second argument is not an Integer, and getClass throws on
        // null. The flags come from the constant 7, not from that argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        AIChatContentKt.AIChatContent(modelName, subscriptionState, filesState, viewModel, filesViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
