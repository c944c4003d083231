package app.blocker8

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.blocker9.BlockerViewModel
import app.common.jsonToStringList
import app.common.jsonToNoteList as yearToNoteList
import app.data.files.FileRecord
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.modifier.scaledPadding as responsivePadding
import app.ui.modifier.responsiveSize
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import app.blocker.timelimit.LaunchActions

/**
 * Displays a single blocked app item.
 *
 * This function renders the UI for a specific blocked app entry, including the icons of
 * the apps it contains and the actions available on it.
 *
 * @param file The FileRecord representing the blocked app.
 * @param uiEventSystemState A state holding the EventSystemState for managing UI-related events.
 * @param viewModel The EventSystemViewModel for handling events related to the app item.
 * @param isSelected Indicates whether this app item is currently selected.
 * @param blockerViewModel The BlockerViewModel instance for managing blocker-related data.
 * @param service The ForegroundService instance for communicating with the background service.
 * @param intent The Intent to start the service.
 */
@Composable
fun AppBlockerItem(
    file: FileRecord,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel,
    isSelected: Boolean,
    blockerViewModel: BlockerViewModel,
    service: ForegroundService,
    intent: Intent,
) {
    val localContext = LocalContext.current
    val colors = LocalAppColors.current
    val visibleBlockerItem = remember { mutableStateOf(true) }
    val stateEventSystem = uiEventSystemState.value
    // Recomputed when the event state, the selection or the colours change. A row in selection mode whose
    // id is selected gets the accent at 0.5 alpha if isSelected, else 0.3. Every other row gets
    // the neutral colour at 0.2.
    val backgroundColor = remember(stateEventSystem, colors.primary, isSelected, colors.accent, colors.neutral) {
        mutableStateOf(
            if (stateEventSystem.eventSignal && stateEventSystem.eventList.contains(file.rowId.toString())) {
                colors.accent.copy(alpha = if (isSelected) 0.5f else 0.3f)
            } else {
                colors.neutral.copy(alpha = 0.2f)
            }
        )
    }
    val nameTypeAppBlocker = remember(isSelected, colors.selectedText, colors.text) {
        mutableStateOf(
            if (isSelected) colors.selectedText else colors.text
        )
    }
    // In delete mode, a selected row sends RemoveItem with its own id. This runs on every
    // composition while both conditions hold.
    if (stateEventSystem.deleteStatusAnimation && stateEventSystem.eventList.contains(file.rowId.toString())) {
        viewModel.onEvent(FocsEvent.RemoveItem(file.rowId.toString()))
    }

    // At most eight app icons are shown per item
    val namePackages = remember(file.filePath) {
        // A null path or a null parse result gives an empty icon row instead of failing.
        mutableStateOf(
            file.filePath?.jsonToStringList()?.take(8)
                ?: emptyList()
        )
    }

    // Keyed on mimeType, so the list is parsed again only when that field changes. Null gives an
    // empty list.
    val yearNumber = remember(file.mimeType) {
        mutableStateOf(
            file.mimeType?.yearToNoteList()
                ?: emptyList()
        )
    }

    // The title is the blocker's name (fileName, as SaveNBlockerAction stores it). A null name
    // shows as empty text.
    val yearName = file.fileName
    // The row and the name column each get their own source, and both clickables pass indication =
    // null, so a tap shows no ripple.
    val itemInteractionSource = remember { MutableInteractionSource() }
    val packagesInteractionSource = remember { MutableInteractionSource() }

    AnimatedVisibility(
        visible = visibleBlockerItem.value,
        enter = fadeIn(animationSpec = tween(500)) + expandVertically(),
        exit = fadeOut(animationSpec = tween(500)) + shrinkVertically()
    ) {
        // Shared by the name column and the edit icon: opens this blocker in its editor.
        val onEdit = {
            localContext.startActivity(Intent(localContext, EditLanreLix::class.java).putExtra("nBlocker", file))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(color = backgroundColor.value)
                .clickable(interactionSource = itemInteractionSource, indication = null) {
                    // Taps on the row outside the name column select or deselect it in selection
                    // mode.
                    val id = file.rowId.toString()
                    if (uiEventSystemState.value.eventSignal) {
                        viewModel.onEvent(if (uiEventSystemState.value.eventList.contains(id)) FocsEvent.RemoveItem(id) else FocsEvent.AddItem(id))
                    }
                }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 80% of the row width. Its own clickable handles taps inside it, so they open
            // the editor instead of selecting the row.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .clickable(interactionSource = packagesInteractionSource, indication = null) {
                        onEdit()
                    }
            ) {
                Text(
                    text = yearName.orEmpty(),
                    color = nameTypeAppBlocker.value,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                LazyRow {
                    items(namePackages.value) { packageName ->
                        Box(
                            modifier = Modifier
                                .responsiveSize(35f)
                                .responsivePadding(5)
                                .animateItem(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Loaded once per package name. A package that is not installed makes
                            // getApplicationIcon throw, which gives null.
                            val appIcon = remember(packageName) {
                                try {
                                    localContext.packageManager
                                        .getApplicationIcon(packageName)
                                        .toBitmap()
                                        .asImageBitmap()
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            // Without an icon, the fixed-size box stays empty, so the other icons
                            // keep their positions.
                            if (appIcon != null) {
                                Image(
                                    bitmap = appIcon,
                                    contentDescription = stringResource(2131886171, packageName),
                                    modifier = Modifier.responsivePadding(2)
                                )
                            }
                        }
                    }
                }
            }

            // The status icon turns the blocker on or off, and the edit icon opens its editor.
            IconsDeleteBlocker(
                active = file.isDeleted,
                onClickStatus = { LaunchActions(file, blockerViewModel, service, localContext, intent, yearNumber).invoke() },
                onClickEdit = {
                    onEdit()
                }
            )
        }
    }
}
