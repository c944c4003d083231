package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of a string resource, for labels and content descriptions. */
@Composable
fun withSpace(id: Int): String = stringResource(id)
