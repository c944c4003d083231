package app.aichat3;

import X.X0_2;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;

import c0.k0_2;
import c0.t0_2;
import c0.u_2;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls AiChatsModalSheet again with the same five captured values.
 */
public final class AIChatsOptionsContent implements Function2 {
    public final k0_2 $state;
    public final X0_2 $navigator;
    public final AIChatsViewModel $repository;
    public final t0_2 $store;
    public final EventSystemViewModel $listener;

    public AIChatsOptionsContent(k0_2 mutableState, X0_2 sheetState, AIChatsViewModel aIChatsViewModel, t0_2 stateHolder, EventSystemViewModel eventSystemViewModel, int n) {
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
        // The flags passed on come from the fixed 65, not from the incoming Integer.
        int n = u_2.a(65);
        AiChatsModalSheetKt.AiChatsModalSheet(this.$state, this.$navigator, this.$repository, this.$store, this.$listener, composer, n);
        return Unit.INSTANCE;
    }
}
