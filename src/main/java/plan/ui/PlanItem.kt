/*
 * Renders one plan row: an options bar, an optional pin icon and a right-aligned date label. The
 * timestamp is formatted once per value of plan.timeStamp and passed through
 * DeviceAppUtils.formatRelativeDate before display. The active flag and the passed color decide
 * how the pin icon is tinted.
 */
package plan.ui

import com.veldelix.focs.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material3.SheetState as ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.icons.IconResource
import app.icons.ThemeLocals
import app.plans.viewmodel.PlansViewModel
import app.resources.AppUtils
import app.ui.components.AppText as CustomText
import app.ui.modifier.scaledPadding as responsivePadding
import app.ui.modifier.responsiveSize
import app.util2.DeviceAppUtils
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import features.plans.PlanItemOptionsBar
import java.text.SimpleDateFormat
import java.util.Date

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlanItem(
    plan: Plan,
    color: Color,
    modalSheetState: ModalBottomSheetState,
    planViewModel: PlansViewModel,
    active: Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val theme = ThemeLocals.current
    // Keyed on the timestamp, so formatting runs again only when it changes, not on every
    // recomposition.
    val date = remember(plan.timeStamp) {
        // hh gives a twelve-hour clock, so 14:30 reads as 02:30 followed by the PM marker;
        // SimpleDateFormat applies the device's default locale and time zone.
        val pattern = "dd/MM/yy hh:mm a"
        val date: String = SimpleDateFormat(pattern).format(Date(plan.timeStamp)).toString()
        mutableStateOf(DeviceAppUtils.formatRelativeDate(context, date))
    }

    Row(
        modifier = modifier.fillMaxWidth().responsivePadding(vertical = 4f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlanItemOptionsBar(
            todayTFrom = color,
            planViewModel = planViewModel,
            plan = plan,
            modalSheetState = modalSheetState,
            paintTTB = active,
            modifier = Modifier.wrapContentSize()
        )

        if (plan.pin) {
            // Tint priority is the theme primary when active, otherwise the passed color unless it
            // is Color.Unspecified, and the theme secondary as the last fallback.
            Icon(
                painter = painterResource(IconResource.Pin.resId),
                contentDescription = AppUtils.getStringResource(R.string.pin_quotes),
                modifier = Modifier.responsiveSize(13f),
                tint = if (active) theme.primary
                else if (color != Color.Unspecified) color
                else theme.secondary
            )
        }

        // The label is drawn only when the formatted value is non-null; weight 6f gives it the row
        // width left after the options bar and icon, with the text aligned to the end.
        date.value?.let {
            CustomText(
                modifier = Modifier
                    .weight(6f)
                    .wrapContentWidth()
                    .fillMaxWidth()
                    .responsivePadding(top = 1f),
                text = it,
                fontSize = 12,
                fontWeight = FontWeight.Medium,
                color = theme.primary,
                textAlign = TextAlign.End
            )
        }
    }
}
