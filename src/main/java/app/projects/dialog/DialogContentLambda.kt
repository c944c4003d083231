package app.projects.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.DialogClickAction
import app.button.AppButton
import app.icons.ThemeColors
import app.keys.CompositeKeyHashes
import app.layout.responsiveHeight
import app.layout.responsivePadding
import app.nodes.NodeUpdater
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.resources.ResourceStrings
import app.scheduler.api.TextSizes
import app.spacer.AppSpacer
import app.text.AppText
import com.veldelix.focs.R

/**
 * One class serves two content lambdas. Kind 0 keeps a MutableState<ProjectState> in holder, and
 * kind 1 keeps a Context. Casts in invoke depend on this pairing.
 */
class DialogContentLambda : (Any?, Any?) -> Unit {

    val kind: Int
    val colors: ThemeColors
    val viewModel: ProjectListViewModel
    val holder: Any

    constructor(colors: ThemeColors, viewModel: ProjectListViewModel, state: MutableState<ProjectState>, flags: Int) {
        kind = 0
        this.colors = colors
        this.viewModel = viewModel
        holder = state
    }

    constructor(colors: ThemeColors, context: Context, viewModel: ProjectListViewModel) {
        kind = 1
        this.colors = colors
        holder = context
        this.viewModel = viewModel
    }

    override fun invoke(o: Any?, o2: Any?) {
        if (kind == 0) {
            val stateHolder = holder as MutableState<ProjectState>
            val composer = o as Composer
            o2 as Int
            // The changed flags in o2 are only type-checked. The call always passes fixed flags.
            CurrentPasswordFields(colors, viewModel, stateHolder, composer, updateChangedFlags(1))
        } else {
            val context = holder as Context
            val composer = o as Composer
            val intValue = o2 as Int
            // When the low two flag bits equal 2, the body may be skipped. skipToGroupEnd then
            // keeps the earlier output.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                val verticalArrangement = Arrangement.Center
                val largePadding = 10.dp
                val smallPadding = 5.dp
                val paddedModifier = responsivePadding(
                    Modifier, largePadding, smallPadding, largePadding, largePadding, 0.dp, 0.dp, composer, 48
                )
                val fillModifier = Modifier.fillMaxWidth()
                val columnModifier = paddedModifier.then(fillModifier)
                val horizontalAlignment = Alignment.CenterHorizontally

                // Outer column node holding the title and the action button
                val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Node creation needs an applier. Without one, NodeUpdater.invalidApplier is
                // called before any node is started.
                if (composer.applier == null) {
                    NodeUpdater.invalidApplier()
                }
                // On first composition a new layout node is created. Later passes reuse the
                // existing one, so slot order must not change between passes.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, measurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(setLocals, composer, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash
                // differs. This avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(setModifier, composer, materialized)

                // This spacer, the title and the second spacer become children of the outer
                // column, in this order.
                AppSpacer(responsiveHeight(Modifier, smallPadding, composer), composer)
                val title = ResourceStrings.getStringResource(R.string.info, composer)
                val titleColor = colors.primary()
                val titleSize = TextSizes.sp(25)
                val titleWeight = FontWeight.Normal
                AppText(
                    responsivePadding(Modifier, 0.dp, 0.dp, smallPadding, smallPadding, 0.dp, 0.dp, composer, 51)
                        .wrapContentSize(),
                    title, null, 18, titleWeight, titleColor, 5, 0, null, 0, false, titleSize, null,
                    composer, 27648, 384, 12164
                )
                AppSpacer(responsiveHeight(Modifier, 15.dp, composer), composer)

                // Inner column node holding the action button
                val innerMeasurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                // The inner column gets only fillMaxWidth, without the outer padding.
                val innerMaterialized = composer.materializeModifier(fillModifier)
                if (composer.applier == null) {
                    NodeUpdater.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, innerMeasurePolicy)
                NodeUpdater.set(setLocals, composer, innerLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    CompositeKeyHashes.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                NodeUpdater.set(setModifier, composer, innerMaterialized)

                val buttonText = ResourceStrings.getStringResource(R.string.pro, composer)
                val secondaryColor = colors.secondary()
                val tertiaryColor = colors.tertiary()
                val buttonPadding = 4.dp
                val noPadding = 0.dp
                val buttonWeight = FontWeight.Bold
                // Recreate the remembered click action when context or view model change
                val changed = composer.changedInstance(context) or composer.changedInstance(viewModel)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing was remembered yet, so the first composition always
                // builds the action.
                if (changed || onClick == Composer.Empty) {
                    onClick = DialogClickAction(7, context, viewModel)
                    composer.updateRememberedValue(onClick)
                }
                AppButton(
                    fillModifier, buttonText, secondaryColor, true, tertiaryColor, null, 18, buttonWeight,
                    0.dp, noPadding, buttonPadding, noPadding, 0.dp, false, false, 0, 0.dp, 0L,
                    smallPadding, onClick as () -> Unit, composer, 819465222, 100663350, 258336
                )
                // The first endNode closes the inner column and the second closes the outer one.
                // Each must pair with a startReusableNode.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
