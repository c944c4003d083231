/*
 * Renders the dialog body. Once the export has completed, it shows the exported file path above a
 * thin divider; otherwise it delegates to the ProjectDialog form and passes the shared field
 * states through unchanged.
 */
package app.selravio.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.icons.ThemeColors
import app.serial.DividerComposable as DividerLine
import app.ui.modifier.adaptiveEdgePadding
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.components.AppText

@Composable
fun ProjectHeaderContent(
  projectState: MutableState<ProjectState>,
  colorScheme: ThemeColors,
  viewModel: ProjectListViewModel,
  fileNameState: MutableState<TextFieldValue>,
  color: Color,
  signatureState: MutableState<TextFieldValue>,
  pricingState: MutableState<TextFieldValue>,
  fileNameEmptyState: MutableState<Boolean>
) {
  // After export the form is replaced entirely, so no fields are shown while the confirm button
  // opens the save launcher.
  if (projectState.value.exportCompleted) {
    Column(
      modifier = Modifier.adaptivePadding(20f),
      verticalArrangement = Arrangement.Center
    ) {
      // Allows up to five lines for a long path.
      AppText(
        modifier = Modifier.adaptiveEdgePadding(top = 5f, end = 2f),
        text = projectState.value.exportFilePath,
        fontSize = 20,
        color = color,
        maxLines = 5
      )
      // A full-width bar of adaptive height 1, filled with the theme's primary text colour.
      DividerLine(
        Modifier.adaptiveEdgePadding(end = 2f)
          .adaptiveHeight(1f)
          .fillMaxWidth()
          .background(colorScheme.primaryText(), RectangleShape)
      )
    }
    // Returning here keeps ProjectDialog out of the composition while the export result is shown.
    return
  }
  ProjectDialog(
    colors = colorScheme,
    projectState = projectState,
    viewModel = viewModel,
    fcsFileName = fileNameState,
    color = color,
    projectSignature = signatureState,
    projectPricing = pricingState,
    fileNameEmpty = fileNameEmptyState
  )
}
