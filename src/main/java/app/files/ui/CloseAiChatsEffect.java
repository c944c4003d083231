package app.files.ui;

import androidx.compose.runtime.MutableState;

import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;

/**
 * Closes the file window opened from the AI chats: clears its open flag, then the files view
 * model's open-file signal.
 */
public final class CloseAiChatsEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState openAiChat;
    public final FilesViewModel filesViewModel;

    public CloseAiChatsEffect(MutableState openAiChat, FilesViewModel filesViewModel, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.openAiChat = openAiChat;
        this.filesViewModel = filesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloseAiChatsEffect(openAiChat, filesViewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseAiChatsEffect) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.openAiChat.setValue(Boolean.FALSE);
        this.filesViewModel.onEvent(new AiChatEvent.OpenFileSignal(false));
        return kotlin.Unit.INSTANCE;
    }
}
