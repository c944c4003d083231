package app.bottomsheet

/** The same sheet state as [AccessController], under the name the sheet hosts use. */
typealias ModalBottomSheetState = AccessController
