/*
 * Supplies composable dialog content as a function of a Composer and an Int, with one of two
 * bodies chosen by kind. The constructor used fixes kind and what holder stores: the four-argument
 * one sets kind 0 with a MutableState<ProjectState>, and the three-argument one sets kind 1 with a
 * Context. invoke casts holder back to the type that matches kind, so the two must stay paired.
 * Kind 0 draws ColorChoices; kind 1 draws a centered column with an info title and one full-width
 * button wired to the view model.
 */
package app.projects.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.Button
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import androidx.compose.foundation.layout.Spacer
import app.ui.components.AppText
import com.veldelix.focs.R

class DialogContentLambda : (Any?, Any?) -> Unit {

    /**
     * Set only by the constructors, to 0 or 1; invoke takes the ColorChoices branch for 0 and the
     * title-and-button branch for anything else.
     */
    val kind: Int
    val colors: ThemeColors
    val viewModel: ProjectListViewModel
    /**
     * Holds the project state for kind 0 or a Context for kind 1; it is typed Any so one field
     * serves both constructors.
     */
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
            (@Composable { ColorChoices(colors, viewModel, stateHolder) } as (Composer, Int) -> Unit)(composer, 1)
        } else {
            val context = holder as Context
            val composer = o as Composer
            val intValue = o2 as Int
            (@Composable {
                val verticalArrangement = Arrangement.Center
                val largePadding = 10.dp
                val smallPadding = 5.dp
                // Start 10dp, top 5dp, end 10dp, bottom 10dp; the first Spacer adds another 5dp,
                // so the title still starts 10dp below the column's edge.
                val paddedModifier = Modifier.padding(largePadding, smallPadding, largePadding, largePadding)
                val fillModifier = Modifier.fillMaxWidth()
                val columnModifier = paddedModifier.then(fillModifier)
                val horizontalAlignment = Alignment.CenterHorizontally

                Column(columnModifier, verticalArrangement, horizontalAlignment) {
                Spacer(Modifier.height(smallPadding))
                val title = stringResource(R.string.info)
                val titleColor = colors.primary()
                val titleWeight = FontWeight.Normal
                // Title size 18, the same as the button label, centered in a box that wraps its
                // text.
                AppText(title, Modifier.padding(vertical = smallPadding).wrapContentSize(), 18, titleWeight, titleColor, TextAlign.Center)
                Spacer(Modifier.height(15.dp))

                Column(fillModifier, verticalArrangement, horizontalAlignment) {
                val buttonText = stringResource(R.string.pro)
                val secondaryColor = colors.secondary()
                val tertiaryColor = colors.tertiary()
                val buttonPadding = 4.dp
                val buttonWeight = FontWeight.Bold
                // Recreate the remembered click action when context or view model change
                val onClick = remember(context, viewModel) { DialogClickAction(7, context, viewModel) }
                // onClick is cast from the DialogClickAction instance, so that class must
                // implement () -> Unit or the cast throws at run time.
                Button(
                    onClick as () -> Unit, fillModifier, shape = RoundedCornerShape(smallPadding),
                    colors = ButtonDefaults.buttonColors(secondaryColor, tertiaryColor), contentPadding = PaddingValues(buttonPadding)
                ) { Text(buttonText, fontSize = 18.sp, fontWeight = buttonWeight) }
                }
                }
            } as (Composer, Int) -> Unit)(composer, intValue)
        }
    }
}
