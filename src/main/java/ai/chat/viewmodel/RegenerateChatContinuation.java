/*
 * Suspend lambda that rolls a chat conversation back to a given message so it can be regenerated.
 * It first writes the chosen Chat into the UI state, then rebuilds the live chat list from that
 * state. Messages before the one whose timestamp matches are kept, and the match is kept only when
 * it is a user message. Every message after the match is dropped, and its files and thumbnails are
 * removed from disk. The rebuilt list goes back into the state in a second update, and the whole
 * run completes without suspending.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.domain.model.files.Files;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$regenerateAICreateChat$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegenerateChatContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Message to regenerate from; it is matched against the list by timestamp alone.
    public final Chat $chat;
    public final AIChatsViewModel this$0;

    public RegenerateChatContinuation(Chat chat, AIChatsViewModel aIChatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$chat = chat;
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegenerateChatContinuation(this.$chat, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegenerateChatContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableState mutableStateFlow = this.this$0.uiStateFlow;
        ResultKt.throwOnFailure(obj);
        Chat chat = this.$chat;
        // Read once before anything changes; equality with this value is the only test used to
        // find the message in the list.
        long timeStamp = chat.getTimeStamp();
        // The body is emptied on the Chat object itself, so any other holder of this same object
        // sees the empty body as well.
        if (!chat.isUser()) {
            chat.setBody("");
        }
        // The chat goes into the state before the list is rebuilt, and the list read next comes
        // from this updated state.
        mutableStateFlow.setValue(AIChatState.copy((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, chat, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -131073, 4095));
        List<Chat> list = ((AIChatState) mutableStateFlow.getValue()).getChatListLive();
        ArrayList arrayList = new ArrayList();
        // Turns true at the first timestamp match and stays true, which splits the walk into
        // kept-before and dropped-after parts.
        boolean z = false;
        for (Chat chat2 : list) {
            if (chat2.getTimeStamp() == timeStamp) {
                // Adds the captured chat, not chat2, and only for a user message. Example: with
                // list u1, a1, u2, a2 and chat = a1 the result is u1; with chat = u2 it is u1, a1,
                // u2. If several entries share the timestamp, a user chat is added once per match;
                // if none match, the list is kept whole and no file is deleted.
                if (chat.isUser()) {
                    arrayList.add(chat);
                }
                z = true;
            } else if (!z) {
                arrayList.add(chat2);
            } else {
                // Later messages are dropped; their attached files and thumbnails are deleted.
                Iterable<Files> files = chat2.getFiles();
                // A message whose files are null contributes an empty list here, so it is dropped
                // without any deletion.
                Collection emptyList = EmptyList.INSTANCE;
                if (files != null) {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
                    Iterator<Files> it = files.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(it.next().getFilesURI());
                    }
                    emptyList = arrayList2;
                }
                Iterable<Files> files2 = chat2.getFiles();
                Collection emptyList2 = EmptyList.INSTANCE;
                if (files2 != null) {
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(files2, 10));
                    Iterator<Files> it2 = files2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(it2.next().getThumbnailURI());
                    }
                    emptyList2 = arrayList3;
                }
                try {
                    // Null paths and paths with no existing file are skipped. The try covers a
                    // single message, so an exception stops only that message's remaining
                    // deletions; it is printed and the walk moves on.
                    Iterator it3 = CollectionsKt.plus(emptyList, emptyList2).iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        String str = (String) next;
                        File file = str != null ? new File(str) : null;
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Writes the new list built during the walk; the list that was read is never changed, only
        // replaced.
        mutableStateFlow.setValue(AIChatState.copy((AIChatState) mutableStateFlow.getValue(), null, null, null, arrayList, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -9, -1, 4095));
        return Unit.INSTANCE;
    }
}
