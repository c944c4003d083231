/*
 * Builds the project export dialog in two layers. ProjectFormSection owns the form's text and flag
 * states and picks the title and button text from exportCompleted and editMode. It also wires a
 * CreateProjectAction as confirm and a SendInitialEventsAction as dismiss into the base dialog,
 * whose body is ProjectHeaderContent. That content calls back into ProjectDialog, which wraps
 * ProjectFormFields with selection colours and keyboard focus handling. The same MutableState
 * objects reach both the fields and the confirm action, so the action validates exactly what the
 * user typed.
 */
package app.selravio.dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.contracts.SaveFileContract
import app.dialog.ProjectDialog as DialogBase
import app.projects.dialog.SendInitialEventsAction
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.icons.ThemeColors
import app.icons.ThemeLocals
import com.veldelix.focs.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("ProjectDialog")
fun ProjectDialog(
  colors: ThemeColors,
  projectState: MutableState<ProjectState>,
  viewModel: ProjectListViewModel,
  fcsFileName: MutableState<TextFieldValue>,
  color: Color,
  projectSignature: MutableState<TextFieldValue>,
  projectPricing: MutableState<TextFieldValue>,
  fileNameEmpty: MutableState<Boolean>,
){
  val context = LocalContext.current
  // Selection handles use the given colour as is, and the highlight uses it at 30% alpha.
  val selectionColors = TextSelectionColors(handleColor = color, backgroundColor = color.copy(alpha = 0.3f))
  val imeVisible = WindowInsets.isImeVisible
  val focusManager = LocalFocusManager.current
  // Keyed on imeVisible, so it reruns on every show or hide but acts only when the keyboard hides.
  LaunchedEffect(imeVisible) {
    // Drop focus once the keyboard is hidden
    if (!imeVisible) {
      focusManager.clearFocus()
    }
  }
  CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
    ProjectFormFields(
      projectState,
      fcsFileName,
      colors,
      fileNameEmpty,
      viewModel,
      color,
      context,
      projectPricing,
      projectSignature
    )
  }
}

@Composable
@JvmName("ProjectFormSection")
fun ProjectFormSection(
  projectState: MutableState<ProjectState>,
  viewModel: ProjectListViewModel,
  color: Color,
  showPricingField: Boolean,
) {
  val context = LocalContext.current
  val themeColors = ThemeLocals.colors.current
  // A remember without keys: the name is seeded once from projectLive.projectName, or "" when that
  // is null, and later project changes do not reset it.
  val fcsFileName = remember {
    mutableStateOf(TextFieldValue(projectState.value.projectLive.projectName ?: ""))
  }
  val projectSignature = remember { mutableStateOf(TextFieldValue("")) }
  val projectPricing = remember { mutableStateOf(TextFieldValue("")) }
  val pricingEmpty = remember { mutableStateOf(false) }
  val fileNameEmpty = remember { mutableStateOf(false) }
  // With showPricingField set, the theme accent replaces the passed colour for both the dialog and
  // its content.
  val contentColor = if (showPricingField) themeColors.accent() else color
  // SaveFileResultAction is remembered per viewModel, so the launcher callback is not rebuilt on
  // each recomposition.
  val launcher = rememberLauncherForActivityResult(
    SaveFileContract(),
    remember(viewModel) { SaveFileResultAction(viewModel, 0) }
  )

  val title = if (projectState.value.exportCompleted) {
    stringResource(R.string.export_done_title)
  } else {
    stringResource(2131886515)
  }
  val subtitle = stringResource(2131886242)
  // exportCompleted is checked first, so it wins over editMode.
  val confirmText = if (projectState.value.exportCompleted) {
    stringResource(2131887094)
  } else if (projectState.value.editMode) {
    stringResource(2131887095)
  } else {
    stringResource(2131886787)
  }

  // The text and flag states are remembered without keys and stay the same objects, so they are
  // not needed as keys. fileNameEmpty goes in as loadingState and pricingEmpty as errorState.
  val onConfirm = remember(projectState, launcher, viewModel, context) {
    CreateProjectAction(
      projectState = projectState,
      launcher = launcher,
      priceState = projectPricing,
      nameState = fcsFileName,
      viewModel = viewModel,
      signatureState = projectSignature,
      context = context,
      loadingState = fileNameEmpty,
      errorState = pricingEmpty
    )
  }
  val onDismiss = remember(viewModel) { SendInitialEventsAction(viewModel, 1) }

  // editMode makes the dialog non-dismissible and shows the confirm button as loading with its
  // content locked.
  DialogBase(
    title = title,
    subtitle = subtitle,
    onConfirm = onConfirm,
    onDismiss = onDismiss,
    dismissible = !projectState.value.editMode,
    confirmText = confirmText,
    showConfirmButton = true,
    cornerRadius = 20,
    accentColor = contentColor,
    useThemeColors = showPricingField,
    showDismissButton = true,
    confirmLoading = projectState.value.editMode,
    contentLocked = projectState.value.editMode,
  ) {
    ProjectHeaderContent(
      projectState = projectState,
      colorScheme = themeColors,
      viewModel = viewModel,
      fileNameState = fcsFileName,
      color = contentColor,
      signatureState = projectSignature,
      pricingState = projectPricing,
      fileNameEmptyState = fileNameEmpty
    )
  }
}
