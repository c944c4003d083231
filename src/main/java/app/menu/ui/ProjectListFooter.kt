package app.menu.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The room after the project options list's last row, above the navigation bar. */
@Composable
fun ProjectListFooter() {
    Spacer(Modifier.height(20.dp).navigationBarsPadding())
}
