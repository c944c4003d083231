package app.ui.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The file manager list's fixed items: the spacer above the rows and the one under them. */
object ItemListSingletons {
    val topSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
}
