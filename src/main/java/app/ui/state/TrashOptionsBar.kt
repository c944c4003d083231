/*
 * Draws one row for a trashed item: a relative-time label on the left and an options icon on the
 * right. The label text comes from the item's timestamp, which is formatted as a date string and
 * then passed to DeviceAppUtils.formatRelativeDate. Tapping the icon starts an update of the item
 * in TrashViewModel and opens the modal sheet whose state the caller supplies. The update and the
 * sheet opening run side by side, so the sheet may appear before the update ends.
 */
package app.ui.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.lifecycle.viewModelScope
import app.countries.styledText
import app.icons.IconResource
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingAll
import app.ui.modifier.scaledSize
import app.util2.DeviceAppUtils
import app.icons.ThemeLocals
import trash.item.TrashItem
import trash.state.TrashAction
import trash.state.TrashViewModel
import trash.state.UpdateTrashSingleCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TrashOptionsBar(
    trash: TrashItem,
    modifier: Modifier,
    modalSheetState: SheetState,
    viewModel: TrashViewModel
) {

    // Read once per composition, this is the key that decides when the label is rebuilt.
    val timeStamp = trash.timeStamp


    val isDarkTheme = ThemeLocals.colors.current

    val context = LocalContext.current
    // The scope is tied to this composable, so leaving composition cancels a pending show() but
    // not the update launched in viewModelScope.
    val scope = rememberCoroutineScope()
    // Remembered so that the press and ripple state of the icon survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The label is recomputed only when timeStamp changes, and it keeps the context seen at that
    // time.
    val timeAgo by remember(timeStamp) {
    // The pattern gives a 12-hour time with an AM or PM marker. It uses the default locale and
    // time zone, so timestamp 0 in UTC becomes 01/01/70 12:00 AM.
    val formatted = SimpleDateFormat("dd/MM/yy hh:mm a").format(Date(timeStamp))
        mutableStateOf(
            formatted?.let {
                DeviceAppUtils.formatRelativeDate(
                    context,
                    it
                )
            }
        )
    }





    Row(
        modifier = modifier.scaledPadding(top = 10, start = 12),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // If formatRelativeDate returns null, the label box is left out and only the icon stays in
        // the row.
        timeAgo?.let {
            // weight(1f) lets the label take all the width the icon leaves, which pushes the icon
            // to the end of the row.
            Box(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // With up to five lines, a long relative date wraps instead of being cut off.
                styledText(
                    modifier = Modifier.wrapContentSize(),
                    text = it,
                    fontSize = 12,
                    fontWeight = FontWeight.W700,
                    color = isDarkTheme.contentColor(),
                    maxLines = 5,

                )
            }
        }






        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.CenterEnd) {


            // The clip comes before clickable, so the ripple follows the rounded shape. The
            // padding comes after it, so the 2-unit margin around the 20-unit icon also takes
            // taps.
            Icon(
                painter = painterResource(IconResource.Options.resId),
                contentDescription = stringResource(2131886987),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clip(RoundedCornerShape(5))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = isDarkTheme.rippleColor()),
                        // Updates the trash item in the view model and opens the sheet
                        onClick = {
                            scope.launch {
                                // The action only wraps the item, and only its trash field is
                                // passed on to UpdateTrashSingleCoroutine.
                                val action = TrashAction.UpdateTrashSingle(
                                    trash = trash
                                )
                                // The update runs in the view model's scope, so it outlives this
                                // composable. It is not awaited, so the sheet starts showing
                                // without waiting for the update.
                                viewModel.viewModelScope.launch {
                                    (UpdateTrashSingleCoroutine(
                                        viewModel,
                                        action.trash, null
                                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this)
                                }
                                // show() suspends until the sheet's show animation finishes.
                                modalSheetState.show()
                            }
                        })
                    .scaledPaddingAll(2)
                    .scaledSize(20f),
                tint = isDarkTheme.contentColor(),

                )

        }
    }



}
