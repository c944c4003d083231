/*
 * Builds the Compose UI for a project share dialog and a balance panel, reading a shared
 * MutableState<ProjectState> and sending every user action to ProjectListViewModel. ShareDialog
 * turns the syncing and validating flags and an ownership check into the title, loading indicators
 * and confirm callback of ActionDialog. ActionButtons and BalanceAndNotice each register an
 * OpenDocument launcher and an AppActivityContract launcher whose results go back to the view
 * model. The launchers themselves are handed to view-model click handlers or openImageSource, so
 * those callers start the activities while the result callbacks stay here. Every value is read
 * from projectState.value when composition runs.
 */
package app.selravio.dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui5.ProfileActionButton
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import app.ui.components.AppText
import contracts.AppActivityContract
import dialogs.ActionDialog
import dimens.scaledHeight
import dimens.scaledPadding
import dimens.scaledPaddingSymmetric
import dimens.scaledSize
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument as c_2
import kotlin.math.abs

@Composable
fun ShareDialog(
    projectState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    color: Color,
    error: Boolean
) {
    // Read during composition because CompositionLocals cannot be read from the onConfirm lambda,
    // which runs later on a click.
    val context = LocalContext.current

    val colors = ThemeLocals.colors.current
    // The imageUri string serves both as the content title and as the title argument of
    // onShareConfirm.
    val title = projectState.value.imageUri
    // An error replaces the caller's color with the theme's secondary color.
    val titleColor = if (error) colors.secondary() else color
    // Syncing takes precedence: if syncing and validating are both true, the syncing string is
    // shown.
    val lockedTitle = if (projectState.value.syncing) {
        stringResource(R.string.shared_project_syncing)
    } else if (projectState.value.validating) {
        stringResource(R.string.shared_project_validating)
    } else {
        stringResource(R.string.shared_project_action_title)
    }
    val sharedFiles = projectState.value.sharedFiles
    val currentFile = projectState.value.currentFile

    // True when the current user owns the currently selected shared file
    val fcoinOwner = remember(sharedFiles, currentFile?.uuid, projectState.value.user) {
        projectState.value.sharedFiles.any {
            it.uuid == projectState.value.currentFile?.uuid &&
                projectState.value.user != null &&
                it.owner == projectState.value.user?.uid
        }
    }

    val fcoinYes = stringResource(R.string.fcoin_yes)
    val fcoinNo = stringResource(R.string.fcoin_no)
    // showOwnerActions is always the inverse of loading, so the confirm and dismiss actions are
    // hidden exactly while a sync or validation runs.
    val showOwnerActions = !projectState.value.syncing && !projectState.value.validating
    val loading = projectState.value.syncing || projectState.value.validating
    // Validation alone sets subLoading, while syncing is passed separately.
    val subLoading = projectState.value.validating
    val syncing = projectState.value.syncing
    val min = projectState.value.minValue
    val max = projectState.value.maxValue
    // onConfirm reads projectState.value at click time, but fcoinOwner is the value captured at
    // the last composition.
    ActionDialog(
        confirmText = fcoinYes,
        dismissText = fcoinNo,
        onConfirm = { viewModel.onShareConfirm(context, title, projectState.value, fcoinOwner) },
        onDismiss = { viewModel.onShareDismiss() },
        onDismissRequest = { viewModel.onShareCancel() },
        showActions = showOwnerActions,
        showTitle = true,
        title = lockedTitle,
        centerTitle = true,
        titleFontSize = 20,
        titleColor = titleColor,
        error = error,
        dismissible = true,
        loading = loading,
        subLoading = subLoading,
        max = max,
        min = min,
        syncing = syncing,
        content = { ShareDialogContent(title, projectState, colors, viewModel, fcoinOwner) }
    )
}

@Composable
fun ActionButtons(
    colors: ThemeColors,
    viewModel: ProjectListViewModel,
    projectState: MutableState<ProjectState>
) {
    val context = LocalContext.current
    // Launchers must be registered unconditionally on each composition. The OpenDocument result is
    // a nullable Uri, which is null when the picker is cancelled.
    val imageLauncher = rememberLauncherForActivityResult(c_2()) { result ->
        viewModel.onImageResult(context, result)
    }
    val contractLauncher = rememberLauncherForActivityResult(AppActivityContract()) { result ->
        viewModel.onContractResult(result)
    }
    Row(
        modifier = Modifier.scaledPadding(20.dp, 20.dp, 10.dp, 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three equally weighted spacers split the leftover width into equal gaps on both sides of
        // and between the two buttons.
        Spacer(Modifier.weight(1f))
        val homeText = stringResource(R.string.profile_action_home)
        ProfileActionButton(
            IconResource.Focs.resId,
            homeText,
            colors,
            true,
            iconSize = 50.dp,
            onClick = { viewModel.onHomeClick(contractLauncher) }
        )
        Spacer(Modifier.weight(1f))
        val callText = stringResource(R.string.profile_action_call)
        ProfileActionButton(
            IconResource.Phone.resId,
            callText,
            colors,
            true,
            iconSize = 50.dp,
            onClick = { viewModel.onCallClick(imageLauncher) }
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun BalanceAndNotice(
    colors: ThemeColors,
    viewModel: ProjectListViewModel,
    projectState: MutableState<ProjectState>,
    revoked: Boolean
) {
    // Captured here so onImageResult gets a Context when the launcher result arrives.
    val context = LocalContext.current
    val error = projectState.value.imageUri
    val loading = projectState.value.loading
    // This pair of launchers is separate from ActionButtons', so results from this panel come back
    // through these callbacks.
    val imageLauncher = rememberLauncherForActivityResult(c_2()) { result ->
        viewModel.onImageResult(context, result)
    }
    val contractLauncher = rememberLauncherForActivityResult(AppActivityContract()) { result ->
        viewModel.onContractResult(result)
    }
    Column(modifier = Modifier.scaledPadding(20.dp, 10.dp, 10.dp, 20.dp)) {
        // The balance text and owner badge are omitted entirely while balanceHidden is set.
        if (!projectState.value.balanceHidden) {
            Row(
                modifier = Modifier.fillMaxWidth().scaledPadding(top = 5.dp, end = 5.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val balance = projectState.value.balance
                // Groups the digits of the absolute balance in threes, separated by dots
                val formatted = abs(balance).toString().reversed().chunked(3).joinToString(".").reversed()
                val balanceText = "-" + (if (balance < 0L) "-$formatted" else formatted) + " FCoin"
                // This condition is the exact negation of the one at the badge below, so the
                // full-content color and the badge always appear together. A null ownerUid never
                // counts as ownership.
                val balanceColor = if (
                    !revoked &&
                    (projectState.value.ownerUid != projectState.value.user?.uid || projectState.value.ownerUid == null)
                ) {
                    colors.mutedContent()
                } else {
                    colors.content()
                }
                AppText(
                    modifier = Modifier.scaledPadding(top = 5.dp),
                    text = balanceText,
                    fontSize = 25,
                    fontWeight = FontWeight.Bold,
                    color = balanceColor,
                    textAlign = TextAlign.Start
                )
                // Because && binds tighter than ||, this reads as revoked || (ownerUid matches the
                // user's uid && ownerUid != null).
                if (revoked || projectState.value.ownerUid == projectState.value.user?.uid && projectState.value.ownerUid != null) {
                    Spacer(Modifier.scaledPadding(end = 5.dp))
                    Icon(
                        painterResource(IconResource.Premium.drawableId),
                        stringResource(R.string.owner_badge),
                        Modifier.scaledSize(30.dp),
                        colors.content()
                    )
                }
            }
        }
        Row(
            modifier = Modifier.wrapContentSize().scaledPadding(start = 5.dp, top = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.scaledPadding(end = 5.dp, bottom = 10.dp).weight(8f),
                verticalArrangement = Arrangement.Center
            ) {
                // An empty imageUri shows the placeholder string, and any other value is shown as
                // is.
                val title = if (error.isEmpty()) stringResource(R.string.title_placeholder) else error
                AppText(
                    modifier = Modifier.scaledPadding(top = 5.dp),
                    text = title,
                    fontSize = 20,
                    color = if (loading) colors.accent() else if (error.isNotEmpty()) colors.highlight() else colors.content(),
                    textAlign = TextAlign.Start
                )
                // A 0.3dp full-width line in the content color is drawn under the title.
                Spacer(
                    Modifier.scaledHeight(0.3.dp).fillMaxWidth().background(colors.content())
                )
            }
            // The order of the modifiers matters: clip comes before background and clickable so
            // the fill and the ripple stay inside the rounded corners. The padding is applied
            // after clickable, so the touch area also covers the padding.
            Box(
                modifier = Modifier.wrapContentSize()
                    .clip(RoundedCornerShape(5.dp))
                    .background(colors.content())
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor()),
                        onClick = { openImageSource(projectState, contractLauncher, imageLauncher) }
                    )
                    .scaledPaddingSymmetric(2.dp)
                    .scaledPadding(end = 5.dp, bottom = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                AppText(
                    text = "",
                    fontSize = 25,
                    color = colors.secondary(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The output line appears only when output is non-empty, and the value is inserted into
        // the R.string.output_format template.
        if (projectState.value.output.isNotEmpty()) {
            val outputPath = stringResource(R.string.output_format, projectState.value.output)
            AppText(
                modifier = Modifier.scaledPadding(top = 10.dp, end = 5.dp),
                text = outputPath,
                fontSize = 12,
                color = colors.content(),
                textAlign = TextAlign.Start
            )
        }
    }
}
