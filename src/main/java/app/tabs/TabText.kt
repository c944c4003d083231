package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A tab's label, in the form AppLambda's tag 6 calls it: with the composer it holds. */
fun Text(text: String, composer: Composer, changed: Int) =
    (@Composable { androidx.compose.material3.Text(text) } as (Composer, Int) -> Unit)(composer, changed)
