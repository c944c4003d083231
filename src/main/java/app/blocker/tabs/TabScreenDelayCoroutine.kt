/*
 * Animates the pager to page 0 in two steps, selected by label. Step 0 starts the animation with
 * spec B.n_2.c(7, null) and returns the suspension marker if the animation suspends. Step 1 runs
 * on resume and ends with F_2.a. create makes a new instance with the same tabState and the new
 * completion, and invoke builds one and starts it at once.
 */
package app.blocker.tabs

import ri.F_2

/**
 * Suspend block that animates the pager to the first page.
 */
@Suppress("UNCHECKED_CAST")
@xi.e_2(
    c = "com.example.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.AppAndWebBlockTabScreenKt\$AppAndWebBlockTabScreen\$1\$1\$1",
    f = "AppAndWebBlockTabScreen.kt",
    l = [64],
    m = "invokeSuspend",
)
class TabScreenDelayCoroutine(
    @JvmField val tabState: O.b_2,
    continuation: vi.d_2<*>?,
) : xi.i_2(2, continuation as vi.d_2<Any?>?), Fi.p_2 {

    /**
     * Records which step the next invokeSuspend call resumes at.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: vi.d_2<*>): vi.d_2<F_2> {
        return TabScreenDelayCoroutine(tabState, completion) as vi.d_2<F_2>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ri.G_2?, p2 as vi.d_2<*>) as TabScreenDelayCoroutine).invokeSuspend(F_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = wi.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ri.r_2.b(result)
                // The label is set before the call, so a resume enters step 1 instead of starting
                // the animation again.
                label = 1
                val spec = B.n_2.c(7, null)
                // If the animation finishes without suspending, control falls through to the final
                // F_2.a.
                if (tabState.f(0, spec, this) == suspended) {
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
