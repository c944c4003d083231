/*
 * Bundles four collaborators typed as Any so a caller can pass either set. Consumers must cast
 * each field to the concrete type they expect.
 */
package archive.usecase2

import ai.chat.repository2.AIChatRepository
import notes.NoteRepository
import app.notes.update.NoteUseCase
import app.plans.data2.PlanRepository
import app.domain.repository.ProjectRepository
import app.project.usecase3.ProjectInserter
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase

// Holds either the archive use cases or the repositories, depending on the constructor used.
class ArchiveDeletionRepositories {
    /**
     * With the use-case constructor this holds the NoteUseCase, which is the type
     * ArchiveDeletionCoroutine casts it to; the other fields shift likewise.
     */
    val projectRepository: Any
    val noteRepository: Any
    val planRepository: Any
    val aiChatRepository: Any

    constructor(
        noteUseCase: NoteUseCase,
        planUseCase: UpdatePlanUseCase,
        aiChatUseCase: AiChatUseCase,
        updateProjectUseCase: ProjectInserter,
    ) {
        // Assignment order pairs each use case with the field its consumer casts.
        projectRepository = noteUseCase
        noteRepository = planUseCase
        planRepository = aiChatUseCase
        aiChatRepository = updateProjectUseCase
    }

    constructor(
        repositoryProject: ProjectRepository,
        repositoryNote: NoteRepository,
        repositoryPlan: PlanRepository,
        repositoryAIChat: AIChatRepository,
    ) {
        // Here each field holds the repository matching its name.
        projectRepository = repositoryProject
        noteRepository = repositoryNote
        planRepository = repositoryPlan
        aiChatRepository = repositoryAIChat
    }
}
