/*
 * Wraps one of two click handlers as a no-argument Kotlin function, chosen by actionId, which each
 * constructor fixes. The six-state constructor sets id 0, where invoke steps a time picker down by
 * 10 and then reapplies the time limit from the same states. The chat constructor sets id 1, where
 * invoke launches a ChatTextCommit in the given scope and hooks a completion callback on the
 * returned job. The fields are shared slots whose types differ by case, so each case casts them
 * back to what it needs.
 */
package app.blocker.timelimit;


import ai.chat.actions.ChatTextCommit;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import ai.chat.viewmodel.AIChatsViewModel;
import app.callbacks2.FieldValueSetter;

public final class ChatActions implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final MutableState firstState;
    public final State third;
    public final Object fourth;
    public final MutableState secondState;

    public ChatActions(CoroutineScope coroutineScope, Chat chat, MutableState mutableState, State state, AIChatsViewModel aIChatsViewModel, MutableState mutableState2) {
        // Any id other than 0 takes the chat branch in invoke.
        this.actionId = 1;
        this.first = coroutineScope;
        this.second = chat;
        this.firstState = mutableState;
        this.third = state;
        this.fourth = aIChatsViewModel;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                MutableIntState mutableState = (MutableIntState) this.first;
                MutableIntState mutableState2 = (MutableIntState) this.second;
                MutableIntState mutableState3 = (MutableIntState) this.third;
                MutableState mutableState4 = (MutableState) this.fourth;
                // The step runs before applyTimeLimit, so the states passed on already hold the
                // stepped value. applyTimeLimit receives the second and first states in swapped
                // order.
                UseLimitRulesKt.adjustTime(mutableState, mutableState2, -10);
                UseLimitRulesKt.applyTimeLimit(mutableState2, mutableState, mutableState3, this.firstState, this.secondState, mutableState4);
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Chat chat = (Chat) this.second;
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.fourth;
                // The commit is built from the chat, the first state, the read-only state and the
                // view model. invokeOnCompletion fires once the job ends, whether it finishes, is
                // cancelled or fails. It hands the cause to a FieldValueSetter built over
                // secondState.
                ActionLaunchersKt.launchChatTextCommit(coroutineScope, new ChatTextCommit(chat, this.firstState, this.third, aIChatsViewModel)).invokeOnCompletion((kotlin.jvm.functions.Function1) new FieldValueSetter(2, this.secondState));
                return unit;
        }
    }

    public ChatActions(MutableIntState mutableState, MutableIntState mutableState2, MutableIntState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.actionId = 0;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.firstState = mutableState4;
        this.secondState = mutableState5;
        this.fourth = mutableState6;
    }
}
