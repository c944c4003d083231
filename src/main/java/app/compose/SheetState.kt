package app.compose

/** The state of a material modal bottom sheet, as the project home's sheet content receives it. */
typealias SheetState = androidx.compose.material.ModalBottomSheetState
