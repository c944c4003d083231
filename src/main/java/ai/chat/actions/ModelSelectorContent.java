/*
 * A Compose restart callback that calls renderChatItem again with the arguments captured at the
 * first draw: the item index, the chat, the selected model and tier states, the enabled flag, the
 * chats view model and the files view model.
 */
package ai.chat.actions;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.chat.events.FilesViewModel;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelSelectorContent implements Function2 {
    public final int index;
    public final Chat chat;
    public final AIChatsViewModel dispatcher;
    public final boolean enabled;
    public final FilesViewModel navigator;
    public final State selectedModel;
    public final State selectedTier;
    /**
     * These are the flags from the original call. Bit 0 is ORed in on each rerun before
     * updateChangedFlags adjusts them; for example, 4 becomes 5.
     */
    public final int changedFlags;

    public ModelSelectorContent(int i, Chat chat, State state, State state2, boolean z, AIChatsViewModel aIChatsViewModel, FilesViewModel filesViewModel, int i2) {
        this.index = i;
        this.chat = chat;
        this.selectedModel = state;
        this.selectedTier = state2;
        this.enabled = z;
        this.dispatcher = aIChatsViewModel;
        this.navigator = filesViewModel;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are passed in the same order as the constructor's, so a change to the
        // composable's signature must be made in both places.
        ChatMessageComposables.renderChatItem(index, chat, selectedModel, selectedTier, enabled, dispatcher, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
