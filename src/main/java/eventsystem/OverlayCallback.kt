package eventsystem

/** The trash use case under the name the view model takes it by (noteUseCase.deleteTrash). */
typealias OverlayCallback = app.domain.trash.DeleteTrashDependencies
