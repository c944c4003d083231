package app.compose.focus

/**
 * This differs from the other scroll effects only by the Ri.S_2.b(50L) call first.
 */
class DelayedScrollEffect(private val scrollState: C.A0_2) {
    suspend operator fun invoke() {
        Ri.S_2.b(50L)
        C.A0_2.f(scrollState, scrollState.d.p())
    }
}
