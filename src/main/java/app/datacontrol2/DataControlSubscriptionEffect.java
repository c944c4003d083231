/*
 * Coroutine body that checks the current DataControlState and, when it asks for a subscription,
 * starts SubscriptionActivity with the requested type and back status, then sends
 * FileImportViewModel a SubscriptionIntent event. create copies the captured state, context and
 * view model into a new instance bound to the given continuation, and invoke runs that instance's
 * invokeSuspend with Unit. The body never suspends, so each run finishes in one pass.
 */
package app.datacontrol2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import app.datacontrol.DataControlState;
import app.datacontrol.FileImportEvent;
import app.datacontrol.FileImportViewModel;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.views.DataControlKt$DataControl$1$1", f = "DataControl.kt", l = {}, m = "invokeSuspend")
public final class DataControlSubscriptionEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final State<DataControlState> $state;
    public final FileImportViewModel $viewModel;

    public DataControlSubscriptionEffect(State<DataControlState> state, Context context, FileImportViewModel fileImportViewModel, Continuation<? super DataControlSubscriptionEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$state = state;
        this.$context = context;
        this.$viewModel = fileImportViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DataControlSubscriptionEffect(this.$state, this.$context, this.$viewModel, (Continuation) continuation);
    }

    @Override
    // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DataControlSubscriptionEffect) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result handed in is rethrown here before any state is read.
        ResultKt.throwOnFailure(obj);
        // getValue() is called again for each field below, so each read sees whatever the state
        // holds at that moment.
        if (this.$state.getValue().getIntentSubscription()) {
            Intent intent = new Intent(this.$context, SubscriptionActivity.class);
            intent.putExtra("intentSubscriptionType", this.$state.getValue().getIntentSubscriptionType());
            intent.putExtra("back", this.$state.getValue().getBackSubscriptionStatus());
            this.$context.startActivity(intent);
            // Sent only after startActivity returns; if startActivity throws, the view model gets
            // no event.
            this.$viewModel.onEvent(new FileImportEvent.SubscriptionIntent(false, true, ""));
        }
        // Unit is the result whether or not an activity was started.
        return Unit.INSTANCE;
    }
}
