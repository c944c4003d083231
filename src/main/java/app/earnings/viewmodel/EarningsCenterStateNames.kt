package app.earnings.viewmodel

/** The payment request dialog is shown while its signal is set. */
val EarningsCenterState.isDialogVisible: Boolean get() = paymentRequestDialogSignal

/** The page has loaded once it is no longer flagged as loading (the BTC price's arrival clears the flag). */
val EarningsCenterState.isLoaded: Boolean get() = !isLoadingPage
