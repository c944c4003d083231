/*
 * Renders one to-do entry as a horizontal row: an optional thumbnail with a drawn overlay and a
 * play icon, then a column holding the title, the description, an optional media-link domain and
 * the reminder date and time. On large screens each part gets a fixed scaled height; on other
 * screens the thumbnail and the column share the row width by weight. Text colour comes from a
 * theme colour remembered per dark-mode flag and theme. The description's length limit comes from
 * the stored font-size preference, and the caller's imageThere flag is written during composition
 * whenever no painter is given.
 */
package app.todo.ui

import app.icons.ThemeColors
import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.isLargeScreen
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSize as scaledSquareSize
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidth
import app.icons.IconResource
import app.serial.DividerComposable
import app.todo.viewmodel.TodoListUiState
import app.util.CommonUtils
import app.util2.FontSizePreferences
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * Every argument feeds the layout directly: modifier goes only to the outer Row, and uiState is
 * read only for its showMediaLink flag.
 */
@Composable
@JvmName("TodoItem")
public fun TodoItem(
  todo: Todo,
  painter: Painter?,
  uiState: State<TodoListUiState>,
  imageThere: MutableState<Boolean>,
  colors: ThemeColors,
  durationMillis: Color,
  isHighlighted: Boolean,
  modifier: Modifier,
  isDark: Boolean,
) {
  // Remembered with isDark and colors as keys, so this colour is recomputed when either changes.
  // The date and time tints below read isDark on every
  // recomposition.
  val backgroundColor = remember(isDark, colors) {
    mutableStateOf(if (isDark) {
      colors.darkContentColor()
    } else {
      colors.contentColor()
    })
  }
  val context: Context = LocalContext.current
  // Read from preferences on every composition; the values 0 to 3 choose the description limit
  // further down.
  val fontSize = FontSizePreferences.getFontSize(context)
  Row(modifier = modifier, content = {
    if (painter != null) {
      // The 2:3 aspect ratio makes the width two thirds of the height, so 150dp tall means 100dp
      // wide. On smaller screens the width is weight 1 against the column's 1.8, so the thumbnail
      // takes about 36 percent of the width left after the divider.
      val imageSize = if (isLargeScreen()) {
        Modifier.scaledSize(height = 150.dp)
      } else {
        Modifier.weight(1f)
      }
      Box(contentAlignment = Alignment.Center,
        modifier = imageSize.aspectRatio(0.6666667f).clip(RoundedCornerShape(8)), content = {
          Image(painter = painter, contentDescription = todo.videoTodo?.videoFilesName ?: "",
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
          Canvas(modifier = Modifier.fillMaxSize()) {
            // Drawn after the Image and before the Icon inside the Box, so the overlay covers the
            // picture but stays beneath the play icon.
            drawItemOverlay(durationMillis)
          }
          Icon(painter = painterResource(id = IconResource.Play.resId),
            contentDescription = getStringResource(resId = R.string.text_syncing),
            modifier = Modifier.scaledSymmetricPadding(horizontal = 5.dp).clip(RoundedCornerShape(25))
              .scaledSquareSize(40.dp),
            tint = colors.iconTint())
        }
      )
    } else {
      // This composable only ever writes false to the flag and never sets it back to true when a
      // painter is present.
      imageThere.value = false
    }
    DividerComposable(modifier = Modifier.scaledWidth(10.dp))
    val columnSize = if (isLargeScreen()) {
      Modifier.scaledSize(height = 200.dp)
    } else {
      // When there is no painter, this column is the only weighted child, so it takes all of the
      // remaining width.
      Modifier.weight(1.8f)
    }
    Column(modifier = columnSize.scaledPadding(start = 8.dp, top = 8.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp), content =
      {
        styledText(text = CommonUtils.truncateText(maxLength = 50, todo.todoName),
          fontSize = 19, fontWeight = FontWeight.Black,
          textColor = if (isHighlighted) {
            // A highlighted item changes only the title colour; the description and the link keep
            // the remembered colour.
            colors.highlightColor()
          } else {
            backgroundColor.value
          }, maxLines = 5, toLowerCase = isDark)
        val truncatedDescription = todo.todoDescription?.let { description ->
          // Larger font-size settings show a shorter description on small screens
          val maxLength = if (!isLargeScreen() && fontSize != 0) {
            when (fontSize) {
              1 -> 150
              2 -> 100
              3 -> 50
              else -> 200
            }
          } else {
            200
          }
          // A null description gives null here, so no description text is drawn at all.
          CommonUtils.truncateText(maxLength, description)
        }
        truncatedDescription?.let { text ->
          styledText(text = text, fontSize = 15, fontWeight = FontWeight.SemiBold,
            textColor = backgroundColor.value, maxLines = 5, toLowerCase = isDark)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth(),
          content = {
            todo.todoMediaItem?.url?.let { url ->
              if (uiState.value.showMediaLink) {
                // Shown only when the item has a media URL and the UI state allows links; only the
                // domain is displayed, cut to 30 characters.
                styledText(modifier = Modifier.scaledPadding(start = 5.dp),
                  text = CommonUtils.truncateText(maxLength = 30, CommonUtils.extractDomain(url)),
                  fontSize = 13, fontWeight = FontWeight.Black, textColor = backgroundColor.value, maxLines = 5)
              }
            }
            if (todo.reminderStatus) {
              // The whole reminder row is skipped when reminderStatus is false; the small negative
              // offset moves the row slightly left, against its start padding.
              Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center,
                modifier = Modifier.scaledPadding(start = 5.dp).offset(x = (-2).dp),
                content = {
                  val dateValue = todo.dateValue
                  if (dateValue.isNotEmpty()) {
                    MaterialIcon(painter = painterResource(id = IconResource.Date2.resId),
                      contentDescription = null,
                      modifier = Modifier.scaledSquareSize(20.dp).scaledPadding(end = 2.dp),
                      tint = if (isDark) {
                        colors.darkContentColor()
                      } else {
                        colors.contentColor()
                      })
                    styledText(modifier = Modifier, text = dateValue, fontSize = 14, fontWeight = FontWeight.SemiBold,
                      textColor = if (isDark) {
                        colors.darkContentColor()
                      } else {
                        colors.contentColor()
                      }, maxLines = 5)
                  }
                  DividerComposable(modifier = Modifier.scaledWidth(10.dp))
                  val timeValue = todo.timeValue
                  if (timeValue.isNotEmpty()) {
                    MaterialIcon(painter = painterResource(id = IconResource.Time.resId),
                      contentDescription = null,
                      modifier = Modifier.scaledSquareSize(20.dp).scaledPadding(end = 2.dp),
                      tint = if (isDark) {
                        colors.darkContentColor()
                      } else {
                        colors.contentColor()
                      })
                    styledText(modifier = Modifier, text = timeValue, fontSize = 14, fontWeight = FontWeight.SemiBold,
                      textColor = if (isDark) {
                        colors.darkContentColor()
                      } else {
                        colors.contentColor()
                      }, maxLines = 5)
                  }
                }
              )
            }
          }
        )
      }
    )
  }
  )
}
