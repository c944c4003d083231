package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's dialog ([ProjectDialog]) under the names the plans screen's project section
 * (app.projects.ui.ProjectToggleSection) gives its positional parameters: the 35 values stand,
 * in order, for the dialog's title, message, actions, flags, confirm text, title size, colour,
 * alignment, line count, spacings and [platformRequirementsMet], its body. The positional form
 * has one flag more (clip), which this section leaves off.
 */
@Composable
fun ProjectDialog(
    text: String?, icon: String?, onClick: (() -> Any?)?, sessionDetails: (() -> Any?)?, pill: (() -> Any?)?,
    time: (() -> Any?)?, oscText: (() -> Any?)?, lock: Boolean, live: Boolean, output: Boolean, image: Boolean,
    content: Boolean, places: Boolean, description: String?, blockingActive: Boolean, webPreview: Boolean,
    locationCardData: Boolean, startsAt: Boolean, textSize: Int, color: Color, clickable: Boolean, selected: Boolean,
    alignment: Any?, markSynced: Boolean, firstVisitTime: Boolean, extra: Int, padding: Float, timeZoneOffset: Float,
    longitude: Float, detailsText: Float, fullText: Float, navigationBarHeight: Float, isScanning: Boolean,
    isCleared: Boolean, platformRequirementsMet: (@Composable () -> Unit)?,
) = ProjectDialog.ProjectDialogContent(
    text, icon, onClick, sessionDetails, pill, time, oscText, lock, live, output, image, content, places, description,
    blockingActive, webPreview, locationCardData, startsAt, textSize, color, clickable, selected, alignment, markSynced,
    firstVisitTime, false, extra, padding, timeZoneOffset, longitude, detailsText, fullText, navigationBarHeight,
    isScanning, isCleared, platformRequirementsMet,
)
