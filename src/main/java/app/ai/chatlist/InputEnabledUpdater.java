/*
 * Tells the chats view model, through a title status event, whether the input text field is empty.
 * invoke asks create for a copy bound to a new continuation, then runs its body directly; the body
 * checks the text length, sends status true when it is zero and false otherwise, and returns Unit
 * without suspending.
 */
package app.ai.chatlist;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatScreenKt$AIChatScreen$3$1", f = "AIChatScreen.kt", l = {}, m = "invokeSuspend")
public final class InputEnabledUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read-only here: the body looks at the current text's length and nothing else.
    public final MutableState<TextFieldValue> inputText;
    public final AIChatsViewModel viewModel;

    public InputEnabledUpdater(MutableState<TextFieldValue> mutableState, AIChatsViewModel aIChatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.inputText = mutableState;
        this.viewModel = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy shares the same text state and view model; the coroutine scope argument is
        // dropped.
        return (Continuation<Unit>) (Continuation) new InputEnabledUpdater(inputText, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InputEnabledUpdater updater = (InputEnabledUpdater) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int length = inputText.getValue().getText().length();
        AIChatsViewModel aIChatsViewModel = viewModel;
        // Example: an empty field sends true, while "x" (length 1) or a single space sends false.
        if (length > 0) {
            aIChatsViewModel.onEvent(new AiChatIntent.RemoteAIChatTitleStatus(false));
        } else {
            aIChatsViewModel.onEvent(new AiChatIntent.RemoteAIChatTitleStatus(true));
        }
        return Unit.INSTANCE;
    }
}
