package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector
import com.veldelix.focs.R

/** Icons drawn from vectors in code, for screens that paint an ImageVector. */
object AppIcons {
    /** The header of the phone sign-in screen. */
    object LoginHeader {
        val imageVector: ImageVector get() = Icons.Filled.Phone
    }

    /** The icon of the blocker's toggle button. */
    object Header {
        val imageVector: ImageVector get() = Icons.Filled.Lock
    }

    /** The tick shown on a completed step. */
    object Completed {
        val icon = DrawableIcon(R.drawable.icon_tick_circle_fill)
    }

    /** The app's logo, shown under the blocker screen's list. */
    object Logo {
        val drawable: Int get() = IconResource.AppLogo.resId
    }

    /** The icon of the first-day-of-week settings row. */
    object FirstDayOfWeek {
        val icon = DrawableIcon(IconResource.SettingsFirstDayOfWeek.resId)
    }

    /** The e-mail link of the encryption dialog. */
    val PrimaryLink: ImageVector get() = Icons.Filled.Email

    /** The share-the-app link of the encryption dialog. */
    val SecondaryLink: ImageVector get() = Icons.Filled.Share

    /** The website link of the encryption dialog. */
    val TertiaryLink: ImageVector get() = Icons.Filled.Home

    /** The manual to-do form's save button, adding a new to-do or updating the edited one. */
    object Insert {
        val icon = DrawableIcon(IconResource.AddTask.resId)
    }

    object Update {
        val icon = DrawableIcon(IconResource.Update.resId)
    }

    /** A drawable resource used as an icon. */
    class DrawableIcon(val resId: Int)
}
