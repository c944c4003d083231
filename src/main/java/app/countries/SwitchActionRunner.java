package app.countries;

import android.app.Activity;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase_Impl;

import aichat.AIChatDaoImpl;

import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import block.project.BlockProjectState;

import hj.p0_2;
import hj.q0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 serving several actions, chosen by kind. The payload's runtime type must match its
 * kind, or the cast throws ClassCastException.
 */
public final class SwitchActionRunner implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The payload comes first and kind second, the reverse of the other runners in this package.
     */
    public SwitchActionRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.payload;
        // Each kind runs a different action on its own payload type
        switch (kind) {
            case 0:
                ((t0.m) obj).u(false);
                return Unit.INSTANCE;
            case 1:
                return si.r_2.t0(si.r_2.D0((Iterable) si.r_2.I0(((BlockProjectState) ((State) obj).getValue()).blackWebListLive)));
            case 2:
                ri.o_2 pair = (ri.o_2) ((ri.k_2) ((Q3.v_2) obj).h).getValue();
                // Returns null when the stored pair is null, otherwise the pair's b element cast
                // to String.
                return pair != null ? (String) pair.b : null;
            case 3:
                return new Q3.v_2((String) obj);
            case 4:
                ((TodoListViewModel) obj).onAction(new TodoViewAction.ProjectDetailsSignal(false));
                return Unit.INSTANCE;
            case 5:
                p0_2 descriptor = (p0_2) obj;
                hj.F_2 serializer = descriptor.b;
                dj.b_2[] childSerializers = serializer != null ? serializer.childSerializers() : null;
                // Falls back to q0_2.a when b is null or childSerializers returns null.
                return childSerializers == null ? q0_2.a : childSerializers;
            case 6:
                int version = AIChatDataBase_Impl.VERSION;
                return new AIChatDaoImpl((AIChatDataBase_Impl) obj);
            case 7:
                ((Activity) obj).finish();
                return Unit.INSTANCE;
            case 8:
                ((SubscriptionViewModel) obj).onEvent(new SubscriptionEvent.ChangeSubscriptionType("zenith_monthly:zenith-monthly-basic-plan"));
                return Unit.INSTANCE;
            // Every kind outside 0 to 8, negative ones included, lands here and needs a List
            // payload.
            default:
                return Integer.valueOf(((List) obj).size());
        }
    }
}
