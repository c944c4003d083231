/*
 * A click callback that switches the chat to o4-mini. It sets the display name state, picks the
 * logo icon from the premium flag, and dispatches a change intent with the model id and the
 * display name.
 */
package ai.chat.actions;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.compose.runtime.MutableState;

import app.icons.IconResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectO4MiniAction implements Function0 {
    public final AIChatsViewModel dispatcher;
    /**
     * Receives the chosen logo's resource id.
     */
    public final androidx.compose.runtime.MutableIntState limitState;
    public final MutableState modelName;
    public final boolean premium;

    public SelectO4MiniAction(boolean z, AIChatsViewModel aIChatsViewModel, MutableState mutableState, androidx.compose.runtime.MutableIntState imageVectorSource) {
        this.premium = z;
        this.dispatcher = aIChatsViewModel;
        this.modelName = mutableState;
        this.limitState = imageVectorSource;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = modelName;
        mutableState.setValue("GPT o4 mini");
        // When premium is true the white OpenAI logo is used; otherwise the regular one is used.
        IconResource icons = !premium ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE;
        this.limitState.setIntValue(icons.resId);
        // The name is read back from the state just written, so the intent carries "GPT o4 mini".
        dispatcher.onEvent(new AiChatIntent.ChangeChatAIModel("o4-mini", (String) mutableState.getValue()));
        return Unit.INSTANCE;
    }
}
