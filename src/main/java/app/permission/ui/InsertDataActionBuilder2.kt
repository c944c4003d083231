package app.permission.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import dialogs.DismissHost

/** The dialog of a DismissHost, for callers that pass the composer: its button and a tap outside run onDismiss. */
object InsertDataActionBuilder2 {
    @JvmStatic
    fun content(host: DismissHost, composer: Composer, changed: Int) =
        (@Composable {
            AlertDialog(
                onDismissRequest = { host.onDismiss?.invoke() },
                confirmButton = {
                    TextButton(onClick = { host.onDismiss?.invoke() }) { Text(stringResource(android.R.string.ok)) }
                }
            )
        } as (Composer, Int) -> Unit)(composer, changed)
}
