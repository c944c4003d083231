package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The archive screen, in the form AppLambda's tag 5 calls it: no insets, and the composer it holds. */
fun ArchiveScreen(padding: PaddingValues?, composer: Composer, changed: Int) =
    (@Composable { ArchiveScreen() } as (Composer, Int) -> Unit)(composer, changed)
