package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import com.veldelix.focs.R

/**
 * The bar asking for a missing permission: shown while [showBar] is set and [permissionGranted] is not;
 * a tap opens the permission dialog ([dialogState]).
 */
@Composable
fun PermissionControlBar(
    permissionGranted: MutableState<Boolean>,
    showBar: Boolean,
    dialogState: MutableState<Boolean>
) {
    if (!showBar || permissionGranted.value) return
    val colors = ThemeLocals.colors.current
    Text(
        text = stringResource(R.string.permission_alert),
        color = colors.textColor,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(10.dp)
            .background(colors.accent().copy(alpha = 0.2f), RoundedCornerShape(10.dp))
            .clickable { dialogState.value = true }.padding(10.dp)
    )
}
