package ui.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.notch.NotchHeightSpacer
import app.todo.viewmodel.TodoState
import app.serial.DividerComposable as WallpaperBackdrop

/**
 * Top inset item sized by the top bar padding; [kind] 0 fills the width,
 * any other kind places a [NotchHeightSpacer] above it.
 */
@Composable
fun ItemContent(
    uiState: State<TodoState>,
    kind: Int
) {
    when (kind) {
        // NoteGridBuilder uses kind 0 for its full-span header.
        0 -> {
            WallpaperBackdrop(
                Modifier
                    .height(uiState.value.topBarPadding)
                    .fillMaxWidth()
            )
        }

        else -> {
            // The spacer is transparent and disabled, and this backdrop has no fillMaxWidth, so
            // its width comes from WallpaperBackdrop's own sizing.
            Column {
                NotchHeightSpacer(
                    color = Color.Transparent,
                    enabled = false
                )

                WallpaperBackdrop(
                    Modifier.height(uiState.value.topBarPadding)
                )
            }
        }
    }
}
