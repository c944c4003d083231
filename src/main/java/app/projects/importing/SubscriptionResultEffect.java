package app.projects.importing;

import android.util.Log;

import c0.a1_2;
import app.common.Resource;
import com.revenuecat.purchases.CustomerInfo;

import java.util.Set;

/**
 * Stores the customer info on success and logs the outcome in every case.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getSubscriptions$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionResultEffect extends xi.i_2 implements Fi.p_2 {
    public final Resource<CustomerInfo> result;
    public final ProjectListViewModel viewModel;

    public SubscriptionResultEffect(Resource<CustomerInfo> resource, ProjectListViewModel viewModel, vi.d_2<? super SubscriptionResultEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SubscriptionResultEffect(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubscriptionResultEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(outcome);
        Resource<CustomerInfo> resource = this.result;
        if (resource instanceof Resource.Success) {
            a1_2 mutableStateFlow = this.viewModel.uiState;
            mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, (CustomerInfo) ((Resource.Success) resource).data, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -32769, -1, 536870911));
            // Success data may be null, in which case the log shows null instead of a count.
            CustomerInfo customerInfo = (CustomerInfo) ((Resource.Success) resource).data;
            Integer num = null;
            Set<String> activeSubscriptions = customerInfo != null ? customerInfo.getActiveSubscriptions() : null;
            if (activeSubscriptions != null) {
                // Counts active subscriptions only. The count stays null when either the info or
                // its subscription set is missing.
                num = new Integer(activeSubscriptions.size());
            }
            Log.d("Subscription", "Subscription: " + num);
        } else if (resource instanceof Resource.Error) {
            // Error only logs, so the stored customer info keeps its previous value.
            C.v_2.o("Subscription: ", ((Resource.Error) resource).message, "Subscription");
        } else {
            if (!(resource instanceof Resource.Loading)) {
                throw new ri.m(0);
            }
            // Loading also only logs, and any other subtype throws.
            Log.d("Subscription", "Subscription: Loading");
        }
        return ri.F_2.a;
    }
}
