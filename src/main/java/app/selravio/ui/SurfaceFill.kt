package app.selravio.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.ThemeColors

/** Material3's Surface over the whole space in the theme's surface colour, as the Java lambdas call it. */
object SurfaceFill {
    @JvmStatic
    fun surface(colors: ThemeColors, content: Function2<Composer, Int, Any?>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            Surface(Modifier.fillMaxSize(), color = colors.surfaceColor(), content = content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
