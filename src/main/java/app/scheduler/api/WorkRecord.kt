package app.scheduler.api

import workmodel.WorkGenerationId

/** Holds the id of one tracked piece of work. */
class WorkRecord(
    @JvmField val id: WorkGenerationId,
)
