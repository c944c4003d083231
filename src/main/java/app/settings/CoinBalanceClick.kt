package app.settings

import android.content.Context

/** Tapping the FCoin balance opens the coin market. */
fun onCoinBalanceClick(context: Context) {
    OpenActivityAction(context, 0).invoke()
}
