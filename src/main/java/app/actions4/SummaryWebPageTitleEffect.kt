/*
 * Maps the selected summary mode to an uppercase title and an icon resource id, and writes both
 * into states owned by the caller.
 */
package app.actions4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.icons.IconResource
import focs.explorer.viewmodel.FocsExplorerState

fun SummaryWebPageTitleEffect(
    uiState: State<FocsExplorerState>,
    titleState: MutableState<String>,
    iconSource: MutableIntState
) {
    // Unmatched modes fall back to the essence title, so a title is always set.
    titleState.value = when (uiState.value.selectSummaryMode) {
        "vision" -> {
            "VISION"
        }

        "discover" -> {
            "DISCOVER"
        }

        "essence" -> {
            "ESSENCE"
        }

        else -> {
            "ESSENCE"
        }
    }

    // Uses the same branches as the title, so the two stay paired. For example, "discover" gives
    // DISCOVER with the Discover icon, while "Vision" falls to Essence.
    iconSource.intValue =
        when (uiState.value.selectSummaryMode) {
            "vision" -> {
                IconResource.Vision.resId
            }

            "discover" -> {
                IconResource.Discover.resId
            }

            "essence" -> {
                IconResource.Essence.resId
            }

            else -> {
                IconResource.Essence.resId
            }
        }
}
