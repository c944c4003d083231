package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons drawn from vectors in code, for screens that paint an ImageVector. */
object AppIcons {
    /** The header of the phone sign-in screen. */
    object LoginHeader {
        val imageVector: ImageVector get() = Icons.Filled.Phone
    }
}
