@file:JvmName("TabRowCalls")

package app.blocker.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.countries.composeWith

/**
 * material3's Tab for Java callers, which hand in their composer and the tab's text as a
 * composable lambda.
 */
fun tab(selected: Boolean, onClick: () -> Unit, text: Function2<Composer, Int, Any?>, composer: Composer) =
    composeWith(composer) {
        Tab(selected = selected, onClick = onClick, text = { text(currentComposer, 0) })
    }

/** material3's Icon for Java callers: the painter tinted with a packed colour. */
fun icon(painter: Painter, contentDescription: String?, tint: Long, composer: Composer) =
    composeWith(composer) {
        Icon(painter, contentDescription, tint = Color(tint.toULong()))
    }
