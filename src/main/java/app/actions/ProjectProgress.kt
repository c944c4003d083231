package app.actions

import app.projects.importing.ProjectState

/** Share of the running import or export done, from its item counts (0 when none runs). */
val ProjectState.progress: Float
    get() = if (maxTaskSize > 0) currentTaskSize.toFloat() / maxTaskSize else 0f

/** Whether an import or export is under way, so that its progress shows. */
val ProjectState.showProgressFlag: Boolean
    get() = isImporting || isExporting
