/*
 * Draws one of two fixed pieces of UI, chosen by the index given at construction. Index 0 gives a
 * blank transparent gap. Any other index gives a padded column with the app logo placed below a
 * gap. The object is invoked like a composable function, so it must be called from inside a
 * composition.
 */
package app.blocker.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.util.height
import app.util.responsiveHorizontalPadding
import app.util.responsivePadding
import app.util.responsiveSize
import com.veldelix.focs.R

// Index 0 is a list item (LazyItemScope); any other index is AnimatedVisibility content.
class AnimatedVisibilityContent(private val index: Int) {
    @Composable
    operator fun invoke(
        scope: Any
    ) {
        // Index 0 yields only a 50.dp transparent spacer. Every other value, negative ones
        // included, yields the logo column.
        when (index) {
            0 -> Spacer(
                modifier = height(Modifier, 50.dp).background(Color.Transparent)
            )
            else -> Column(
                modifier = responsiveHorizontalPadding(
                    responsivePadding(Modifier.wrapContentHeight(), end = 25.dp, bottom = 20.dp),
                    10.dp
                ).fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                // Pushes the logo 50.dp down from the top of the column.
                Spacer(modifier = height(Modifier, 50.dp).fillMaxWidth())
                // The logo is drawn at 80.dp through responsiveSize. Its content description comes
                // from a string resource rather than a literal.
                Image(
                    painter = painterResource(AppIcons.Logo.drawable),
                    contentDescription = stringResource(R.string._403_access_forbidden),
                    modifier = responsiveSize(Modifier, 80.dp)
                )
            }
        }
    }
}
