/*
 * Holds the activity flag and theme colors for the plan tick icon shown inside an
 * AnimatedVisibility block.
 */
package app.plans.stepsmall

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.ui.modifier.scaledPaddingSymmetric
import app.icons.IconResource
import app.icons.ThemeColors

class StepSmallVisibilityContent(private val isActive: Boolean, private val colors: ThemeColors) {
        /**
         * Both an instance and an AnimatedVisibilityScope receiver are needed, so this can only be
         * called within animated content.
         */
        @Composable
        fun AnimatedVisibilityScope.Content() {
            // Tinted with the active color when the flag is set and the inactive color otherwise.
            Icon(
                painter = painterResource(IconResource.PlanTick.resId),
                contentDescription = stringResource(R.string.planed_content_description),
                modifier = Modifier.scaledPaddingSymmetric(2.dp),
                tint = if (isActive) colors.activeColor else colors.inactiveColor
            )
        }
    }
