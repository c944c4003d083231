/*
 * Runs one of ten fixed actions on a payload when invoked as a Function0; kind picks both the
 * action and the type the payload is cast to. The constructor takes payload before kind.
 * Side-effect kinds return Unit. The others return a list, a nullable String, a NavDeepLink, a
 * serializer array, a DAO or an Integer. A payload whose type does not match its kind makes the
 * cast throw ClassCastException.
 */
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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchActionRunner implements Function0 {
    public final int kind;
    public final Object payload;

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
                ((androidx.compose.ui.focus.FocusManager) obj).clearFocus(false);
                return Unit.INSTANCE;
            case 1:
                // Reads the state's current BlockProjectState and drops repeated entries of
                // blackWebListLive, keeping first occurrences in order, then reverses the result.
                // For example, [a, b, a, c] gives [c, b, a].
                return kotlin.collections.CollectionsKt.reversed(kotlin.collections.CollectionsKt.toList((Iterable) kotlin.collections.CollectionsKt.toSet(((BlockProjectState) ((State) obj).getValue()).blackWebListLive)));
            case 2:
                // Reading the Lazy may initialise it, and a null pair yields null rather than
                // throwing.
                kotlin.Pair pair = (kotlin.Pair) ((kotlin.Lazy) obj).getValue();
                return pair != null ? (String) pair.getSecond() : null;
            case 3:
                return new androidx.navigation.NavDeepLink((String) obj);
            case 4:
                ((TodoListViewModel) obj).onAction(new TodoViewAction.ProjectDetailsSignal(false));
                return Unit.INSTANCE;
            case 5:
                GeneratedSerializer serializer = (GeneratedSerializer) obj;
                KSerializer[] childSerializers = serializer != null ? serializer.childSerializers() : null;
                // Falls back to the empty array when the serializer or its childSerializers is null.
                return childSerializers == null ? PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY : childSerializers;
            case 6:
                int version = AIChatDataBase_Impl.VERSION;
                return new AIChatDaoImpl((AIChatDataBase_Impl) obj);
            case 7:
                ((Activity) obj).finish();
                return Unit.INSTANCE;
            case 8:
                ((SubscriptionViewModel) obj).onEvent(new SubscriptionEvent.ChangeSubscriptionType("zenith_monthly:zenith-monthly-basic-plan"));
                return Unit.INSTANCE;
            // Any kind above 8, or a negative kind, returns the payload list's size boxed as an
            // Integer.
            default:
                return Integer.valueOf(((List) obj).size());
        }
    }
}
