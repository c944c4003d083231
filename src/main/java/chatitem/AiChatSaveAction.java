/*
 * Captures a chat, its project, two k1_2 values, a Context, an online flag and an
 * EventSystemViewModel. On each invoke it passes all of them to ChatItemKt.ChatItem, together with
 * the first argument and a key from u_2.a(1).
 */
package chatitem;

import Fi.p_2;

import android.content.Context;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemViewModel;

import ri.F_2;

public final class AiChatSaveAction implements p_2 {
    public final AIChat chat;
    public final Project project;
    public final k1_2 titleState;
    public final Context context;
    public final boolean isOnline;
    public final k1_2 textState;
    public final EventSystemViewModel sender;

    public AiChatSaveAction(AIChat chat, Project project, k1_2 titleState, Context context, boolean isOnline, k1_2 textState, EventSystemViewModel sender, int i) {
        this.chat = chat;
        this.project = project;
        this.titleState = titleState;
        this.context = context;
        this.isOnline = isOnline;
        this.textState = textState;
        this.sender = sender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        int key = u_2.a(1);
        ChatItemKt.ChatItem(chat, project, titleState, context, isOnline, textState, sender, composer, key);
        return F_2.a;
    }
}
