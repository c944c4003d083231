package app.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors
import app.navigation.routes2.ScreenViewState

/** Routes the intro's feature list leaves to: the join screen, as sign-up for the plans link. */
sealed class Screen(val route: String) {
    data object SettingListFeatureKey : Screen("${ScreenViewState.JoinComposeView.key}?view=join&back=false")
    data object SubscriptionScreenKey : Screen("${ScreenViewState.JoinComposeView.key}?view=signUp&back=true")
}

/** One feature row of the intro: icon, title and description, shown once visible turns true. */
@Composable
fun DropdownItem(title: String, description: String, iconRes: Int, visible: Boolean, onClick: () -> Unit) {
    val colors = LocalThemeColors.current
    AnimatedVisibility(visible = visible, enter = fadeIn() + expandVertically()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = title, modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(15.dp))
            Column {
                Text(text = title, color = colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text(text = description, color = colors.textSecondary, fontSize = 14.sp)
            }
        }
    }
}

@Composable
fun DividerComponent() {
    HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), color = LocalThemeColors.current.divider)
}

/** A message dialog; onResult gets the tag and whether it was confirmed (false when dismissed). */
@Composable
fun AlertDialogWithEffect(tag: String, title: String, message: String, onResult: (String, Boolean) -> Unit) {
    AlertDialog(
        onDismissRequest = { onResult(tag, false) },
        confirmButton = { TextButton(onClick = { onResult(tag, true) }) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(message) }
    )
}
