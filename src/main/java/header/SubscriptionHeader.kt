package header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** Title bar of the subscription screen, drawn over its artwork. */
@Composable
fun SubscriptionHeader(palette: ThemeColors) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 12.dp), contentAlignment = Alignment.Center) {
        AppText(
            text = stringResource(R.string.subscription_title),
            fontSize = 24,
            fontWeight = FontWeight.Bold,
            color = palette.text,
            textAlign = TextAlign.Center
        )
    }
}
