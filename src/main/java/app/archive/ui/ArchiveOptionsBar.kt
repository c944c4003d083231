/*
 * Shows one archive's creation time as relative text on the left and an options icon on the right.
 * Tapping the icon stores that archive as the view model's single selection and then opens the
 * modal sheet the caller passes in. The caller can then read the selection from the view model
 * state while the sheet is open.
 */
package app.archive.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import archive.ArchiveAction as ArchiveEvent
import archive.ArchiveViewModel
import model.snapshot.ItemSnapshot as Archive
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.components.AppText
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.util2.DeviceAppUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveOptionsBar(
    archive: Archive,
    modifier: Modifier,
    modalSheetState: SheetState,
    viewModel: ArchiveViewModel
) {
    val colors = ThemeLocals.LocalColors.current
    // The scope belongs to this composition, so leaving the screen cancels a sheet show that is
    // still running.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The interaction source is remembered so the ripple keeps its press state across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // This is recomputed only when createdAt changes. The epoch-millis value is formatted with a
    // two-digit year and a 12-hour clock with an AM/PM marker, in the default locale and time
    // zone. That text is then passed to formatRelativeDate with the current context.
    val updateArchiveTime by remember(archive.createdAt) {
        val archiveTime = SimpleDateFormat("dd/MM/yy hh:mm a").format(Date(archive.createdAt))
        mutableStateOf(archiveTime?.let { DeviceAppUtils.formatRelativeDate(context, it) })
    }

    Row(
        modifier = modifier.responsivePadding(start = 10.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The time box takes all width left over after the icon, which pushes the icon to the end.
        // If the relative time is null, no box is drawn, and the row's centered arrangement places
        // the icon in the middle.
        updateArchiveTime?.let { time ->
            Box(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                AppText(
                    modifier = Modifier.wrapContentWidth(),
                    text = time,
                    fontSize = 12,
                    fontWeight = FontWeight.W700,
                    color = colors.primaryText,
                    textAlign = TextAlign.Start
                )
            }
        }


        // Right: Menu Button
        Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.CenterEnd) {

            // The click sits after the 5dp clip, so the bounded ripple is drawn inside the rounded
            // shape. Padding and size come after the click, so the 20dp icon plus its padding is
            // the touch target.
            Icon(
                painter = painterResource(IconResource.Options.resId),
                contentDescription = stringResource(2131886987),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = {
                            scope.launch {
                                // The selected archive is written to UI state before the sheet is
                                // shown. A cancelled show still leaves the selection recorded.
                                viewModel.state.value = viewModel.state.value.copy(archiveSingle = ArchiveEvent.UpdateArchiveSingle(archive).archive)
                                // show() suspends until the sheet animation ends, which is why
                                // this runs inside scope.launch.
                                modalSheetState.show()
                            }
                        }
                    )
                    .responsiveSymmetricPadding(horizontal = 2.dp)
                    .responsiveSize(20.dp),
                tint = colors.primaryText
            )


        }


    }
}
