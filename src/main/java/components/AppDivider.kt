package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A divider line: a blank spacer whose modifier gives its size and colour. */
@Composable
fun AppDivider(modifier: Modifier) = Spacer(modifier)
