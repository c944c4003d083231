package chatui

import ai.chat.viewmodel.AIChatState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notch.NotchHeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors as AppColors
import app.icons.IconResource

/**
 * With kind 0, subtitle must be AppColors and the pin icon is drawn. With any other kind, subtitle
 * must be a MutableState holding AIChatState and the list header is drawn. Any other type throws
 * ClassCastException.
 */
class AIChatListItemBlock(
    val subtitle: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Pin icon of a chat item
                val colors = subtitle as AppColors
                val composer = p2 as Composer
                (@Composable {
                val painter = painterResource(IconResource.Pin.resId)
                val description = stringResource(2131887041)
                val tint = colors.iconColor()
                Icon(
                    painter,
                    description,
                    ScaledModifiers.scaledSize(Modifier.Companion, 15f, composer, 54).clip(RoundedCornerShape(5.dp)),
                    tint
                )
                } as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                // Header item of the list: the notch spacer and the space under the top bar
                val state = subtitle as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    (@Composable { Column(companion, Arrangement.Top, Alignment.Start) {
                    NotchHeight()
                    Spacer(
                        companion.height((state.value as AIChatState).topBarPadding + 20.dp)
                    )
                    } } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
