/*
 * Suspending lambda that moves a pager back one page. When pager.i() is above 0 it calls pager.f
 * with i() minus 1, so 3 gives 2. On page 0 it returns Unit at once.
 */
package app.pager

import O.Z_2

import Ri.G_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Scrolls the pager to the previous page when it is not on the first one.
 *
 * @property pagerState the pager state to scroll.
 * @param `continuation` the coroutine continuation.
 */
class PdfPagerScrollEffect(private val pagerState: O.b_2, `continuation`: Continuation<Any?>?) :
    xi.i_2(2, `continuation`),
    Function2<G_2, Continuation<Unit>, Any?> {


    @JvmField var label: Int = 0


    override fun create(value: Any?, `completion`: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PdfPagerScrollEffect(`pagerState`, `completion` as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(generic: G_2, `continuation`: Continuation<Unit>): Any? {
        // invoke goes through create, so each call runs a fresh instance whose label starts at 0.
        return (create(generic, `continuation`) as PdfPagerScrollEffect).invokeSuspend(Unit)
    }


    /**
     * label is set to 1 before pager.f, so a resumption after COROUTINE_SUSPENDED only passes obj
     * to ri.r_2.b and returns Unit. Any other label throws.
     */
    override fun invokeSuspend(`obj`: Any): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            1 -> ri.r_2.b(obj)
            0 -> {
                ri.r_2.b(obj)
                val pager: Z_2 = pagerState
                if (pager.i() > 0) {
                    val value_1 = pager.i() - 1
                    label = 1
                    if (pager.f(value_1, B.n_2.c(7, null), this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
