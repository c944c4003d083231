/*
 * Runs one of three actions chosen by the integer kind, casting the single captured value to the
 * type that action needs. Kind 0 reads captured as settings state and shows DataControl inside an
 * animated-visibility scope. Kind 1 clears an IdGenerator's shared reference and then releases it.
 * Any other kind uses captured as a Context to build a column of pro-feature rows inside a lazy
 * list item. Every branch returns Unit, and p2 and p3 are never read, so a caller must pair kind
 * with the matching captured type or the cast throws ClassCastException.
 */
package feature.settings.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.datacontrol2.DataControl
import app.dimens.scaledHeight
import app.dimens.scaledPadding
import app.dimens.scaledWidth
import app.pro.ui.ProFeature
import app.pro.ui.ProFeatureRow
import app.resources.AppUtils
import app.serial.DividerComposable
import app.settings2.SettingsState
import app.viewmodel.IdGenerator

class SettingsLambda2(
    val captured: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This constructor always produces kind 1, so the IdGenerator it captures is handled by the
     * release branch.
     */
    constructor(idGenerator: IdGenerator, request: IdGenerator.Request) : this(idGenerator, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as State<SettingsState>
                // This cast only checks that p1 is an AnimatedVisibilityScope, and it throws if
                // invoke runs outside that scope.
                p1 as androidx.compose.animation.AnimatedVisibilityScope
                DataControl(state, null)
                return Unit
            }
            1 -> {
                val idGenerator = captured as IdGenerator
                // The shared updater field is set to null on this generator before release is
                // called with null, in that order.
                IdGenerator.referenceUpdater.set(idGenerator, null)
                idGenerator.release(null)
                return Unit
            }
            else -> {
                val context = captured as android.content.Context
                // p1 must be a LazyItemScope, so this branch only works when invoked as a lazy
                // list item body.
                p1 as LazyItemScope
                Column(
                    modifier = Modifier
                        .scaledPadding(end = 10.dp, bottom = 10.dp)
                        .scaledWidth(380),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DividerComposable(Modifier.scaledHeight(20.dp))
                    val items = AppUtils.listOfNonEmpty(
                        ProFeature(context.getString(R.string.pro_ai_title), context.getString(R.string.pro_ai_desc), "🤖"),
                        ProFeature(context.getString(R.string.pro_cloud_title), context.getString(R.string.pro_cloud_desc), "📁"),
                        ProFeature(context.getString(R.string.pro_reels_title), context.getString(R.string.pro_reels_desc), "🎯"),
                        ProFeature(context.getString(R.string.pro_smart_notifications_title), context.getString(R.string.pro_smart_notifications_desc), "🔕"),
                        ProFeature(context.getString(R.string.pro_locks_title), context.getString(R.string.pro_locks_desc), "🔒"),
                        ProFeature(context.getString(R.string.pro_export_title), context.getString(R.string.pro_export_desc), "📤"),
                        ProFeature(context.getString(R.string.pro_focus_mode_title), context.getString(R.string.pro_focus_mode_desc), "⚡"),
                        ProFeature(context.getString(R.string.pro_no_ads_title), context.getString(R.string.pro_no_ads_desc), "🚫"),
                    )
                    // Each row is followed by a 20dp divider, so the eight features give a 20dp
                    // top divider, eight row-and-divider pairs, and then the final 10dp divider.
                    for (item in items) {
                        ProFeatureRow(item.title, item.description, item.emoji, Modifier.fillMaxWidth(), 20, c1.B_2.j, 35, 0f, null)
                        DividerComposable(Modifier.scaledHeight(20.dp))
                    }
                    DividerComposable(Modifier.scaledHeight(10.dp))
                }
                return Unit
            }
        }
    }
}
