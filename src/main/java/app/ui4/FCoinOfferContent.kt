package app.ui4

import ai.chat.ui.SendStartupLambda
import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import app.ui.components.AppText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity

/** The note editor's insufficient F-coin dialog. */
@Composable
fun ActionSections(uiState: State<*>, viewModel: NoteEditorViewModel, isDark: Boolean) =
    renderTertiaryButton(isDark, uiState, viewModel)

/** The AI chats' insufficient F-coin offer; the chats' state names no subscription type. */
@Composable
fun AIChatsContent(colors: ThemeColors, context: Context, viewModel: AIChatsViewModel, uiState: State<*>) {
    val close = SendStartupLambda(viewModel, 1)
    FCoinOfferContent(colors, context, "zenith", true) { close.invoke() }
}

/** The explorer's insufficient F-coin offer, for the explorer's pending subscription type. */
@Composable
fun TodoDetailContent(colors: ThemeColors, context: Context, viewModel: TodoDetailViewModel, uiState: State<FocsExplorerState>) {
    val close = TodoDetailAction(viewModel, 0)
    FCoinOfferContent(colors, context, uiState.value.intentSubscriptionType, uiState.value.backSubscriptionStatus, close)
}

/** Closes the explorer's insufficient F-coin dialog and clears its market and subscription intents. */
class TodoDetailAction(private val viewModel: TodoDetailViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SummaryAction.InsufficientFCoinDialogSignal(false))
        viewModel.onEvent(SummaryAction.FCoinMarketIntentClean)
        viewModel.onEvent(SummaryAction.SubscriptionIntent())
    }
}

/**
 * The insufficient F-coin dialog's body: a title, a chip that opens the F-coin market and one that
 * opens the subscription screen for [subscriptionType] ("apex" is compulsory). Either chip then
 * runs [close], which closes the dialog and clears the pending intents.
 */
@Composable
fun FCoinOfferContent(colors: ThemeColors, context: Context, subscriptionType: String, back: Boolean, close: () -> Unit) {
    Column(
        Modifier.padding(10.dp, 5.dp, 10.dp, 10.dp).fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(5.dp))
        AppText(stringResource(R.string.settings_content_title), Modifier.padding(vertical = 5.dp), 18, FontWeight.Medium, colors.titleColor(), TextAlign.Center)
        Spacer(Modifier.height(15.dp))
        OfferChip(stringResource(R.string.settings_section_primary), colors, colors.chipColor()) {
            context.startActivity(Intent(context, FCoinMarketActivity::class.java))
            close()
        }
        Spacer(Modifier.height(15.dp))
        OfferChip(stringResource(R.string.settings_section_secondary), colors, colors.secondaryChipColor()) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("intentSubscriptionType", subscriptionType)
            intent.putExtra("back", back)
            if (subscriptionType == "apex") {
                intent.putExtra("compulsoryApex", true)
            }
            context.startActivity(intent)
            close()
        }
    }
}

@Composable
private fun OfferChip(text: String, colors: ThemeColors, background: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Button(
        onClick, Modifier.fillMaxWidth(), shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(background, colors.chipTextColor())
    ) { Text(text, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
}
