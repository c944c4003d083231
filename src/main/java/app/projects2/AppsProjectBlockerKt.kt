/*
 * Shows the device's apps in a five-column grid, with a search row at the bottom, inside a
 * full-screen box. The app list comes from the status view model's state. The block project state
 * decides which apps pass the filter and whether the search row is shown. Filtering runs inside
 * produceState, keyed on the started flag and the search text, so the list is rebuilt when either
 * one changes. While the app list is loading, a spinner replaces the grid. Each grid cell is drawn
 * by AIChatItem, which is handed the shared block state and view model.
 */
package app.projects2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel.StatusViewModel
import app.buttons.iconButton
import app.countries.decoratedTextField
import app.countries.styledText
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.packages.normalizePackageName
import app.progress.LoadingIndicator
import apps.AppInfo
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.enterAnimation
import app.ui.modifier.isLargeScreen
import app.ui.modifier.roundedBorder
import app.util2.DeviceAppUtils
import block.project.BlockProjectState
import block.project.BlockProjectViewModel

@Composable
fun AppsProjectBlocker(
    systemAppViewModel: StatusViewModel,
    indicatorColor: Color,
    uiStateBlock: State<BlockProjectState>,
    blockProjectViewModel: BlockProjectViewModel,
) {
  val colors = LocalThemeColors.current
  val appListState = systemAppViewModel.state
  // The search text starts empty and lives only as long as this composition. Editing it changes a
  // produceState key, so every keystroke reruns the filter.
  val searchText = remember { mutableStateOf(TextFieldValue("")) }
  // Keying remember on the started flag makes a change in project state recreate this holder with
  // the new value. Between changes it is only read to decide whether the search row is shown.
  val isProjectStarted =
      remember(uiStateBlock.value.project.isStarted) {
        mutableStateOf(uiStateBlock.value.project.isStarted)
      }

  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
    Column(
        Modifier.background(colors.background)
            .enterAnimation(durationMillis = 1000)
            .adaptivePadding(
                start = if (isLargeScreen()) 50.dp else 0.dp,
                end = if (isLargeScreen()) 50.dp else 0.dp)
            .fillMaxHeight()
            .wrapContentSize(Alignment.Center)) {
      Box(
          Modifier.background(colors.background)
              .weight(1f)
              .adaptivePadding(start = 10.dp, end = 10.dp),
          contentAlignment = Alignment.Center) {
        // While the list is loading, only the indicator is composed and no filtering runs.
        if (appListState.value.isLoading) {
          Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(Modifier.adaptiveSize(15.dp), indicatorColor)
          }
        } else {
          // The producer starts from null and reruns only when the started flag or the search text
          // changes. Other values it reads, such as the app list and the blocked set, are taken as
          // they stand at that run.
          val filteredItems =
              produceState<List<AppInfo>?>(
                      null,
                      key1 = uiStateBlock.value.project.isStarted,
                      key2 = searchText.value.text,
                  ) {
                    // Vendor packages are compared by normalized package name, while blocked
                    // packages are compared by the raw name. For example, with the search "ma", an
                    // app named "Maps" passes the name test. Once the project is started, it is
                    // still dropped unless its package is in blockedPackages.
                    val vendorAppPackages = DeviceAppUtils.getVendorAppPackages()
                    // Hide vendor apps, match the search text and, once the project is started,
                    // keep only the apps it blocks.
                    value =
                        appListState.value.appListLiveDb.filter { appInfo ->
                          !vendorAppPackages.contains(normalizePackageName(appInfo.packageName)) &&
                              appInfo.appName.contains(searchText.value.text, ignoreCase = true) &&
                              (!uiStateBlock.value.project.isStarted ||
                                  uiStateBlock.value.blockedPackages.contains(appInfo.packageName))
                        }
                  }
                  .value

          Column(
              Modifier.background(colors.background).fillMaxSize(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally) {
            // A null value means the producer has not assigned yet, so nothing is drawn for that
            // frame.
            filteredItems?.let { apps ->
              if (apps.isNotEmpty()) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(10.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                  // Keying by package name lets cells keep their identity as the filtered list
                  // changes. Lazy grids require unique keys, so two entries with the same package
                  // name would fail at runtime.
                  itemsIndexed(
                      items = apps,
                      key = { _, appInfo -> appInfo.packageName },
                  ) { _, appInfo ->
                    AIChatItem(appInfo, uiStateBlock, blockProjectViewModel)
                  }
                }
              } else {
                // This message appears when filtering leaves no apps, for example when no app name
                // contains the search text.
                Box(
                    Modifier.background(colors.background).fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                  styledText(
                      text = stringResource(2131886932),
                      modifier = Modifier.wrapContentWidth(),
                      color = colors.onBackground,
                      fontSize = 18,
                      fontWeight = FontWeight.SemiBold,
                  )
                }
              }
            }
          }
        }
      }

      // The search row is hidden once the project is started. The search text is not cleared,
      // though, so any text typed before starting still narrows the started list.
      if (!isProjectStarted.value) {
        Row(
            Modifier.imePadding()
                .adaptivePadding(top = 5.dp, bottom = 5.dp, start = 15.dp, end = 15.dp)
                .adaptiveHeight(35.dp)) {
          decoratedTextField(
              value = searchText.value,
              fontWeight = FontWeight.Normal,
              placeholder = stringResource(2131887175),
              textColor = colors.primary,
              placeholderColor = colors.onBackground,
              modifier =
                  Modifier.fillMaxSize()
                      .weight(1f)
                      .adaptivePadding(end = 10.dp)
                      .background(colors.background)
                      .roundedBorder(
                          BorderStroke(0.5.dp, colors.outline), RoundedCornerShape(5.dp))
                      .adaptivePadding(start = 10.dp),
              onValueChange = { searchText.value = it },
              fontSize = 18,
              maxLines = 5,
              placeholderFontSize = 18,
          )
          // The button only asks the status view model to refresh the app list. Whatever that
          // changes reaches this screen through appListState.
          iconButton(
              text = stringResource(2131887120),
              icon = IconResource.RestoreOrRefresh.resId,
              color = colors.primary,
              modifier = Modifier.fillMaxHeight(),
              fontSize = 25,
              borderWidth = 2.dp,
              elevation = 0.dp,
              cornerRadius = 5.dp,
              onClick = { systemAppViewModel.refreshApps() },
          )
        }
      }
    }
  }
}
