/*
 * Renders one plan as a card with a bold title, a preview of its first big step and a one-line
 * project label. The steps JSON is parsed into a list each time stepsbigs changes and cut to one
 * entry, which showStepBigPlan draws with the label color r and the selected flag. In the title,
 * selection wins, and otherwise the caller's color is used only for a plan linked to a project.
 * The label and the step use the selected color, the plan's colorRandom or the theme default, in
 * that order.
 */
@file:JvmName("PlanCard")
package app.ui.cards

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.plans.ui.showStepBigPlan
import app.common.JsonConverters
import app.ui.components.AppText
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSymmetricPadding
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * The caller's color is applied only to the title of a plan linked to a project. colors supplies
 * the text, selected and default colors.
 */
@Composable
@JvmName("renderPlan")
fun renderPlan(plan: Plan, color: Color, selected: Boolean, colors: ThemeColors) {
    // Keyed on stepsbigs, so the list is parsed again whenever the steps change. A null stepsbigs
    // leaves the value null.
    val stepsBig = remember(plan.stepsbigs) {
        // take(1) keeps at most the first parsed step. An empty list therefore renders no step,
        // and a longer list shows only its first entry.
        mutableStateOf(plan.stepsbigs?.let { JsonConverters.jsonToStepBigPlanList(it).take(1) })
    }
    // colorRandom is read on each composition and used as a remember key, so a changed colorRandom
    // recolors both the step and the project label.
    val colorRandom = plan.colorRandom
    // Keyed on colorRandom and selected; a null colorRandom falls back to defaultColor.
    val r = remember(colorRandom, selected) {
        mutableStateOf(
            if (selected) colors.selectedColor()
            else colorRandom?.let { app.serial.DividerComposable.toColor(it) } ?: colors.defaultColor()
        )
    }
    // No minimum height is set here, so the card's height follows the title, the step and the
    // label row.
    Column(
        modifier = Modifier.wrapContentSize().adaptivePadding(start = 8.dp, end = 5.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentHeight().adaptivePadding(start = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No title is drawn for an empty planName. An unselected card uses the caller's color
            // only when projectID is neither empty nor the literal string "null".
            if (plan.planName.isNotEmpty()) {
                AppText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                        .adaptivePadding(top = 15.dp, end = 10.dp, bottom = 10.dp),
                    text = plan.planName,
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = if (selected) colors.textColor() else if (plan.projectID != "" && plan.projectID != "null") color else colors.textColor(),
                    textAlign = TextAlign.Start
                )
            }
            // This runs at most once because of take(1), and a null list draws nothing. The step
            // receives r.value, so it follows the same selected, random or default color as the
            // project label.
            stepsBig.value?.forEach { step -> showStepBigPlan(step, r.value, selected) }
        }
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().adaptiveSymmetricPadding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on projectID and projectName, so a renamed project shows its new label; 14 or
            // more characters become 13 plus "..".
            var projectNamePreview = remember(plan.projectID, plan.projectName) {
                mutableStateOf(
                    if (plan.projectID != "") {
                        if (plan.projectName.length < 14) {
                            plan.projectName
                        } else {
                            // A name of exactly 14 characters is also cut, to 13 characters plus
                            // "..", so it shows 15 characters rather than 14.
                            plan.projectName.subSequence(0, 13).toString() + ".."
                        }
                    } else ""
                )
            }
            // weight(1f) gives the label the Row's remaining width, and maxLines = 1 keeps it on a
            // single line, colored by the same r value as the step.
            AppText(
                modifier = Modifier.weight(1f).wrapContentHeight().fillMaxWidth()
                    .adaptivePadding(bottom = 1.dp),
                text = projectNamePreview.value,
                fontSize = 14,
                fontWeight = FontWeight.Bold,
                color = r.value,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}
