/*
 * Copies the name of the single AI chat held in the observed chat state into the title text field.
 * create builds a fresh copy holding the same title state and chat state, invoke runs that copy's
 * body immediately, and the body reads the state once, writes the title only when a chat exists
 * with a non-empty name, and returns Unit without suspending.
 */
package app.ai.chatlist;

import ai.chat.viewmodel.AIChatState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;
import app.noteeditor.ui.TextFieldValuesKt;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatScreenKt$AIChatScreen$4$1", f = "AIChatScreen.kt", l = {}, m = "invokeSuspend")
public final class ChatNameTitleSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<AIChatState> chatState;
    public final MutableState<TextFieldValue> titleState;

    // The title state comes first and the chat state second, and create passes them back in that
    // same order.
    public ChatNameTitleSync(MutableState<TextFieldValue> mutableState, State<AIChatState> state, Continuation continuation) {
        super(2, continuation);
        this.chatState = state;
        this.titleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        State<AIChatState> state = chatState;
        return (Continuation<Unit>) (Continuation) new ChatNameTitleSync(titleState, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatNameTitleSync) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AIChat aiChat = chatState.getValue().getAiChatSingle();
        // A null chat or an empty name leaves the title field holding whatever it had, so an
        // unnamed chat never blanks it.
        if (aiChat != null && aiChat.getChatName().length() > 0) {
            TextFieldValue textFieldValue = TextFieldValuesKt.textFieldValueOf(aiChat.getChatName());
            titleState.setValue(textFieldValue);
        }
        return Unit.INSTANCE;
    }
}
