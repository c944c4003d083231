/*
 * Holds six collaborators in final fields, all set once by the constructor.
 */
package app.domain.trash;

import app.aichat.AIChatUseCase;
import app.files2.DeleteFilesUseCase;
import app.todo.TodoDeleter;
import notes.delete.NoteRepository;
import plan.PlanUseCase;
import project.usecase.ProjectRequestUseCase;

public final class DeleteTrashDependencies {
   public final DeleteFilesUseCase cacheRepository;
   public final ProjectRequestUseCase analyticsTracker;
   public final AIChatUseCase notificationManager;
   public final TodoDeleter filesRepository;
   public final NoteRepository trashStore;
   public final PlanUseCase settingsStore;

   public DeleteTrashDependencies(TodoDeleter filesRepository, PlanUseCase settingsStore, NoteRepository trashStore, DeleteFilesUseCase cacheRepository, AIChatUseCase notificationManager, ProjectRequestUseCase analyticsTracker) {
      this.filesRepository = filesRepository;
      this.settingsStore = settingsStore;
      this.trashStore = trashStore;
      this.cacheRepository = cacheRepository;
      this.notificationManager = notificationManager;
      this.analyticsTracker = analyticsTracker;
   }
}
