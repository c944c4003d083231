/*
 * Draws a plan card in Jetpack Compose with the same color rules and project label as the note
 * card, but with a larger title, no height cap and, under the title, a row for the plan's first
 * big step. The steps come from the stepsbigs string. JsonConverters.parseStepBigPlans turns it
 * into a list, which is cut to one item and kept in remembered state, so parsing repeats only when
 * stepsbigs changes. Each step that is drawn gets the card's label color and the tf flag through
 * showStepBigPlan.
 */
@file:JvmName("PlanCardView")
package app.actions2

import app.colors.toColor
import app.common.JsonConverters
import app.countries.styledText
import app.icons.ThemeColors
import app.plans.ui.showStepBigPlan
import app.ui.modifier.appPadding
import app.ui.modifier.appPaddingSymmetric
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

@Composable
@JvmName("renderPlan")
fun renderPlan(
    plan: Plan,
    color: Color,
    tf: Boolean,
    colors: ThemeColors
) {
    // This is parsed again whenever stepsbigs changes. A null stepsbigs leaves the value null, and
    // then no step rows are drawn.
    val bigsteps = remember(plan.stepsbigs) {
        mutableStateOf(
            (plan.stepsbigs)?.let {
                    // take(1) keeps at most the first parsed step. An empty parse result draws no
                    // step row.
                    JsonConverters.parseStepBigPlans(
                        it
                    )
                .take(1)
            }
        )
    }
    // The order matches the note card: highlightColor when tf is true, else colorRandom through
    // toColor, else defaultColor when colorRandom is null. The result colors both the step rows
    // and the project label.
    val animatedColor by remember(plan.colorRandom, tf) {
        val newColor = if (tf) colors.highlightColor() else plan.colorRandom?.toColor() ?: colors.defaultColor()

        mutableStateOf(
            newColor
        )
    }
    // Unlike the note card this column has no maximum height, so its content is centered both ways
    // and can grow with the title and the step row.
    Column(
        Modifier
            .wrapContentSize()
            .appPadding(
                start = 8.dp, end = 5.dp,
                bottom = 10.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 10 dp start padding shifts the title and the step row inward from the project label
        // below.
        Column(
            Modifier
                .wrapContentHeight()
                .appPadding(start = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty planName draws no title. The 15 dp top padding then disappears with it.
            if (plan.planName.isNotEmpty()) {
                styledText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                        .appPadding(
                            top = 15.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                    text = plan.planName,
                    size = 18,
                    fonts = FontWeight.Bold,
                    // The given color is used only for plans that belong to a project
                    color = if (tf) colors.textColor() else if (plan.projectID == "" || plan.projectID == "null") colors.textColor() else color,
                    min = 5,
                )
            }
            // Each step is drawn in animatedColor with the same tf flag, so the step row takes on
            // the highlight together with the label.
            bigsteps.value?.forEach {
                showStepBigPlan(it, animatedColor, tf)
            }
        }
        // Names are shortened the same way as on note cards: under 14 chars they stay whole, and
        // longer ones become 13 chars plus "..", so 16 chars become 15. This is recomputed when
        // projectID or projectName changes.
        val projectNames = remember(plan.projectID, plan.projectName) {
            mutableStateOf(
                if (plan.projectID != "") {
                    if (plan.projectName.length < 14) plan.projectName else
                        plan.projectName.substring(0, 13) + ".."
                } else ""
            )
        }
        // Symmetric 8 dp horizontal padding, with no top padding here, unlike the note card's
        // label row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .appPaddingSymmetric(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label fills the free width and uses animatedColor, not the color parameter,
            // which only affects the title.
            styledText(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .appPadding(bottom = 1.dp),
                text = projectNames.value,
                size = 14,
                fonts = FontWeight.Bold,
                color = animatedColor,
                min = 5,
                max = 1
            )
        }

    }
}
