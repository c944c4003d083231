package app.ui.items

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.filemanager.FileManagerState
import app.filemanager.FileManagerViewModel
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen
import eventpanel.SelectionBar
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The file manager's list: a spacer, the loader's message line, one row per exported file keyed
 * by its path (none while the list is empty), and a closing spacer ([ItemListContent]).
 */
fun LazyListScope.itemListContent(
    fileManagerViewModel: FileManagerViewModel,
    filesList: List<Files>,
    filesState: State<FileManagerState>,
    eventSystemViewModel: EventSystemViewModel,
    eventSystemState: State<EventSystemState>,
    isDark: MutableState<Boolean>
) = ItemListContent(filesState, filesList, fileManagerViewModel, eventSystemState, eventSystemViewModel, isDark).invoke(this)

/** Shown while no exported file is found. */
@Composable
fun ActionButtonComposable(themeColors: ThemeColors) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = stringResource(R.string.file_manager_is_empty), color = themeColors.textSecondary, textAlign = TextAlign.Center)
    }
}

/** The selection bar of the file manager ([PanelContent]): close, select all, and delete (asked first in the event dialog). */
@Composable
fun AnimatedVisibilityScope.EventSystemOverlayContent(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    eventSystemState: State<EventSystemState>,
    filesList: List<Files>
) = PanelContent(eventSystemViewModel, scope, eventSystemState, filesList).invoke(this, currentComposer, 0)
