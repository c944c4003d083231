/*
 * Holds four untyped slots whose meaning depends on the index chosen at construction, and renders
 * composable content from them when called with a Composer. The first constructor fills the slots
 * with an item, a modifier, a sheet state and a view model for an archive or trash options bar.
 * The second constructor sets index 2 and fills them with theme colors, a context, a
 * PlansViewModel and a state for the plan content. invoke casts the slots back to the types its
 * branch expects, so the constructor used must match the index.
 */
package app.ui.state

import android.content.Context
import androidx.lifecycle.ViewModel as K_2
import app.blocker.ui2.DispatchLambda
import app.buttons.chip as Chip
import app.countries.LinkText
import app.icons.ThemeColors
import app.plans.viewmodel.PlansViewModel
import archive.ArchiveViewModel
import model.snapshot.ItemSnapshot as ArchiveEntry
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import app.actions.ClickActions as PurchaseAction
import trash.item.TrashItem as TrashEntry
import trash.state.TrashViewModel
import app.ui.state.TrashOptionsBar
import app.archive.ui.ArchiveOptionsBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SheetState as X0_2

// Index 0 and 1 redraw an options bar; index 2 draws the plan settings content.
class SettingsContent : Function2<Any?, Any?, Any?> {
    /**
     * 0 and 1 select the options bars; any other value selects the plan content.
     */
    private val index: Int
    /**
     * The four slots are read back by position in invoke, so their types change with the index.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(
        item: Any?,
        modifier: androidx.compose.ui.Modifier,
        sheetState: X0_2,
        viewModel: K_2,
        changed: Int,
        index: Int
    ) {
        this.index = index
        first = item
        second = modifier
        third = sheetState
        fourth = viewModel
    }

    /**
     * p1 is the Composer in every branch; p2, the changed flags, is read only in the plan branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                // Expects the first constructor's slots, holding an archive item and an
                // ArchiveViewModel.
                val item = first as ArchiveEntry
                val modifier = second as androidx.compose.ui.Modifier
                val sheetState = third as X0_2
                val viewModel = fourth as ArchiveViewModel
                (@Composable { ArchiveOptionsBar(item, modifier, sheetState, viewModel) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                Unit
            }

            1 -> {
                // Same slots as index 0, but holding a trash item and a TrashViewModel.
                val item = first as TrashEntry
                val modifier = second as androidx.compose.ui.Modifier
                val sheetState = third as X0_2
                val viewModel = fourth as TrashViewModel
                (@Composable { TrashOptionsBar(item, modifier, sheetState, viewModel) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
                Unit
            }

            else -> {
                // Expects the second constructor's slots in order: colors, context, plans view
                // model and state.
                val theme = first as ThemeColors
                val context = second as Context
                val plansViewModel = third as PlansViewModel
                val openPaywall = fourth as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed 2, 2 and 3 equals 2, so the first argument is false and the
                // composer may skip the content; other low bits make it run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val center = Arrangement.Center
                    val f = 10f
                    val f1 = 5f
                    val base = Modifier
                    // The outer column gets scaled padding built from 10 and 5, then full width.
                    val padded = ScaledModifiers.scaledPadding(base, f, f1, f, f, 0.0f, 0.0f, composer, 48)
                    val fill = Modifier.fillMaxWidth()
                    val columnModifier = padded.then(fill)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // An outer column holds the title, and a second column nested inside it holds
                    // the two chips.
                    (@Composable { Column(columnModifier, center, horizontalAlignment) {
                    Spacer(ScaledModifiers.scaledHeight(base, f1, composer))
                    val title = stringResource(2131886404)
                    val titleColor = theme.titleColor()
                    // 25.sp is used as the title's line height.
                    val titleSize = 25.sp
                    val titleWeight = FontWeight.Medium
                    LinkText(
                        ScaledModifiers.scaledPadding(base, 0.0f, 0.0f, f1, f1, 0.0f, 0.0f, composer, 51).wrapContentWidth(),
                        title, null, 18, titleWeight, titleColor, lineHeight = titleSize
                    )
                    val f3 = 15f
                    Spacer(ScaledModifiers.scaledHeight(base, f3, composer))
                    Column(fill, center, horizontalAlignment) {
                    val firstLabel = stringResource(2131886228)
                    val chipText = theme.chipTextColor()
                    val chipColor = theme.chipColor()
                    val f4 = 4f
                    val f5 = 0f
                    val chipWeight = FontWeight.Bold
                    // Unlike ||, or evaluates both changedInstance calls, so every check runs on
                    // each composition and the composer's slots stay in step.
                    val firstChanged = composer.changedInstance(context) or composer.changedInstance(plansViewModel)
                    var firstAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means nothing is stored yet. The action is rebuilt then, or
                    // when the context or view model instance differs.
                    if (firstChanged || firstAction === empty) {
                        firstAction = DispatchLambda(7, context, plansViewModel)
                        composer.updateRememberedValue(firstAction)
                    }
                    Chip(
                        fill, firstLabel, chipText, true, chipColor, fontSize = 18, fontWeight = chipWeight, verticalPadding = f5.dp,
                        startSpacing = f4.dp, endSpacing = f5.dp, cornerRadius = f1.dp, onClick = firstAction as () -> Unit
                    )
                    Spacer(ScaledModifiers.scaledHeight(base, f3, composer))
                    val secondLabel = stringResource(2131886230)
                    val secondText = theme.chipTextColor()
                    val secondColor = theme.secondaryChipColor()
                    // The second action also depends on the state object. openPaywall goes through
                    // changed, while the context and view model are compared by identity with
                    // changedInstance.
                    val secondChanged = composer.changedInstance(context) or composer.changed(openPaywall) or composer.changedInstance(plansViewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = PurchaseAction(plansViewModel, context, openPaywall as State<app.plans.viewmodel.PlanState>)
                        composer.updateRememberedValue(secondAction)
                    }
                    // Both chips share size, weight, padding and corner radius; they differ in
                    // label, background color and action.
                    Chip(
                        fill, secondLabel, secondText, true, secondColor, fontSize = 18, fontWeight = chipWeight, verticalPadding = f5.dp,
                        startSpacing = f4.dp, endSpacing = f5.dp, cornerRadius = f1.dp, onClick = secondAction as () -> Unit
                    )
                    } } } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Sets index 2, so invoke takes the plan content branch with these four values.
     */
    constructor(colors: ThemeColors, context: Context, viewModel: PlansViewModel, uiState: State<*>) {
        index = 2
        first = colors
        second = context
        third = viewModel
        fourth = uiState
    }
}
