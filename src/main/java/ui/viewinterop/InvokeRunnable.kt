package ui.viewinterop

/**
 * Each run call invokes action exactly once, and kind never alters that.
 */
public class InvokeRunnable(
    private val action: () -> Unit,
    private val kind: Int,
) : Runnable {
  override fun run() {
    // Every kind runs the same action.
    when (kind) {
      0 -> action()
      else -> action()
    }
  }
}
