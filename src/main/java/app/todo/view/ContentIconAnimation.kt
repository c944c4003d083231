/*
 * Draws the tick-circle icon over the whole area, tinted with the given color at half opacity.
 * Because invoke is a member extension on AnimatedVisibilityScope, a caller needs both an instance
 * and such a scope in receiver position.
 */
package app.todo.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.resources.AppUtils
import app.icons.IconResource
import com.veldelix.focs.R

class ContentIconAnimation(private val color : Color) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Icon(
            painter = painterResource(id = IconResource.TickCircleFill.resId),
            contentDescription = AppUtils.getStringResource(R.string.success),
            modifier = Modifier.fillMaxSize(),
            tint = color.copy(alpha = 0.5f)
        )
    }
}
