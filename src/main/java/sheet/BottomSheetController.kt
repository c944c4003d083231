package sheet

/** The shown/hidden state of a bottom sheet, under the name the rules sheets take it by. */
typealias BottomSheetController = app.bottomsheet.AccessController
