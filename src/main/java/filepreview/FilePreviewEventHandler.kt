package filepreview

/** The files view model under the name the file preview takes it by. */
typealias FilePreviewEventHandler = app.chat.events.FilesViewModel
