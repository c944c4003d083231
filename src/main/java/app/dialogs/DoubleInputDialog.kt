package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.components.AppText
import com.veldelix.focs.R

/** A dialog with two text fields; it closes on confirm or dismiss and hands the two texts to onConfirm. */
@Composable
fun DoubleInputDialog(onDismiss: (() -> Unit)?, onConfirm: ((String, String) -> Unit)?) {
    val open = remember { mutableStateOf(true) }
    val first = remember { mutableStateOf("") }
    val second = remember { mutableStateOf("") }
    if (!open.value) return
    AlertDialog(
        onDismissRequest = { open.value = false; onDismiss?.invoke() },
        text = {
            Column {
                OutlinedTextField(value = first.value, onValueChange = { first.value = it })
                OutlinedTextField(value = second.value, onValueChange = { second.value = it })
            }
        },
        confirmButton = {
            TextButton(onClick = { open.value = false; onConfirm?.invoke(first.value, second.value) }) { AppText(text = stringResource(R.string.save)) }
        },
        dismissButton = {
            TextButton(onClick = { open.value = false; onDismiss?.invoke() }) { AppText(text = stringResource(R.string.cancel)) }
        },
    )
}
