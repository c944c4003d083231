/*
 * Dispatches eleven unrelated callbacks through one two-argument function and picks the body by
 * the tag fixed at construction. Most tags are composable bodies that receive a Composer and an
 * Int flag set. They run a screen, dialog or text when the flags and the composer require it, and
 * otherwise skip to the group end. Tag 4 and the fallback take an index and an item and return a
 * value read from the item. Tag 9 builds a nullable serializer from a class and its type
 * arguments. Each branch casts its arguments, so a caller must pass the types its tag expects or
 * get a ClassCastException.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.snapshot.ItemSnapshot
import app.editplan.ProjectScreen
import theme.LocalTheme
import app.icons.ThemeColors
import app.plan.reminder.PlanReminderHomeScreen
import app.ui.screens.RatingDialogBranch as RatingDialog
import app.screens.ArchiveScreen
import app.settings.ContactOptionsScreen
import app.tabs.Text
import app.ui.wallet.WalletScreen
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.KSerializer
import androidx.compose.ui.platform.LocalContext

/**
 * tag picks the branch in invoke; any value outside 0 to 9 falls through to the Files branch.
 */
class AppLambda(marker: Byte, private val tag: Int) :
    Function2<Any?, Any?, Any?> {

    // Always builds the contact options variant
    constructor(index: Int) : this(0, 3)

    /**
     * Composable branches return Unit; tags 4, 9 and the fallback return the value they look up.
     */
    override fun invoke(value1: Any?, value2: Any?) = when (tag) {
        0 -> {
            val composer = value1 as Composer
            val changed = (value2 as Int) and 1
            // Bit 0 of the flags is passed through. The body is skipped only when the low two bits
            // equal 2: flags 3 or 0 always run it, while flags 2 run it only if the composer is
            // not skipping.
            if (composer.shouldExecute((value2 and 3) != 2, changed)) {
                // The theme is read from the composition before the Surface is built, so the
                // background follows the current LocalTheme.
                val theme = composer.consume(LocalTheme) as ThemeColors
                (@Composable {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = theme.background(),
                    content = PlaceholderContents.content as @Composable () -> Unit
                )
                } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                // Reuses what this group emitted last time instead of recomposing it.
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val composer = value1 as Composer
            val changed = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, changed)) {
                PlanReminderHomeScreen(
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val composer = value1 as Composer
            val flag = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, flag)) {
                ProjectScreen(
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            val composer = value1 as Composer
            (value2 as Int).let {
                (@Composable { ContactOptionsScreen.Content() } as (Composer, Int) -> Unit)(composer, 1)
            }
            Unit
        }

        // The index is ignored; the result is the snapshot's id.
        4 -> (value1 as Int).let {
            (value2 as ItemSnapshot).id
        }

        5 -> {
            val composer = value1 as Composer
            val changed = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, changed)) {
                ArchiveScreen(
                    padding = null,
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        6 -> {
            val composer = value1 as Composer
            val flag = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, flag)) {
                // The label comes from a string resource looked up through the Context read from
                // the composition.
                Text(
                    text = composer.consume(LocalContext).getString(R.string.chat_with_ai_tab),
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        7 -> {
            val composer = value1 as Composer
            val changed = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, changed)) {
                WalletScreen(
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> {
            val composer = value1 as Composer
            val changed = (value2 as Int) and 1
            if (composer.shouldExecute((value2 and 3) != 2, changed)) {
                RatingDialog.showDialog(
                    prefs = null,
                    composer = composer,
                    keySet = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Same lookup as ChatLambda tag 6, but the result is made nullable. A class with no
        // serializer throws.
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val clazz = value1 as KClass<Any>
            @Suppress("UNCHECKED_CAST")
            val types = value2 as List<KType>
            // Each type argument is resolved to its own serializer first, in list order, and the
            // list is then passed with the class to the class-level lookup.
            val serializers = types.map { EmptySerializersModule().serializer(it) }
            (EmptySerializersModule().serializer(clazz, serializers, false) as KSerializer<Any>)
                ?.nullable
        }

        else -> (value1 as Int).let {
            (value2 as Files).filesURI
        }
    }
}
