/*
 * Runs as a single-shot coroutine body. invoke builds a fresh instance through create, passing the
 * same state holder and view model, and then calls invokeSuspend with F_2.a. invokeSuspend has no
 * suspension point and returns F_2.a in one pass.
 */
package apex.screen

import Ri.G_2
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import c0.k1_2
import ri.F_2

/** Selects the current plan in the view model unless the "zenith" plan is shown. */
@xi.e_2(
    c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionViewKt\$SubscriptionView\$1\$1",
    f = "SubscriptionView.kt",
    l = [],
    m = "invokeSuspend"
)
class SubscriptionNavigationEffect(
    @JvmField val subsViewState: k1_2<SubscriptionState>,
    @JvmField val onEvent: SubscriptionViewModel,
    completion: vi.d_2<in SubscriptionNavigationEffect>?
) : xi.i_2(2, completion as vi.d_2<Any?>?), Fi.p_2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: vi.d_2<*>): vi.d_2<F_2> {
        return SubscriptionNavigationEffect(
            subsViewState, onEvent, completion as vi.d_2<in SubscriptionNavigationEffect>
        ) as vi.d_2<F_2>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as G_2, completion as vi.d_2<*>) as SubscriptionNavigationEffect).invokeSuspend(F_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        ri.r_2.b(result)
        val state = subsViewState
        // Example: productId "apex" sends SelectPlan("apex") to onEvent.handleEvent. productId
        // "zenith" sends nothing.
        if (state.value.productId != "zenith") {
            val event = SubscriptionEvent.SelectPlan(state.value.productId)
            onEvent.handleEvent(event)
        }
        return F_2.a
    }
}
