/*
 * Groups single-argument actions behind one function object, with target cast according to
 * caseIndex. Some branches return a value: a thumbnail, the target itself, a view model field, a
 * DAO or a computed animation result. Others trigger side effects such as events, URL opening,
 * dismissal, toggling, finishing an activity or launching a picker, then return Unit. A wrong
 * target type throws ClassCastException on invoke.
 */
package app.todo.ui

import T3.c_2
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.blocker.db.BlockerDaoImpl
import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase_Impl
import app.billing.FCoinMarketEvent
import app.billing.FCoinMarketViewModel
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity
import app.icons.ActivityLauncher
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import app.blocker.service.NotificationCanceller
import app.callbacks.DismissHost
import app.compose.animation.StateAnimator
import app.support.AnimatorSupport

class ZeroArgAction(
    private val target: Any?,
    private val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val tabProvider = target as State<ThumbnailHolder?>
                // A null holder yields null instead of throwing.
                return tabProvider.value?.thumbnail
            }

            1 -> {
                val vm = target as PlansViewModel
                vm.handleEvent(PlanIntent.HangingSignal(false))
                return Unit
            }

            2 -> {
                // Returns target unchanged, so the object acts as a constant supplier.
                return target
            }

            3 -> {
                // Two guards run before the provider lookup. The first throws
                // IllegalStateException when impl.i is false, and the check throws when the
                // lifecycle state is DESTROYED. The lookup then takes the class c_2.a_2 from a
                // provider built from impl.a and impl.m_2.value and returns its b.
                val impl = (target as NavBackStackEntry).i
                if (!impl.i) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                                "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                                "reaches the CREATED state)."
                    )
                }
                check(impl.j.c != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                            "NavBackStackEntry is destroyed."
                }
                return ViewModelProvider.create(impl.a, impl.m_2.value).get(
                    c_2.a_2::class
                ).b
            }

            4 -> {
                // target must be a Context. Both the URL and the preferred package are passed on
                // to openUrl.
                NotificationCanceller.openUrl(
                    target as Context,
                    "http://twitter.com/exampleapp",
                    "com.twitter.android"
                )
                return Unit
            }

            5 -> {
                val host = target as DismissHost
                host.onDismiss?.invoke()
                return Unit
            }

            6 -> {
                val service = target as AccessibilityService
                // Refreshes the service using its own current state.
                service.refresh(service.currentState)
                return Unit
            }

            7 -> {
                val animator = target as StateAnimator
                // Passes the animator together with its own parts, so the result depends on
                // nothing else.
                return AnimatorSupport.compute(animator, animator.parts)
            }

            8 -> {
                val vm = target as FCoinMarketViewModel
                vm.handleEvent(FCoinMarketEvent.ChangePackageType("growth_package"))
                return Unit
            }

            9 -> {
                val impl = target as BlockerDatabase_Impl
                return BlockerDaoImpl(impl)
            }

            10 -> {
                val editState = target as MutableState<Boolean>
                // Flips the flag on each call: true becomes false and false becomes true.
                editState.value = !editState.value
                return Unit
            }

            11 -> {
                val activity = target as PhoneVerificationActivity
                activity.finish()
                return Unit
            }

            12 -> {
                val cb = target as () -> Unit
                cb.invoke()
                return Unit
            }

            else -> {
                val launcher = target as ActivityLauncher
                // Covers index 13 and any other unmatched value. The wildcard type is narrowed to
                // images and videos through EXTRA_MIME_TYPES before the picker launches.
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*", "video/*")
                )
                launcher.launch(intent)
                return Unit
            }
        }
    }
}
