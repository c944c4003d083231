/*
 * Packs four unrelated no-argument actions into one class. kind selects the action, and the three
 * Object fields are cast to the types that action needs, so the constructor arguments must match
 * the chosen kind. Kind 0 hands a scope and an EmitDismissOnLaunch to h0_2.c, and kind 1 reports a
 * chat response and shows a toast. Kind 2 sets a limit from the subscription rules and changes the
 * subscription type. Any other kind lowers a slider value and rewrites the selected notification
 * days.
 */
package aichat.content;

import Fi.Function0;

import Li.RangesKt;

import Ri.CoroutineScope;
import Ri.h0_2;

import X.X0_2;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import android.content.Context;
import android.widget.Toast;

import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionState;
import app.billing.subscription.SubscriptionViewModel;

import app.data.files.NotificationDay;

import c0.MutableFloatState;
import c0.MutableIntState;
import c0.MutableState;
import c0.State;

import com.veldelix.focs.R;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import java.util.Iterator;
import java.util.List;

import ri.Unit;

public final class ChatActionLambda implements Function0 {
    public final Object second;
    public final Object first;
    public final Object third;
    public final int kind;

    /**
     * Always builds the kind 1 report action.
     */
    public ChatActionLambda(AIChatsViewModel first, Chat second, Context third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                h0_2.c((CoroutineScope) this.second, null, null, new EmitDismissOnLaunch((X0_2) this.third, (AIChatsViewModel) this.first, null), 3);
                return Unit.INSTANCE;
            case 1:
                AIChatsViewModel aiChatsViewModel = (AIChatsViewModel) this.first;
                Chat chat = (Chat) this.second;
                Context context = (Context) this.third;
                aiChatsViewModel.onEvent(new AiChatIntent.AIChatReportResponse(chat, false));
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.reported), 0).show();
                return Unit.INSTANCE;
            case 2:
                MutableIntState tierState = (MutableIntState) this.second;
                State subscriptionState = (State) this.first;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.third;
                Rules rules = ((SubscriptionState) subscriptionState.getValue()).rules;
                // When the subscription state has no rules, the stored value falls back to 0.
                tierState.setIntValue(rules != null ? rules.getApexYearlyLimit() : 0);
                subscriptionViewModel.onEvent(new SubscriptionEvent.ChangeSubscriptionType("apex_annual:apex-annual-basic-plan"));
                return Unit.INSTANCE;
            default:
                MutableFloatState sliderState = (MutableFloatState) this.second;
                MutableState selectedDays = (MutableState) this.first;
                MutableState notificationDays = (MutableState) this.third;
                // Lowers the slider by one and clamps it to 0..100: 0.0 becomes -1.0 and is
                // clamped back to 0.0, while 42.7 becomes 41.7.
                float newValue = RangesKt.coerceIn(sliderState.getFloatValue() - 1, 0.0f, 100.0f);
                sliderState.setFloatValue(newValue);
                Iterator iterator = ((List) selectedDays.getValue()).iterator();
                // Each element of selectedDays is used as an index into the notificationDays list,
                // so every index must be in range and that list must support set, or this throws.
                while (iterator.hasNext()) {
                    int index = ((Number) iterator.next()).intValue();
                    List list = (List) notificationDays.getValue();
                    List list2 = (List) notificationDays.getValue();
                    // The float is truncated, so 41.7 is written to each day as 41.
                    int i = (int) newValue;
                    NotificationDay oldDay = (NotificationDay) list2.get(index);
                    // Replaces the day at that index in place with a copy of the old one built
                    // from false, the truncated value and 7.
                    list.set(index, NotificationDay.copy(oldDay, false, i, 7));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Note the order: obj1 is stored in second and obj3 in first, and the casts in invoke depend
     * on this.
     */
    public ChatActionLambda(Object obj1, int kind, Object obj3, Object obj4) {
        this.kind = kind;
        this.second = obj1;
        this.first = obj3;
        this.third = obj4;
    }
}
