package aichat.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.icons.IconResource
import app.icons.ThemeColors
import app.projects.importing.ProjectAction
import app.projects.importing.ProjectListViewModel
import app.ui.components.AppText
import app.ui.modifier.scaledPaddingSides
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import com.veldelix.focs.R

/** The project menu's title row: its title, and a close button that folds the menu up. */
@Composable
fun MenuLambda(viewModel: ProjectListViewModel, colors: ThemeColors) {
    Row(
        Modifier.wrapContentHeight().scaledPaddingSides(start = 5f, top = 15f, end = 15f, bottom = 15f).fillMaxWidth()
            .background(colors.surface().copy(alpha = 0.8f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(text = stringResource(R.string.ai_models), modifier = Modifier.weight(1f), fontSize = 18,
            fontWeight = FontWeight.SemiBold, color = colors.onSurface(), maxLines = 3)
        Icon(
            painterResource(IconResource.Close.resId), stringResource(R.string.back_label),
            Modifier.scaledPaddingSymmetric(4f).scaledSize(30).clickable { viewModel.onAction(ProjectAction.OnProjectMenuChange(false)) }
                .scaledPaddingSymmetric(2f),
            colors.primary(),
        )
    }
}
