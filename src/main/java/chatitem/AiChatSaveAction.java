package chatitem;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class AiChatSaveAction implements Function2 {
    public final AIChat chat;
    public final Project project;
    public final State titleState;
    public final Context context;
    public final boolean isOnline;
    public final State textState;
    public final EventSystemViewModel sender;

    public AiChatSaveAction(AIChat chat, Project project, State titleState, Context context, boolean isOnline, State textState, EventSystemViewModel sender, int i) {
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
        Composer composer = (Composer) obj;
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatItemKt.ChatItem(chat, project, titleState, context, isOnline, textState, sender, composer, key);
        return Unit.INSTANCE;
    }
}
