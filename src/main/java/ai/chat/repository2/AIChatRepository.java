package ai.chat.repository2;

import app.aichat.InvokeAllContinuation;

import app.aichat.InvokeContinuation;

import app.chat2.GetAIChatIdInvokeContinuation;

import app.chat3.AiChatsInvokeAllContinuation;

import aichat.usecase.InsertAIChatContinuation;

import app.usecase.chat.UpdateAIChatInvokeAllCleanedAndArchiveContinuation;

import app.usecase.chat.UpdateAIChatInvokeAllCleanedContinuation;

import app.usecase.chat.UpdateAIChatInvokeContinuation;

import app.vacuum.ai.VacuumAIChatsContinuation;

import Ui.g_2;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;

import java.util.List;

/**
 * Storage contract for AI chats. Methods returning Object take a continuation last and complete
 * through it, while the observe and search methods return a value directly.
 */
public interface AIChatRepository {
    Object clearChats(AiChatsInvokeAllContinuation continuation);

    Object deleteAllChats(VacuumAIChatsContinuation continuation);

    /**
     * deleteChatById takes an int id, but getChatById and setChatPinned take a String id, so
     * callers must pass the type each method declares.
     */
    Object deleteChatById(int chatId, GetAIChatIdInvokeContinuation continuation);

    Object getChatById(String chatId, xi.c_2 continuation);

    Object insertChat(AIChat chat, InvokeContinuation continuation);

    g_2<List<AIChat>> observeArchivedChats();

    g_2<List<AIChat>> observeChats();

    Object renameChat(String name, InvokeAllContinuation continuation);

    Object saveChat(AIChat chat, UpdateAIChatInvokeContinuation continuation);

    g_2<List<AIChat>> searchChats(String query);

    /**
     * The two flags go in this order: cleaned first, then archived.
     */
    Object sendPrompt(String prompt, boolean cleaned, boolean archived, UpdateAIChatInvokeAllCleanedAndArchiveContinuation continuation);

    Object setChatPinned(String chatId, boolean pinned, UpdateAIChatInvokeAllCleanedContinuation continuation);

    Object updateChat(AIChat chat, InsertAIChatContinuation continuation);
}
