/*
 * Restart lambda that redraws the AI chats modal sheet by calling AiChatsModalSheet again with the
 * five values captured at construction. The Composer comes in as the first argument. The second
 * argument is cast to Integer, but its value is not read.
 */
package app.aichat3;

import androidx.compose.material3.SheetState;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AIChatsOptionsContent implements Function2 {
    public final MutableState $state;
    public final SheetState $navigator;
    public final AIChatsViewModel $repository;
    public final MutableState $store;
    public final EventSystemViewModel $listener;

    public AIChatsOptionsContent(MutableState mutableState, SheetState sheetState, AIChatsViewModel aIChatsViewModel, MutableState stateHolder, EventSystemViewModel eventSystemViewModel, int n) {
        this.$state = mutableState;
        this.$navigator = sheetState;
        this.$repository = aIChatsViewModel;
        this.$store = stateHolder;
        this.$listener = eventSystemViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The flags passed on come from the fixed value 65 and not from the incoming Integer, so
        // every restart uses the same flags.
        int n = RecomposeScopeImplKt.updateChangedFlags(65);
        AiChatsModalSheetKt.AiChatsModalSheet(this.$state, this.$navigator, this.$repository, this.$store, this.$listener, composer, n);
        return Unit.INSTANCE;
    }
}
