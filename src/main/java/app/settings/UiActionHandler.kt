/*
 * Dispatches one of five single-argument callbacks by kind, each casting primary and secondary
 * back to the types its constructor call stored. Kind 0 adds a showcase item for new coordinates,
 * kind 1 deletes an AI chat on a given SQL connection, kind 2 opens a web address in FocsExplorer,
 * kind 3 sets a PlayerView's resize mode, and any other kind stores a measured height in dp.
 */
package app.settings

import aichat.AIChatDaoImpl
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.media3.ui.PlayerView
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import app.chat.events.FilesState
import androidx.compose.ui.layout.LayoutCoordinates as PlacementCoordinates
import androidx.compose.runtime.IntState as ImageVectorSource
import androidx.sqlite.SQLiteConnection as SqlConnection
import app.dalvoto.StringPredicates
import androidx.compose.ui.unit.Dp as FloatUtils
import androidx.compose.ui.unit.Density as ScreenDensity
import app.resources.AppUtils

/**
 * Single-argument callbacks of several screens; [kind] selects which one runs.
 */
class UiActionHandler : UnaryFunction {

    /**
     * Kinds above 3, and negative kinds, take the height branch; the two-argument constructor sets
     * 4.
     */
    val kind: Int

    val primary: Any?

    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds the height callback: secondary holds the density used to convert pixels, primary the
     * holder that receives the result.
     */
    constructor(density: ScreenDensity, state: MutableStateHolder) {
        kind = 4
        secondary = density
        primary = state
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val items = primary as MutableStateHolder
                val context = secondary as Context
                val coordinates = value as PlacementCoordinates
                val current = items.value as Iterable<*>
                if (!(current is Collection<*> && current.isEmpty())) {
                    for (item in current) {
                        // already registered for these coordinates
                        if ((item as ShowcaseItem).coordinates == coordinates) {
                            return UnitResult.INSTANCE
                        }
                    }
                }
                val collection = items.value as Collection<*>
                val string = context.getString(2131887359)
                val string1 = context.getString(2131886394)
                // The new item uses Arrangements.VERTICAL and is added as a new collection, so the
                // holder gets a fresh value.
                items.value = CollectionExtensions.plus(
                    collection,
                    ShowcaseItem(coordinates, string, string1, Arrangements.VERTICAL)
                )
                return UnitResult.INSTANCE
            }
            1 -> {
                val aIChatDaoImpl = primary as AIChatDaoImpl
                val aIChat = secondary as AIChat
                val connection = value as SqlConnection
                // Deletes aIChat through the DAO's delete adapter on the connection passed in, so
                // the caller controls that connection.
                aIChatDaoImpl.deleteAdapter.handle(connection, aIChat)
                return UnitResult.INSTANCE
            }
            2 -> {
                val path = primary as String
                val context2 = secondary as Context
                try {
                    val uri = Uri.parse(
                        if (!StringPredicates.startsWith(path, "http://", false) &&
                            !StringPredicates.startsWith(path, "https://", false)
                        ) "https://" + path else path
                    )
                    // Accepts only http and https; the throw is caught below, so a bad scheme
                    // shows the same toast as a failed launch.
                    if (uri.scheme == null ||
                        !CollectionExtensions.contains(AppUtils.listOf(arrayOf("http", "https")), uri.scheme)
                    ) {
                        throw IllegalArgumentException("Invalid URL scheme")
                    }
                    val intent = Intent(context2, FocsExplorer::class.java)
                    intent.action = "android.intent.action.VIEW"
                    intent.data = uri
                    intent.addFlags(268435456)
                    intent.addFlags(134217728)
                    intent.addFlags(524288)
                    context2.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context2, "Geçersiz URL: " + path, 0).show()
                }
                return UnitResult.INSTANCE
            }
            3 -> {
                val state = primary as StateHolder
                val imageScaling = secondary as ImageVectorSource
                val playerView = value as PlayerView
                // Maps the int state to a resize mode: 0 gives 0, 1 gives 4, 2 gives 3, and any
                // other value gives 1, or 0 when FilesState reports full screen.
                val p = imageScaling.getIntValue()
                var i = 0
                if (p != 0) {
                    if (p != 1) {
                        if (p != 2) {
                            if (!(state.value as FilesState).isFullScreen) {
                                i = 1
                            }
                        } else {
                            i = 3
                        }
                    } else {
                        i = 4
                    }
                }
                playerView.setResizeMode(i)
                return UnitResult.INSTANCE
            }
            else -> {
                val density = secondary as ScreenDensity
                val holder = primary as MutableStateHolder
                val position = value as PlacementCoordinates
                // low 32 bits of the packed size hold the height in pixels
                val height = density.pxToDp((position.packedSize() and 4294967295L).toInt())
                // Wraps the converted height as Dp before storing it in the holder.
                holder.value = FloatUtils(height)
                return UnitResult.INSTANCE
            }
        }
    }
}
