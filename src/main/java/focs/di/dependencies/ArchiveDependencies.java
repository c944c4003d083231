/*
 * Holds a TrashListLoader, an UpdateArchiveUseCase and an ArchiveDeletionRepositories in final
 * fields, exactly as passed to the constructor. It has no behaviour of its own.
 */
package focs.di.dependencies;

import app.archive.usecase.TrashListLoader;
import archive.usecase2.ArchiveDeletionRepositories;
import app.archive2.UpdateArchiveUseCase;

public final class ArchiveDependencies {
    public final TrashListLoader trashListLoader;
    public final UpdateArchiveUseCase updateArchiveUseCase;
    public final ArchiveDeletionRepositories archiveDeletionRepositories;

    public ArchiveDependencies(TrashListLoader trashListLoader, UpdateArchiveUseCase updateArchiveUseCase, ArchiveDeletionRepositories archiveDeletionRepositories) {
        this.trashListLoader = trashListLoader;
        this.updateArchiveUseCase = updateArchiveUseCase;
        this.archiveDeletionRepositories = archiveDeletionRepositories;
    }
}
