/*
 * When invoked, sets the shared model-name state to a fixed display name and stores a logo
 * resource id in tierState: the white logo for premium users, the plain one otherwise. It then
 * sends ChangeChatAIModel to the view model with the fixed model id and the display name read back
 * from the state.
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

public final class DallE3Action implements Function0 {
    public final AIChatsViewModel eventSink;
    public final MutableState modelName;
    public final MutableIntState tierState;
    public final boolean isPremium;

    public DallE3Action(boolean isPremium, AIChatsViewModel eventSink, MutableState modelName, MutableIntState tierState) {
        this.isPremium = isPremium;
        this.eventSink = eventSink;
        this.modelName = modelName;
        this.tierState = tierState;
    }

    @Override
    public final Object invoke() {
        MutableState name = modelName;
        name.setValue("DALL-E 3");
        // tierState receives this resource id here, not a tier count.
        int resId = (!isPremium ? OpenAILogo.INSTANCE : OpenAILogoWhite.INSTANCE).resId;
        tierState.setIntValue(resId);
        eventSink.onEvent(new AiChatIntent.ChangeChatAIModel("dall-e-3", (String) name.getValue()));
        return Unit.INSTANCE;
    }
}
