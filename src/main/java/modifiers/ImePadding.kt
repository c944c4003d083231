package modifiers

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** Keeps the plan screen, and its sheet at the bottom, above the keyboard. */
fun Modifier.withSemanticsFourth(): Modifier = imePadding()
