package app.compose.focus

class ScrollToItemEffect(private val scrollState: C.A0_2) {
    suspend operator fun invoke() {
        // The body is identical to ScrollToTopEffect and ScrollToBottomEffect; all three pass
        // scrollState.d.p().
        C.A0_2.f(scrollState, scrollState.d.p())
    }
}
