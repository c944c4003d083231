package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.L_2;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.Unit;

public final class RulesUpdateContinuation extends xi.i_2 implements kotlin.jvm.functions.Function2 {
    public final Resource<Rules> result;
    public final EarningsCenterViewModel viewModel;

    public RulesUpdateContinuation(Resource<Rules> resource, EarningsCenterViewModel earningsCenterViewModel,
                                   vi.d_2<? super RulesUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<Unit> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance holding the same result and view model.
        return (vi.d_2) new RulesUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RulesUpdateContinuation) (Object) create((CoroutineScope) obj, (vi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final EarningsCenterViewModel viewModel = this.viewModel;
        MutableState uiState = viewModel.uiState;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is updated before the launches below, so both start with the rules already in
        // place.
        if (this.result instanceof Resource.Success2) {
            Object value = uiState.getValue();
            uiState.setValue(PlansUiState.copy(((PlansUiState) value), null,
                    ((Rules) ((Resource.Success2) this.result).data), null,
                    null, false, false, null,
                    null, false, false,
                    false, null, 16349));
            // Once the rules are known, load the subscriptions and the subscription check.
            C2.a_2 scope = L_2.a(viewModel);
            Zi.c_2 unused = DefaultScheduler.INSTANCE;
            Zi.b_2 dispatcher = Zi.b_2.c;
            BuildersKt.launch$default(scope, dispatcher, null, new GetSubscriptionsCoroutine(viewModel, null), 2, null);
            // This launch is independent of the one above, so no order between the two jobs is
            // guaranteed.
            BuildersKt.launch$default(L_2.a(viewModel), dispatcher, null, new GetCheckSubscriptionLambda(viewModel, null), 2, null);
        } else if (this.result instanceof Resource.Error2) {
            // An error shows its message, or "Error" when it is null, and starts neither load.
            // Loading changes nothing, and any other subtype throws.
            PlansUiState value2 = (PlansUiState) uiState.getValue();
            String message = ((Resource.Error2) this.result).message;
            if (message == null) {
                message = "Error";
            }
            uiState.setValue(PlansUiState.copy(value2, null, null, null,
                    null, false, false, message,
                    null, false, false,
                    false, null, 16221));

        } else if (!(this.result instanceof Resource.Loading2)) {
            throw new ri.m(0);
        }
        return Unit.INSTANCE;
    }
}
