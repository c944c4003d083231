package app.subscription

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.Alignment
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity

/** Subscribe chip, above the page (a popup): opens the subscription screen for the user's current plan, then runs [onOpened]. */
@Composable
fun SubscriptionRedirect(subscriptionID: String?, isDark: Boolean, onOpened: () -> Unit) {
    val context = LocalContext.current
    Popup(alignment = Alignment.BottomCenter) { AssistChip(
        onClick = {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("intentSubscriptionType", subscriptionID ?: "")
            intent.putExtra("back", true)
            context.startActivity(intent)
            onOpened()
        },
        label = { Text("Subscribe", color = if (isDark) Color.White else Color.Black) },
        modifier = Modifier.padding(8.dp),
        colors = AssistChipDefaults.assistChipColors(containerColor = if (isDark) Color.DarkGray else Color.LightGray)
    ) }
}
