package app.sheet

/**
 * The bottom sheet that a project card's options icon opens: the project home's material modal
 * sheet (ModalBottomSheetLayout in ProjectHomeScreen), whose show() slides the project options up.
 */
typealias SheetState = androidx.compose.material.ModalBottomSheetState
