package drag

import java.util.concurrent.Executor

/** A drag whose stop is handled on [executor]; [onStop] receives the error the drag stopped with. */
class DragScope(val executor: Executor, val onStop: (Exception) -> Unit)
