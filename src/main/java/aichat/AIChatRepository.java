/*
 * Declares the store for AI chat records: suspend-style calls that take a Continuation and return
 * Object for one-shot reads and writes, and Flow getters for chat lists that can be observed as
 * they change.
 */
package aichat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;







public interface AIChatRepository {
    Object deleteChat(AIChat chat, Continuation<? super Unit> continuation);

    Object updateAllCleanedAndArchive(String id, boolean cleaned, boolean archived, Continuation<? super Unit> continuation);

    Flow<List<AIChat>> getChatsFlow();

    Object deleteAllChats(String id, Continuation<? super Unit> continuation);

    Flow<List<AIChat>> getAllChatsFlow();

    Object getAllChats(Continuation<? super List<AIChat>> continuation);

    Flow<List<AIChat>> getChatFlow(String id);

    Object insertChat(AIChat chat, Continuation<? super Long> continuation);

    /**
     * Unlike the other lookups, which key on a String id, this one takes an int id.
     */
    Object getChatById(int id, Continuation<? super AIChat> continuation);

    Object findChat(String id, Continuation<? super List<AIChat>> continuation);

    Object updateChat(AIChat chat, Continuation<? super Unit> continuation);

    Object updateAllCleaned(String id, boolean cleaned, Continuation<? super Unit> continuation);
}
