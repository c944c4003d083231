package app.compose.focus

class ScrollToBottomEffect(private val scrollState: C.A0_2) {
    suspend operator fun invoke() {
        // This passes the same target as ScrollToItemEffect and ScrollToTopEffect:
        // scrollState.d.p().
        C.A0_2.f(scrollState, scrollState.d.p())
    }
}
