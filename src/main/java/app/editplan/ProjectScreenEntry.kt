package app.editplan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The plans screen ([ProjectScreen], the plan editor), in the form AppLambda's tag 2 calls it. */
@Suppress("UNCHECKED_CAST")
fun ProjectScreen(composer: Composer, changed: Int): Unit =
    (@Composable { ProjectScreen() } as (Composer, Int) -> Unit)(composer, changed)
