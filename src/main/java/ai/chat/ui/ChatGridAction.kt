/*
 * Packs two unrelated callbacks into one function object, chosen by kind. Kind 0 fills a lazy grid
 * with one ChatItemRow per item. Any other kind handles a tap by bumping a counter and starting a
 * seek-forward task on a player. The six private fields hold differently typed values for each
 * kind, and invoke casts them back, so only the two public constructors keep the field mapping
 * consistent.
 */
package ai.chat.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import app.icons.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.videopreview.SeekForwardTask

class ChatGridAction private constructor(
    private val kind: Int,
    private val flag: MutableState<Boolean>,
    private val source: Any,
    private val state: State<*>,
    private val player: Any,
    private val extra: MutableState<*>,
) : (Any) -> Unit {

  //kind=1: Offset
  constructor(
      flag: MutableState<Boolean>,
      scope: CoroutineScope,
      counter: MutableIntState,
      player: ExoPlayer,
      position: MutableLongState,
  ) : this(1, flag, scope, counter, player, position)

  //kind=0: LazyGridScope
  constructor(
      flag: MutableState<Boolean>,
      extra: MutableState<*>,
      state: State<*>,
      items: List<*>,
      colors: ThemeColors,
  ) : this(0, flag, items, state, colors, extra)

  /**
   * The argument must be a LazyGridScope for kind 0 and an Offset for any other kind. Any other
   * type makes the cast throw ClassCastException.
   */
  override operator fun invoke(value: Any) {
      when (kind) {
          0 -> {
            val source = this.source as List<*>
            val colors = this.player as ThemeColors
            (value as LazyGridScope).items(source) { item ->
                ChatItemRow(
                    item = item,
                    flag = flag,
                    expanded = extra,
                    uiState = state,
                    colors = colors
                )
            }
        }

          else -> {
            val scope = this.source as CoroutineScope
            val counter = this.state as MutableIntState
            val exoPlayer = this.player as ExoPlayer
            val position = this.extra as MutableLongState
            value as Offset
            // The counter is incremented before the task is launched, and the task receives that
            // same counter. The flag is set true in this call once launch returns, whether or not
            // the task has started.
            counter.intValue = counter.intValue + 1
            scope.launch {
                SeekForwardTask(exoPlayer, position, flag, counter).run()
            }
            flag.value = true
        }
    }
  }
}
