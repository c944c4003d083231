/*
 * Switches the chat model when invoked: variant 0 selects the mini model and any other variant the
 * full one. Each branch writes the display name into modelName and stores the white logo resource
 * id in tierState for premium users, the plain one otherwise. It then sends ChangeChatAIModel with
 * the model id and the name read back from modelName, so the event matches the state just written.
 */
package aichat.content;

import kotlin.jvm.functions.Function0;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import app.icons.IconResource.OpenAILogo;
import app.icons.IconResource.OpenAILogoWhite;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ModelSelectionAction implements Function0 {
    public final int variant;
    public final boolean isPremium;
    public final AIChatsViewModel eventSink;
    public final MutableState modelName;
    public final MutableIntState tierState;

    public ModelSelectionAction(boolean isPremium, AIChatsViewModel eventSink, MutableState modelName, MutableIntState tierState, int variant) {
        this.variant = variant;
        this.isPremium = isPremium;
        this.eventSink = eventSink;
        this.modelName = modelName;
        this.tierState = tierState;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so variants such as 1, 2 or -1 all take the default branch.
        switch (this.variant) {
            case 0:
                MutableState miniName = modelName;
                miniName.setValue("GPT 4.1 mini");
                // isPremium true picks the white logo; false picks the plain one.
                int resId = (!isPremium ? OpenAILogo.INSTANCE : OpenAILogoWhite.INSTANCE).resId;
                tierState.setIntValue(resId);
                eventSink.onEvent(new AiChatIntent.ChangeChatAIModel("gpt-4.1-mini", (String) miniName.getValue()));
                return Unit.INSTANCE;
            default:
                MutableState fullName = modelName;
                fullName.setValue("GPT 4.1");
                int resId2 = (!isPremium ? OpenAILogo.INSTANCE : OpenAILogoWhite.INSTANCE).resId;
                tierState.setIntValue(resId2);
                eventSink.onEvent(new AiChatIntent.ChangeChatAIModel("gpt-4.1", (String) fullName.getValue()));
                return Unit.INSTANCE;
        }
    }
}
