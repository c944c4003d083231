package app.scheduler.api

import androidx.work.impl.model.WorkGenerationalId as WorkGenerationId

/** Holds the id of one tracked piece of work. */
class WorkRecord(
    @JvmField val id: WorkGenerationId,
)
