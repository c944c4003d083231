/*
 * Draws one lazy-list entry as the launcher icon of the package at the given index. The icon comes
 * from the package manager, is turned into a bitmap and is cached per package name. A package that
 * cannot be resolved leaves the sized box empty.
 */
package blocker.service

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.resources.AppUtils

class AppIconItem(
    private val packages: List<String>,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Throws if index is outside packages, so callers must pass an index below its size.
        val item = packages[index]

        val modifier = Modifier.scaledSize(35f).scaledPadding(5f)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Keyed on the package name: a recycled slot that gets a new package recomputes, while
            // recomposition with the same name reuses the bitmap.
            val image = remember(item) {
                try {
                    // Look up the launcher icon of the package
                    val appIcon =
                        context.packageManager.getApplicationIcon(item)
                    val bitmap =
                        appIcon.toBitmap()
                    bitmap.asImageBitmap()
                } catch (e: Exception) {
                    null // Return null if the package name is not found or icon is unavailable
                }
            }

            // If the lookup failed nothing is drawn, but the box still takes its scaled size.
            image?.let {
                Image(
                    bitmap = it,
                    modifier = Modifier.scaledPadding(2f),
                    contentDescription = AppUtils.getFormattedString(
                        R.string.app_icon_for_template,
                        item
                    )
                )
            }

        }

    }
}
