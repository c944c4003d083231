package aichat;

import Ui.S_2;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

import app.aichat.InvokeAllContinuation;
import app.aichat.InvokeContinuation;

import app.chat2.GetAIChatIdInvokeContinuation;

import app.chat3.AiChatsInvokeAllContinuation;

import aichat.usecase.InsertAIChatContinuation;

import app.usecase.chat.UpdateAIChatInvokeAllCleanedAndArchiveContinuation;
import app.usecase.chat.UpdateAIChatInvokeAllCleanedContinuation;
import app.usecase.chat.UpdateAIChatInvokeContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Methods returning Object are Kotlin suspend functions seen from Java: the last argument is the
 * caller's continuation, and the return value is either the result or the suspension marker.
 */
public interface AIChatRepository {
    Object deleteChat(AIChat chat, InvokeContinuation continuation);

    Object updateAllCleanedAndArchive(String id, boolean cleaned, boolean archived, UpdateAIChatInvokeAllCleanedAndArchiveContinuation continuation);

    S_2 getChatsFlow();

    Object deleteAllChats(String id, InvokeAllContinuation continuation);

    S_2 getAllChatsFlow();

    Object getAllChats(AiChatsInvokeAllContinuation continuation);

    S_2 getChatFlow(String id);

    Object insertChat(AIChat chat, InsertAIChatContinuation continuation);

    /**
     * Unlike the other lookups, this one takes an int id.
     */
    Object getChatById(int id, GetAIChatIdInvokeContinuation continuation);

    Object findChat(String id, ContinuationImpl continuation);

    Object updateChat(AIChat chat, UpdateAIChatInvokeContinuation continuation);

    Object updateAllCleaned(String id, boolean cleaned, UpdateAIChatInvokeAllCleanedContinuation continuation);
}
