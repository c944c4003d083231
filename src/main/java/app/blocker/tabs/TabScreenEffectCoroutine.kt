/*
 * Runs a two-step suspend sequence with the same structure as TabScreenDelayCoroutine. Step 0
 * first calls keyboardController?.c() and drawerState.u(false), then animates tabState to
 * pageIndex with spec B.n_2.c(7, null). Step 1 runs only on resume and ends with F_2.a. create
 * passes all four captured values to a new instance along with the new completion, so each launch
 * starts again at step 0.
 */
package app.blocker.tabs

import O0.x1_2
import ri.F_2

/**
 * Suspend block that hides the keyboard, clears focus and animates the pager to the given page.
 */
@Suppress("UNCHECKED_CAST")
@xi.e_2(
    c = "com.example.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.AppAndWebBlockTabScreenKt\$AppAndWebBlockTabScreen\$2\$1\$2\$1\$1\$1",
    f = "AppAndWebBlockTabScreen.kt",
    l = [106],
    m = "invokeSuspend",
)
/**
 * pageIndex is passed on to the animation unchanged. For example, a value of 1 moves the pager to
 * the second page.
 */
class TabScreenEffectCoroutine(
    @JvmField val keyboardController: x1_2?,
    @JvmField val drawerState: t0.m,
    @JvmField val tabState: O.b_2,
    @JvmField val pageIndex: Int,
    continuation: vi.d_2<*>?,
) : xi.i_2(2, continuation as vi.d_2<Any?>?), Fi.p_2 {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: vi.d_2<*>): vi.d_2<F_2> {
        return TabScreenEffectCoroutine(
            keyboardController, drawerState, tabState, pageIndex, completion
        ) as vi.d_2<F_2>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ri.G_2?, p2 as vi.d_2<*>) as TabScreenEffectCoroutine).invokeSuspend(F_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = wi.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ri.r_2.b(result)
                // These two calls run only in step 0, before label changes. A resume goes straight
                // to step 1 and does not repeat them.
                keyboardController?.c()
                drawerState.u(false)
                // The label is set before the animation starts, so a resume cannot restart it.
                label = 1
                val spec = B.n_2.c(7, null)
                if (tabState.f(pageIndex, spec, this) == suspended) {
                    return suspended
                }
            }

            1 -> {
                ri.r_2.b(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return F_2.a
    }
}
