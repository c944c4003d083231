/*
 * Renders the body of the subscription screen for the padding values passed in. It emits a
 * full-size box with background v0.s_2.h and shape M_2.a, padded by paddingValues, which holds
 * four animated sections. Each section's visibility is a condition on productId, status and
 * paywallError from the same state holder. The four conditions exclude each other, so at most one
 * section is the target at a time. Screen-level holders and callbacks are forwarded to the
 * sections unchanged.
 */
package apex.screen

import A.N_2
import A.q0_2
import K.L_2
import android.app.Activity
import android.content.Context
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.icons.ThemeColors
import app.ui.SheetLambdas
import app.ui.screens.PaywallSheetContent
import c0.k0_2
import c0.k1_2
import c0.t0_2
import v0.M_2

/**
 * Scaffold content of the subscription screen: a full-size box that shows one of four
 * animated sections depending on the current subscription state.
 */
class SubscriptionViewContent(
    subsViewState: t0_2<SubscriptionState>,
    @JvmField val palette: ThemeColors,
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    @JvmField val onEvent: SubscriptionViewModel,
    @JvmField val updatedOffer: k0_2<Boolean>,
    @JvmField val updatedPlans: k0_2<Boolean>,
    @JvmField val expanded: k0_2<Boolean>,
    @JvmField val navigateBack: L_2,
    @JvmField val fadeIn: k0_2<Boolean>,
    @JvmField val alpha: k1.c_2,
    @JvmField val scale: Float,
    @JvmField val subscriptionPlan: String,
    @JvmField val isConnected: Boolean
) : Fi.q_2<Any?, Any?, Any?, Any?> {
    /**
     * Kept as k1_2, the type that SubscriptionStatesContent expects for its subsViewState field.
     */
    @JvmField val subsViewState: k1_2<SubscriptionState> = subsViewState

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = paddingArg as I.L_2
        val composer = composerArg as c0.i_2
        var changed = changedArg as Int
        // When neither bit 2 nor bit 4 of changed is set, composer.L(paddingValues) decides which
        // one to add: 4 when it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.L(paddingValues)) 4 else 2
        }
        // The second argument is false only when changed masked with 0x13 equals 18. Changed 18
        // gives 18 and so false, while changed 4 gives 0 and so true. When composer.p returns
        // false, nothing is emitted and composer.E() runs instead.
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
            val background = v0.s_2.h
            val shape = M_2.a
            val modifier = androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, background, shape)
                    .m(androidx.compose.foundation.layout.f_2.c),
                paddingValues
            )

            // Box node holding the four sections
            val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.n()
            val materializedModifier = androidx.compose.ui.c_2.c(modifier, composer)
            val nodeConstructor = N0.g_2.a_2.b_4
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
            Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
            val setCompositeKeyHash = N0.g_2.a_2.f
            if (composer.g() || composer.y() != compositeKeyHash) {
                q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Ae.e_2.J(N0.g_2.a_2.c_4, composer, materializedModifier)

            // Worked cases: productId completed with status false and no error shows
            // PaywallSheetContent. paywallError true shows only SheetLambdas, whatever the
            // product. Any other productId shows LoadingContent when status is true and
            // SubscriptionStatesContent when status is false, in both cases without an error.
            val state = subsViewState
            androidx.compose.animation.d_2.b(
                state.value.productId == "completed" && !state.value.status && !state.value.paywallError,
                null, N_2.d(null, 3), N_2.e(null, 3), null,
                k0.c_2.b(916212662, PaywallSheetContent(state, palette, activity, context, 3), composer),
                composer, 200064, 18
            )
            androidx.compose.animation.d_2.b(
                state.value.paywallError,
                null, N_2.d(null, 3), N_2.e(null, 3), null,
                k0.c_2.b(1278896493, SheetLambdas(state, 1, palette, onEvent), composer),
                composer, 200064, 18
            )
            androidx.compose.animation.d_2.b(
                state.value.productId != "completed" && state.value.status && !state.value.paywallError,
                null, N_2.d(null, 3), N_2.e(null, 3), null,
                k0.c_2.b(-1190435026, LoadingContent(palette), composer),
                composer, 200064, 18
            )
            // updatedOffer and updatedPlans go, in that order, into the fields that
            // SubscriptionStatesContent names updatedPlans and scroll.
            androidx.compose.animation.d_2.b(
                state.value.productId != "completed" && !state.value.status && !state.value.paywallError,
                null, N_2.d(null, 3), N_2.e(null, 3), null,
                k0.c_2.b(
                    635200751,
                    SubscriptionStatesContent(
                        updatedOffer, updatedPlans, state, onEvent, expanded, navigateBack, palette, activity,
                        fadeIn, alpha, scale, subscriptionPlan, context, isConnected
                    ),
                    composer
                ),
                composer, 200064, 18
            )
            // Closes the box opened by composer.D() above. It runs only in the branch that emitted
            // the body.
            composer.r()
        } else {
            composer.E()
        }
        return ri.F_2.a
    }
}
