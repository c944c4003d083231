package app.addon.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.addon.AddOnOptionsItem

/**
 * One add-on option: its own content where the item brings one, else its icon and name as a
 * button that runs its click while the item is active.
 */
@Composable
fun AddOnOptionsButton(item: AddOnOptionsItem, modifier: Modifier) {
    if (item.composeStatus) {
        item.compose()
        return
    }
    TextButton(onClick = item.onClick, enabled = item.active, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (item.icon != 0) Icon(painterResource(item.icon), contentDescription = null)
            Text(item.name)
        }
    }
}
