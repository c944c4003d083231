package app.sheet

/** The bottom sheet that a project card's options icon opens (the material3 sheet; its show() slides it up). */
typealias SheetState = androidx.compose.material3.SheetState
