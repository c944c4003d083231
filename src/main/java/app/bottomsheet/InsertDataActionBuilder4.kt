package app.bottomsheet

/** The sheet state the insert-plan sheet (app.ui.insert.showInsertSheet) is handed: the same [AccessController]. */
typealias InsertDataActionBuilder4 = AccessController
