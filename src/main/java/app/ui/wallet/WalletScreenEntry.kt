package app.ui.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The earnings center's screen, in the form AppLambda's tag 7 calls it: with the composer it holds. */
fun WalletScreen(composer: Composer, changed: Int) =
    (@Composable { WalletScreen() } as (Composer, Int) -> Unit)(composer, changed)
