package app.projects.importing

import app.user.repository.ArchiveRepository

class UserRepository(val repository: ArchiveRepository)
