/*
 * Declares chat storage and prompt operations as Kotlin suspend functions seen from Java. Each
 * method that takes a Continuation returns either its result or the coroutine-suspended marker.
 * The observe and search methods instead return Flows of chat lists.
 */
package ai.chat.repository2;










import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

import java.util.List;

public interface AIChatRepository {
    Object clearChats(Continuation<? super List<AIChat>> continuation);

    Object deleteAllChats(Continuation<? super Unit> continuation);

    /**
     * The chat id is an int here but a String in getChatById and setChatPinned, so callers must
     * pass it in the form each method takes.
     */
    Object deleteChatById(int chatId, Continuation<? super AIChat> continuation);

    Object getChatById(String chatId, Continuation<? super List<AIChat>> continuation);

    Object insertChat(AIChat chat, Continuation<? super Unit> continuation);

    Flow<List<AIChat>> observeArchivedChats();

    Flow<List<AIChat>> observeChats();

    Object renameChat(String name, Continuation<? super Unit> continuation);

    Object saveChat(AIChat chat, Continuation<? super Unit> continuation);

    Flow<List<AIChat>> searchChats(String query);

    Object sendPrompt(String prompt, boolean cleaned, boolean archived, Continuation<? super Unit> continuation);

    Object setChatPinned(String chatId, boolean pinned, Continuation<? super Unit> continuation);

    Object updateChat(AIChat chat, Continuation<? super Unit> continuation);
}
