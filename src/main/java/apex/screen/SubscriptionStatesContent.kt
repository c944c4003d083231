/*
 * Builds the subscription section as an outer full-size box with four children: an inner box with
 * product-specific content, an offer banner, a plan list and a purchase sheet. The inner box
 * switches its content on productId. The other three children are driven by the two Boolean flags
 * held in the updatedPlans and scroll fields. Every state holder and callback is passed on to the
 * child lambdas unchanged, and this class reads the flags but sets none of them.
 */
package apex.screen

import A.N_2
import A.q0_2
import K.L_2
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.icons.ThemeColors
import app.project.sheet.ProjectDetailSlots
import app.ui.animation.OffsetLambda
import apex.screen.SubsFadeLambda
import c0.k0_2
import c0.k1_2

/**
 * Section shown while the subscription is not completed, not loading and without error:
 * plan-specific content, the offer banner, the plan list and the purchase sheet.
 */
class SubscriptionStatesContent(
    @JvmField val updatedPlans: k0_2<Boolean>,
    @JvmField val scroll: k0_2<Boolean>,
    @JvmField val subsViewState: k1_2<SubscriptionState>,
    @JvmField val onEvent: SubscriptionViewModel,
    @JvmField val expanded: k0_2<Boolean>,
    @JvmField val navigateBack: L_2,
    @JvmField val palette: ThemeColors,
    @JvmField val activity: Activity,
    @JvmField val fadeIn: k0_2<Boolean>,
    @JvmField val alpha: k1.c_2,
    @JvmField val scale: Float,
    @JvmField val subscriptionPlan: String,
    @JvmField val context: Context,
    @JvmField val isConnected: Boolean
) : Fi.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c0.i_2
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.f_2.c

        // Outer box node
        val outerPolicy = I.f_2.d(o0.c_2.a_2.h, false)
        val outerHash = composer.H()
        val outerLocals = composer.n()
        val outerModifier = androidx.compose.ui.c_2.c(fillMaxSize, composer)
        // The outer and inner boxes share nodeConstructor and the setters captured below. Only
        // their policies differ: the outer one is built from o0.c_2.a_2.h and the inner one from
        // o0.c_2.a_2.e.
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
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, outerPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, outerLocals)
        val setCompositeKeyHash = N0.g_2.a_2.f
        // The hash is written only on the composer.g() path or when composer.y() returns a value
        // other than outerHash.
        if (composer.g() || composer.y() != outerHash) {
            q0_2.q(outerHash, composer, outerHash, setCompositeKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, outerModifier)

        // Inner box node with the plan-specific content
        val innerPolicy = I.f_2.d(o0.c_2.a_2.e, false)
        val innerHash = composer.H()
        val innerLocals = composer.n()
        val innerModifier = androidx.compose.ui.c_2.c(fillMaxSize, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeConstructor)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, innerPolicy)
        Ae.e_2.J(setLocals, composer, innerLocals)
        if (composer.g() || composer.y() != innerHash) {
            q0_2.q(innerHash, composer, innerHash, setCompositeKeyHash)
        }
        Ae.e_2.J(setModifier, composer, innerModifier)

        // The two conditions compare productId with different literals, so at most one of these
        // blocks is visible at a time. For any productId other than apex or zenith, both are
        // hidden and the inner box stays empty.
        val state = subsViewState
        androidx.compose.animation.d_2.b(
            state.value.productId == "apex", null,
            N_2.d(null, 3), N_2.e(null, 3), null,
            k0.c_2.b(-1111326125, SubsFadeLambda(onEvent, 2), composer),
            composer, 200064, 18
        )
        androidx.compose.animation.d_2.b(
            state.value.productId == "zenith", null,
            N_2.d(null, 3), N_2.e(null, 3), null,
            k0.c_2.b(
                -303293622,
                SubsView2ContentLambda(onEvent, updatedPlans, scroll, expanded, navigateBack),
                composer
            ),
            composer, 200064, 18
        )
        // Closes the inner box, so the banner, plan list and purchase sheet that follow become
        // children of the outer box.
        composer.r()

        // The banner follows the flag in the updatedPlans field. SubscriptionViewContent fills
        // this field with its own updatedOffer argument, so the flag's name differs between the
        // two classes.
        val offerVisible = updatedPlans.value
        val offerEnter = N_2.d(null, 3)
        val offerExit = N_2.e(null, 3)
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        val offerModifier = androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3)
        val topAlignment = o0.c_2.a_2.b
        // Only the banner's modifier is aligned, using topAlignment. The plan list and purchase
        // sheet receive only the f_2.q modifier.
        androidx.compose.animation.d_2.b(
            offerVisible, androidx.compose.foundation.layout.b_2.a.a(offerModifier, topAlignment), offerEnter,
            offerExit, null,
            k0.c_2.b(1536061005, ProjectDetailSlots(2, fadeIn, palette, activity), composer),
            composer, 200064, 16
        )

        // The plan list and the purchase sheet take opposite values of scroll.value. With false,
        // the plan list is the visible target; with true, the purchase sheet is. The scroll field
        // receives the updatedPlans argument of SubscriptionViewContent.
        val plansVisible = !scroll.value
        val plansEnter = N_2.d(null, 3)
        val plansExit = N_2.e(null, 3)
        androidx.compose.animation.d_2.b(
            plansVisible, androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3), plansEnter,
            plansExit, null,
            k0.c_2.b(-766799996, PlanScreenLambda(palette, alpha, expanded, scroll), composer),
            composer, 200112, 16
        )

        // Purchase sheet slides in and out vertically; the offset lambdas are remembered
        val purchaseVisible = scroll.value
        val slideSpec = B.n_2.d(500, 0, B.F_2.a, 2)
        // composer.y() is compared with the value in empty. Only on a match is a new
        // OffsetLambda(5) built and passed to composer.q. On later passes the stored instance
        // comes back, so the enter transition is built from the same lambda each time.
        var enterOffset = composer.y()
        val empty = c0.i_2.a_2.a
        if (enterOffset == empty) {
            enterOffset = OffsetLambda(5)
            composer.q(enterOffset)
        }
        val purchaseEnter = N_2.k(slideSpec, enterOffset as Fi.l_2<Int, Int>)
        // The exit lambda goes through the same check right after the enter lambda, and it is a
        // separate OffsetLambda instance.
        var exitOffset = composer.y()
        if (exitOffset == empty) {
            exitOffset = OffsetLambda(5)
            composer.q(exitOffset)
        }
        // Unlike the enter transition, the exit transition is built without slideSpec.
        val purchaseExit = N_2.m(exitOffset as Fi.l_2<Int, Int>)
        androidx.compose.animation.d_2.b(
            purchaseVisible, androidx.compose.foundation.layout.f_2.q(modifierCompanion, null, 3), purchaseEnter,
            purchaseExit, null,
            k0.c_2.b(
                202802629,
                PurchaseContentLambda(
                    palette, scale, alpha, expanded, scroll, state, subscriptionPlan, onEvent, activity,
                    context, isConnected
                ),
                composer
            ),
            composer, 199728, 16
        )
        // Closes the outer box. Together with the r() above, it matches the two composer.D()
        // calls.
        composer.r()
        return ri.F_2.a
    }
}
