package app.serial

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.colors.toColor
import app.sqlite.SqlConnection
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/**
 * The blank spacer the screens draw as dividers and gaps (its modifier gives size and colour),
 * in the composable form and in the form compiled composables call with their composer; and
 * the colour of a stored RGB triple.
 */
object DividerComposable {
    @Composable
    operator fun invoke(modifier: Modifier) = Spacer(modifier)

    @Composable
    fun Block(modifier: Modifier) = Spacer(modifier)

    @JvmStatic
    operator fun invoke(modifier: Modifier, composer: Composer) = spacer(modifier, composer)

    @JvmStatic
    fun Divider(modifier: Modifier, composer: Composer) = spacer(modifier, composer)

    @JvmStatic
    fun draw(modifier: Modifier, composer: Composer) = spacer(modifier, composer)

    @JvmStatic
    fun render(modifier: Modifier, composer: Composer) = spacer(modifier, composer)

    private fun spacer(modifier: Modifier, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun toColor(color: RandomColor): Color = color.toColor()

    @JvmStatic
    fun colorOf(color: RandomColor): Color = color.toColor()

    /** The colour as the packed long that Java callers hold a Color in. */
    @JvmStatic
    fun toColorValue(color: RandomColor): Long = color.toColor().value.toLong()

    /** Runs one statement that returns no rows, such as a PRAGMA. */
    @JvmStatic
    fun execute(connection: SqlConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }
}
