package app.blocker8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import theme.AppIcons

/**
 * The icons at the end of a notification blocker row: its on/off state, which [onClickStatus]
 * toggles, above the edit icon.
 */
@Composable
fun IconsDeleteBlocker(active: Boolean, onClickStatus: () -> Unit, onClickEdit: () -> Unit) {
    val colors = LocalThemeColors.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource((if (active) AppIcons.ToggledOn else AppIcons.ToggledOff).resId),
            contentDescription = stringResource(R.string.blocker_status_desc),
            modifier = Modifier
                .scaledSize(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClickStatus)
                .scaledPadding(5.dp),
            tint = if (active) colors.accent else colors.text
        )
        Icon(
            painter = painterResource(AppIcons.EditorAction.resId),
            contentDescription = stringResource(R.string.edit),
            modifier = Modifier
                .scaledSize(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClickEdit)
                .scaledPadding(5.dp),
            tint = colors.text
        )
    }
}
